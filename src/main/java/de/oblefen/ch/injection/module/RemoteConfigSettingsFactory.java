/*
 * Supplies the FirebaseRemoteConfigSettings built by the app module's provideRemoteConfigSettings,
 * invoking it again on every get().
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  private final AppModule module;

  public RemoteConfigSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    // A null settings object makes checkNotNull throw a NullPointerException with the message
    // below, so dependents never receive null.
    return Preconditions.checkNotNull(module.provideRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteConfigSettingsFactory create(AppModule module) {
    return new RemoteConfigSettingsFactory(module);
  }
}
