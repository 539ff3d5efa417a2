/*
 * Caches the latest value of a shared source and fetches again only once that value is older than
 * maxAgeMillis.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.Date;
import java.util.concurrent.Callable;


public class TimedCache<T> {

    private final long maxAgeMillis;
    private long lastUpdated;
    private T value;
    private final Observable<T> source;

    public TimedCache(long maxAgeMillis, Observable<T> source) {
        this.maxAgeMillis = maxAgeMillis;
        // share() lets overlapping subscribers use one upstream subscription.
        this.source = source.share();
    }

    public synchronized void setValue(T value) {
        lastUpdated = new Date().getTime();
        this.value = value;
    }

    public synchronized T getValue() {
        return value;
    }

    public synchronized Observable<T> getOrFetch() {
        // defer moves the freshness check to subscription time. The value is stale when there is
        // none, when it was never set, or when it is past its age: with maxAge 60000 and a last
        // update at 1000 it stays fresh up to 61000.
        return Observable.defer(new Callable<Observable<T>>() {
            @Override
            public Observable<T> call() throws Exception {
                synchronized (TimedCache.this) {
                if (value == null || lastUpdated == 0 ||
                    new Date().getTime() > lastUpdated + maxAgeMillis) {
                    return source.doOnNext(new Consumer<T>() {
                        @Override
                        public void accept(T value) throws Exception {
                            // Each emitted item is stored and timestamped under the same lock as
                            // the check.
                            setValue(value);
                        }
                    });
                }

                return Observable.just(value);
                }
            }
        });

    }
}
