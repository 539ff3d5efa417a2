/*
 * Dagger factory that builds a new InstrumentSource on every get() call. The MarketRepository is
 * pulled from its provider at that moment, not at construction, and create is a static shorthand
 * for the constructor.
 */
package app.instrument2;

import app.market2.MarketRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstrumentSourceFactory implements Factory<InstrumentSource> {

    private final Provider<MarketRepository> marketRepositoryProvider;

    public InstrumentSourceFactory(Provider<MarketRepository> marketRepositoryProvider) {
        this.marketRepositoryProvider = marketRepositoryProvider;
    }

    public static InstrumentSourceFactory create(Provider<MarketRepository> marketRepositoryProvider) {
        return new InstrumentSourceFactory(marketRepositoryProvider);
    }

    @Override
    public InstrumentSource get() {
        return new InstrumentSource(marketRepositoryProvider.get());
    }
}
