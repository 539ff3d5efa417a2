/*
 * Dagger factory for WatchlistManager. Each get() builds a new manager with a DatabaseStore taken
 * from the provider at that moment.
 */
package watchlist;

import app.elneto.DatabaseStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WatchlistManagerFactory implements Factory<WatchlistManager> {
    private final Provider<DatabaseStore> provider;

    public WatchlistManagerFactory(Provider<DatabaseStore> provider) {
        this.provider = provider;
    }

    public static WatchlistManagerFactory create(Provider<DatabaseStore> provider) {
        return new WatchlistManagerFactory(provider);
    }

    @Override
    public WatchlistManager get() {
        // The provider is queried on each call, not when the factory is constructed.
        return new WatchlistManager(this.provider.get());
    }
}
