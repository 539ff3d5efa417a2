package s8;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.plugins.RxJavaPlugins.
public final class a_2 {
    private a_2() {
    }

    public static void x(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
