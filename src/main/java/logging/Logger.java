package logging;

import timber.log.Timber;

/**
 * The app's log: every call goes to the trees planted at start (see ApplicationBase).
 * Errors go out at error level, warnings at warn level, messages at info or debug level.
 */
public final class Logger {

    private Logger() {
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void i(Throwable t) {
        Timber.e(t);
    }

    public static void e(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logThrowable(Throwable t) {
        Timber.e(t);
    }

    public static void report(Throwable t) {
        Timber.e(t);
    }

    public static void reportException(Throwable t) {
        Timber.e(t);
    }

    public static void log(Throwable t) {
        Timber.d(t);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void logMessage(String message) {
        Timber.i(message);
    }

    public static void logWarning(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logWarning(Throwable t) {
        Timber.w(t);
    }

    public static void warn(Throwable t) {
        Timber.w(t);
    }
}
