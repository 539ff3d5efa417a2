package t8;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.schedulers.Schedulers; its schedulers run runnables under the short name b.
public final class a_2 {
    private static final S COMPUTATION = new S(Schedulers.computation());
    private static final S IO = new S(Schedulers.io());
    private static final S TRAMPOLINE = new S(Schedulers.trampoline());

    private a_2() {
    }

    public static S a() {
        return COMPUTATION;
    }

    public static S b() {
        return IO;
    }

    public static S c() {
        return TRAMPOLINE;
    }

    /** A scheduler that hands its work on to a real one; b(Runnable) is scheduleDirect. */
    public static final class S extends Scheduler {
        private final Scheduler scheduler;

        public S(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        public Disposable b(Runnable run) {
            return scheduler.scheduleDirect(run);
        }

        @Override
        public Worker createWorker() {
            return scheduler.createWorker();
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return scheduler.scheduleDirect(run, delay, unit);
        }
    }
}
