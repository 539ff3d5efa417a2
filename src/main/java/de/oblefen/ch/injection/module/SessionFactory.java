/*
 * Supplies AnalysisOverviewTabs by calling the app module's provideSession on each get(), and the
 * factory holds only the module.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.AnalysisOverviewTabs;

public final class SessionFactory implements Factory<AnalysisOverviewTabs> {
  private final AppModule module;

  public SessionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalysisOverviewTabs get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionFactory create(AppModule module) {
    return new SessionFactory(module);
  }
}
