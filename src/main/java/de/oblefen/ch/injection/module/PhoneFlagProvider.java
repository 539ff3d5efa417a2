package de.oblefen.ch.injection.module;

import dagger.internal.Factory;

/**
 * Static access only; asks the module on every call and caches nothing.
 */
public final class PhoneFlagProvider implements Factory<Boolean> {
  public static boolean phoneFlag(AppModule module) {
    return module.providePhoneFlag();
  }
}
