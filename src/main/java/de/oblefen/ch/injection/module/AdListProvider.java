/*
 * Returns the activity's behavior list from buildAdModules, throwing NullPointerException with the
 * given message if it is null.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Preconditions;
import app.behavior.LifecycleBehavior;

import java.util.List;

public final class AdListProvider {
  public static List<LifecycleBehavior> provideAdList(ActivityAdFactory factory) {
    return Preconditions.checkNotNull(factory.buildAdModules(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
