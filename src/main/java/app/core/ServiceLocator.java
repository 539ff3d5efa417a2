package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checked casts for objects handed out by the DI components and for views, plugins and contexts.
 * Every lookup gives null when the object is null or not of the requested type.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T find(Class<T> type, Object object) {
        return type.isInstance(object) ? type.cast(object) : null;
    }

    public static <T> T get(Class<T> type, Object object) {
        return find(type, object);
    }

    public static <T> T cast(Class<T> type, Object object) {
        return find(type, object);
    }

    public static <T> T castTo(Class<T> type, Object object) {
        return find(type, object);
    }

    public static <T> T create(Class<T> type, Object object) {
        return find(type, object);
    }

    public static <T> T locate(Class<T> type, Object object) {
        return find(type, object);
    }

    public static <T> T safeCast(Class<T> type, Object object) {
        return find(type, object);
    }

    /** Like find, but also searches the base contexts of a wrapped context. */
    public static <T> T findInstance(Class<T> type, Object object) {
        while (!type.isInstance(object) && object instanceof ContextWrapper) {
            Context base = ((ContextWrapper) object).getBaseContext();
            if (base == object) {
                break;
            }
            object = base;
        }
        return find(type, object);
    }
}
