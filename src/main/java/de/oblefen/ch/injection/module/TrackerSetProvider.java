/*
 * Factory yielding the tracker set: each get() first fetches a Context from its provider, then
 * passes it to AppModule.provideTrackers, which builds a new set holding a FirebaseTracker and a
 * ScreenTracker. A null set throws NullPointerException with the fixed message.
 */
package de.oblefen.ch.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.oblefen.net.common.util.tracking.Tracker;

import java.util.Set;

import javax.inject.Provider;

public final class TrackerSetProvider implements Factory<Set<Tracker>> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public TrackerSetProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public Set<Tracker> get() {
    return Preconditions.checkNotNull(module.provideTrackers(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerSetProvider create(AppModule module, Provider<Context> contextProvider) {
    return new TrackerSetProvider(module, contextProvider);
  }
}
