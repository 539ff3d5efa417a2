/*
 * Static setters that hand a repository or a store to an AutoPlayable through its own setters.
 * Each can be called on its own.
 */
package app.pricehistory;

import videolist.AutoPlayable;
import videolist.PriceHistoryStore;

public final class PriceHistoryInjector {
  public static void injectRepository(AutoPlayable instance, PriceHistoryRepository repository) {
    instance.setRepository(repository);
  }

  public static void injectStore(AutoPlayable instance, PriceHistoryStore store) {
    instance.setStore(store);
  }
}
