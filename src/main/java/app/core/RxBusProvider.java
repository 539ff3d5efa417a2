package app.core;

import app.di2.b_2;

public final class RxBusProvider implements b_2<RxBus> {

    private static final RxBusProvider INSTANCE = new RxBusProvider();

    public static RxBusProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public RxBus get() {
        return new RxBus();
    }

}
