package x8;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Stands in for the obfuscated name of Retrofit's retrofit2.Converter; a_2 is its Factory
// (requestBodyConverter as a, responseBodyConverter as b).
public interface d_2<F, T> extends Converter<F, T> {

    abstract class a_2 extends Converter.Factory {

        public d_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                Retrofit retrofit) {
            return null;
        }

        public d_2<ResponseBody, ?> b(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return a(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return b(type, annotations, retrofit);
        }
    }
}
