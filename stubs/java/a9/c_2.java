package a9;

import rx.Subscriber;

// Stands in for the obfuscated name of RxJava 1's rx.Observable; its short-named factories hand on to the real ones.
public class c_2<T> extends rx.Observable<T> {

    private c_2(rx.Observable<T> source) {
        super(source::unsafeSubscribe);
    }

    /** Stands in for rx.Observable.OnSubscribe, with the subscriber under its obfuscated name. */
    public interface a_2<T> {
        void call(i_2<? super T> subscriber);
    }

    public static <T> c_2<T> A(a_2<T> onSubscribe) {
        return new c_2<>(rx.Observable.unsafeCreate((Subscriber<? super T> s) -> onSubscribe.call(new i_2<>(s))));
    }

    @SuppressWarnings("unchecked")
    public static <T> c_2<T> g(c9.c_2<? extends rx.Observable<? extends T>> factory) {
        return new c_2<>(rx.Observable.defer(() -> (rx.Observable<T>) factory.call()));
    }

    public static <T> c_2<T> m(T value) {
        return new c_2<>(rx.Observable.just(value));
    }
}
