/*
 * Factory returning AppModule's promotion rows on each get(), a new two-row list every time;
 * unlike its sibling factories it does no null check.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;

import java.util.List;

public final class PromotionRowsProvider implements Factory<List<Object[]>> {
  private final AppModule module;

  public PromotionRowsProvider(AppModule module) {
    this.module = module;
  }

  @Override public List<Object[]> get() {
    return module.getPromotionRows();
  }

  public static PromotionRowsProvider create(AppModule module) {
    return new PromotionRowsProvider(module);
  }
}
