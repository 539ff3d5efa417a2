package a9;

import rx.Subscriber;

// Stands in for the obfuscated name of RxJava 1's rx.Subscriber; hands each call on to it.
public final class i_2<T> {
    private final Subscriber<T> subscriber;

    i_2(Subscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    public void b(T value) {
        subscriber.onNext(value);
    }

    public void d() {
        subscriber.onCompleted();
    }

    public boolean e() {
        return subscriber.isUnsubscribed();
    }
}
