/*
 * Lazily created singleton Scheduler that forwards every worker and direct task to the Android
 * main-thread scheduler; get and mainThread return the same instance.
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The main-thread scheduler; schedule and post run a task on the main thread.
 */
public final class MainThreadScheduler extends Scheduler {

    private static MainThreadScheduler instance;

    private final Scheduler scheduler;

    private MainThreadScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * synchronized, so two threads making the first call at once still create only one instance.
     */
    public static synchronized MainThreadScheduler get() {
        if (instance == null) {
            instance = new MainThreadScheduler(AndroidSchedulers.mainThread());
        }
        return instance;
    }

    public static MainThreadScheduler mainThread() {
        return get();
    }

    /**
     * In RxJava the one-argument scheduleDirect calls the three-argument form with zero delay,
     * which is overridden below, so schedule and post both queue the task on the main thread.
     */
    public Disposable schedule(Runnable task) {
        return scheduleDirect(task);
    }

    public Disposable post(Runnable task) {
        return scheduleDirect(task);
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
