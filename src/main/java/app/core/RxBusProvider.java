/*
 * Dagger factory whose get() builds a new RxBus on every call, without caching it.
 */
package app.core;

import dagger.internal.Factory;

public final class RxBusProvider implements Factory<RxBus> {

    private static final RxBusProvider INSTANCE = new RxBusProvider();

    public static RxBusProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public RxBus get() {
        return new RxBus();
    }

}
