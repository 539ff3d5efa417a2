package i9;

import rx.Scheduler;
import rx.schedulers.Schedulers;

// Stands in for the obfuscated name of RxJava 1's rx.schedulers.Schedulers.
public final class a_2 {
    private a_2() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
