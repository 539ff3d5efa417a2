package de.oblefen.ch.injection.module;

import app.di2.Factory;
import di.Preconditions;
import notifications.EmptyTabs;

public final class EmptyTabAdapterFactory implements Factory<EmptyTabs> {
  private final AppModule module;

  public EmptyTabAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmptyTabs get() {
    // Each get() asks the module afresh for EmptyTabs; a null result is rejected here rather than
    // returned.
    return Preconditions.checkNotNull(module.provideEmptyTabAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmptyTabAdapterFactory create(AppModule module) {
    return new EmptyTabAdapterFactory(module);
  }
}
