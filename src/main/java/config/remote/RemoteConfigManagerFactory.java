/*
 * Dagger factory for RemoteConfigManager. Each get() pulls a settings object and a repository from
 * the two providers and builds a new manager, so keeping a single instance is left to whatever
 * holds this factory. create is only a static way to call the constructor.
 */
package config.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.market2.MarketRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {

    private final Provider<FirebaseRemoteConfigSettings> settingsProvider;
    private final Provider<MarketRepository> managerProvider;

    public RemoteConfigManagerFactory(Provider<FirebaseRemoteConfigSettings> settingsProvider,
                                      Provider<MarketRepository> managerProvider
    ) {
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
    }

    public static RemoteConfigManagerFactory create(
            Provider<FirebaseRemoteConfigSettings> settingsProvider,
            Provider<MarketRepository> managerProvider
    ) {
        return new RemoteConfigManagerFactory(settingsProvider, managerProvider);
    }

    @Override
    public RemoteConfigManager get() {
        return new RemoteConfigManager(settingsProvider.get(), managerProvider.get());
    }
}
