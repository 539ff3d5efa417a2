package g8;

import io.reactivex.Notification;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.Notification (final there, so wrapped).
public final class f_2<T> {
    private final Notification<T> notification;

    f_2(Notification<T> notification) {
        this.notification = notification;
    }

    public static <T> f_2<T> b(Throwable error) {
        return new f_2<>(Notification.createOnError(error));
    }

    public static <T> f_2<T> c(T value) {
        return new f_2<>(Notification.createOnNext(value));
    }

    public T e() {
        return notification.getValue();
    }

    public Throwable d() {
        return notification.getError();
    }

    public boolean f() {
        return notification.isOnComplete();
    }

    public boolean g() {
        return notification.isOnError();
    }

    public boolean h() {
        return notification.isOnNext();
    }
}
