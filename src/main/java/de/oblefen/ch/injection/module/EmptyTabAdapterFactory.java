package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.PageFragmentSource;

public final class EmptyTabAdapterFactory implements Factory<PageFragmentSource> {
  private final AppModule module;

  public EmptyTabAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PageFragmentSource get() {
    // Each get() asks the module afresh for the empty source; a null result is rejected here rather than
    // returned.
    return Preconditions.checkNotNull(module.provideEmptyTabAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmptyTabAdapterFactory create(AppModule module) {
    return new EmptyTabAdapterFactory(module);
  }
}
