/*
 * Event bus over one PublishSubject: post hands any object to current subscribers, and ofType
 * gives each subscriber only events of one class.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Inject;
import javax.inject.Singleton;


@Singleton
public class RxBus {
    private final PublishSubject<Object> subject;

    @Inject
    public RxBus() {
        subject = PublishSubject.create();
    }

    /**
     * isInstance also matches subclasses; a subscriber sees only events posted after it
     * subscribes.
     */
    public <T> Observable<T> ofType(final Class<T> type) {
        return subject.filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) {
                return type.isInstance(o);
            }
        }).map(new Function<Object, T>() {
            @Override
            public T apply(Object o) {
                return (T) o;
            }
        });
    }

    /**
     * Calls must not overlap across threads, since a PublishSubject needs serial onNext calls.
     */
    public void post(Object event) {
        subject.onNext(event);
    }
}
