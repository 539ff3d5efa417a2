/*
 * Returns the recycler ad binders from buildNewsAdModules, throwing NullPointerException with the
 * given message if the list is null; an empty list passes.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Preconditions;
import ui.listeners.ViewHolderBinder;

import java.util.List;

public final class NewsAdListProvider {
  public static List<ViewHolderBinder> provideNewsAdList(RecyclerAdFactory factory) {
    return Preconditions.checkNotNull(factory.buildNewsAdModules(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
