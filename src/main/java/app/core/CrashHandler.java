/*
 * Sends uncaught exceptions, and errors that RxJava cannot deliver, to Crashlytics after dropping
 * network, I/O and interruption errors from the RxJava path. Constructing it registers it as
 * RxJava's global error handler and saves the JVM default handler for chaining. As an activity
 * lifecycle callback it tracks the activity last created, started or resumed, and clears it on
 * pause. On a main-thread crash while a tracked activity is not the startup activity, it finishes
 * that activity, starts the startup activity and exits the process; any other main-thread crash
 * goes to the saved default handler.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.oblefen.net.common.ApplicationBase;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import io.reactivex.exceptions.UndeliverableException;

public class CrashHandler implements Application.ActivityLifecycleCallbacks, Thread.UncaughtExceptionHandler {

    /**
     * Default handler read at construction time; main-thread crashes that do not trigger a restart
     * are forwarded to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Activity last created, started or resumed, or null after a pause; the lifecycle callbacks
     * and uncaughtException are all synchronized on this object, so reads and writes share one
     * monitor.
     */
    private Activity currentActivity;

    public CrashHandler() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces any earlier RxJava global error handler. Errors that pass the filter go through
        // uncaughtException on the thread RxJava reports them on, so only those raised on the main
        // thread can lead to the restart.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                Throwable reportableError = getReportableError(throwable);
                // Null means the error was filtered out, and it is dropped without being recorded.
                if(reportableError != null) {
                    uncaughtException(Thread.currentThread(), reportableError);
                }
            }
        });
    }

    /**
     * Returns null for network and interruption errors so they are not reported. An UndeliverableException is
     * unwrapped once to its cause, which may be null. The IOException check already covers the
     * socket and SSL types listed before it.
     */
    public static Throwable getReportableError(Throwable throwable) {

        // Example: an UndeliverableException wrapping a SocketTimeoutException unwraps to the
        // timeout and returns null, while one wrapping an IllegalStateException returns the
        // IllegalStateException.
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }

        if (throwable instanceof ConnectException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof SocketException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof SSLHandshakeException ||
                throwable instanceof SSLException ||
                throwable instanceof IOException ||
                throwable instanceof InterruptedException) {
            return null;
        }

        return throwable;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle bundle) {
        this.currentActivity = activity;
    }

    @Override
    public synchronized void onActivityPaused(final Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public synchronized void onActivityResumed(final Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public synchronized void onActivityStarted(final Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public synchronized void uncaughtException(Thread thread, Throwable throwable) {
        // Every thread's exception is recorded here; for threads other than the main looper's
        // thread nothing else happens in this method.
        FirebaseCrashlytics.getInstance().recordException(throwable);

        if(Looper.getMainLooper().getThread() ==  thread) {
            // The startup activity class comes from the app component. The restart is skipped when
            // the current activity is that class or a subclass, so a crash on the startup screen
            // itself is not answered by relaunching it.
            final Class startupActivityClass = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getClassType();
            if(this.currentActivity != null && !startupActivityClass.isAssignableFrom(this.currentActivity.getClass())) {
                final Intent intent = new Intent(ApplicationBase.getAppContext(), startupActivityClass);
                // CLEAR_TOP drops any activities above an existing startup activity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.currentActivity.finish();
                this.currentActivity.startActivity(intent);
                // Exiting right after scheduling the restart means the default handler below is
                // reached only when no restart was started.
                System.exit(1);
            }
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }

    @Override public void onActivityDestroyed(final Activity activity) {}
    @Override public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {}
    @Override public void onActivityStopped(final Activity activity) {}
}
