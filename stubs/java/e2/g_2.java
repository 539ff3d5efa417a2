package e2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

// Stands in for the obfuscated name of Retrofit's RxJava2CallAdapterFactory: service methods that return g8.g_2 get
// the real factory's Observable adapter, its result viewed as g8.g_2.
public final class g_2 extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();

    private g_2() {
    }

    public static g_2 d() {
        return new g_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != g8.g_2.class) {
            return factory.get(returnType, annotations, retrofit);
        }
        Type[] arguments = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments() : new Type[0];
        ParameterizedType observableType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return arguments.clone();
            }

            @Override
            public Type getRawType() {
                return Observable.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        CallAdapter<?, ?> adapter = factory.get(arguments.length == 0 ? Observable.class : observableType, annotations, retrofit);
        return adapter == null ? null : wrap(adapter);
    }

    private static <R> CallAdapter<R, Object> wrap(CallAdapter<R, ?> adapter) {
        return new CallAdapter<R, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(retrofit2.Call<R> call) {
                return g8.g_2.w((Observable<?>) adapter.adapt(call));
            }
        };
    }
}
