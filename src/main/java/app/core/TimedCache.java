package app.core;

import java.util.Date;
import java.util.concurrent.Callable;

import g8.g_2;
import l8.e_2;

public class TimedCache<T> {

    private final long maxAgeMillis;
    private long lastUpdated;
    private T value;
    private final g_2<T> source;

    public TimedCache(long maxAgeMillis, g_2<T> source) {
        this.maxAgeMillis = maxAgeMillis;
        this.source = source.Z();
    }

    public synchronized void setValue(T value) {
        lastUpdated = new Date().getTime();
        this.value = value;
    }

    public synchronized T getValue() {
        return value;
    }

    public synchronized g_2<T> getOrFetch() {
        return g_2.s(new Callable<g_2<T>>() {
            @Override
            public g_2<T> call() throws Exception {
                synchronized (TimedCache.this) {
                if (value == null || lastUpdated == 0 ||
                    new Date().getTime() > lastUpdated + maxAgeMillis) {
                    return source.A(new e_2<T>() {
                        @Override
                        public void accept(T value) throws Exception {
                            setValue(value);
                        }
                    });
                }

                return g_2.R(value);
                }
            }
        });

    }
}
