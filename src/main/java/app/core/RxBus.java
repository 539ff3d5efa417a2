package app.core;

import javax.inject.Inject;
import javax.inject.Singleton;

import g8.g_2;
import l8.f_2;
import l8.h_2;

@Singleton
public class RxBus {
    private final io.reactivex.subjects.b_2<Object> subject;

    @Inject
    public RxBus() {
        subject = io.reactivex.subjects.b_2.x0();
    }

    public <T> g_2<T> ofType(final Class<T> type) {
        return subject.E(new h_2<Object>() {
            @Override
            public boolean a(Object o) {
                return type.isInstance(o);
            }
        }).S(new f_2<Object, T>() {
            @Override
            public T apply(Object o) {
                return (T) o;
            }
        });
    }

    public void post(Object event) {
        subject.b(event);
    }
}
