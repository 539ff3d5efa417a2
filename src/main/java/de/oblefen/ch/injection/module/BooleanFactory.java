package de.oblefen.ch.injection.module;

import dagger.internal.Factory;

public final class BooleanFactory implements Factory<Boolean> {
  public static boolean create(AppModule module) {
    // Returns the GDPR flag value directly; no factory is constructed.
    return module.provideGdprFlag();
  }
}
