package f8;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

// Stands in for the obfuscated name of hu.akarnokd.rxjava.interop.RxJavaInterop (RxJava 1 to RxJava 2).
public final class b_2 {
    private b_2() {
    }

    public static <T> g8.g_2<T> a(rx.Observable<T> source) {
        return g8.g_2.w(RxJavaInterop.toV2Observable(source));
    }
}
