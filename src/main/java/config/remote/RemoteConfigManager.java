/*
 * Configures the shared FirebaseRemoteConfig instance and refreshes it. The constructor applies
 * the injected settings and the XML defaults, and getInstance and fetchConfig apply the same
 * settings again before each use. refreshConfig fetches with a cache duration read from the config
 * itself and activates the fetched values only when the fetch succeeds.
 */
package config.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.market2.MarketRepository;

import de.oblefen.net.common.R;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;

@Singleton
public class RemoteConfigManager {

    private FirebaseRemoteConfigSettings settings;

    @Inject
    public RemoteConfigManager(
            FirebaseRemoteConfigSettings configSettings,
            MarketRepository repository
    ) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        this.settings = configSettings;

        config.setConfigSettings(configSettings);
        config.setDefaults(R.xml.remote_config_defaults);
    }

    private void fetchConfig(long cacheDuration) {
        FirebaseRemoteConfig conf = FirebaseRemoteConfig.getInstance();
        conf.setConfigSettings(settings);

        conf.fetch(cacheDuration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig.getInstance().activateFetched();
                } else {
                    // On failure the previously active values stay in effect.
                    Timber.w("cannot load firebase config");
                }
            }
        });
    }

    public void refreshConfig() {
         // The duration comes from the remote_config_cache_duration key of the current values, so
         // before any activation it is the value in remote_config_defaults.
         fetchConfig(getCacheDuration(FirebaseRemoteConfig.getInstance()));
    }

    public FirebaseRemoteConfig getInstance() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setConfigSettings(settings);

        return config;
    }

    private long getCacheDuration(FirebaseRemoteConfig conf) {
        if(conf != null) {
            return conf.getLong("remote_config_cache_duration");
        }

        // Fallback when no config object is given; fetch takes this value as seconds.
        return 600;
    }
}
