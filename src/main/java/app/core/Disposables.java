package app.core;

import j8.b_2;

public class Disposables {
    public static void dispose(b_2 disposable) {
        if(disposable != null && !disposable.c()) {
            disposable.g();
        }
    }
}
