package k9;

import timber.log.Timber;

// Stands in for the obfuscated name of Timber (timber.log.Timber); each short member hands on to Timber's logging.
public final class a_2 {
    private a_2() {
    }

    public static void c(Throwable t) {
        Timber.d(t);
    }

    public static void d(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void h(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void i(Throwable t) {
        Timber.e(t);
    }
}
