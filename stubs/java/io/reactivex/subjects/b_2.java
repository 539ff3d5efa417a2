package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Stands in for the obfuscated name of RxJava 2's PublishSubject (final there, so wrapped): an Observable and Observer
// that hands everything on to a real PublishSubject.
public class b_2<T> extends g8.g_2<T> implements Observer<T> {
    private final PublishSubject<T> subject;

    private b_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> b_2<T> x0() {
        return new b_2<>(PublishSubject.create());
    }

    public void b(T value) {
        subject.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
