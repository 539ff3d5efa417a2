/*
 * Writes the given ad renderer straight into the store's adLoader field, replacing any earlier
 * value.
 */
package app.pricehistory;

import app.core.AdRenderer;

import videolist.PriceHistoryStore;

public final class PriceHistoryBinder {
  public static void injectWatchlistService(PriceHistoryStore instance, AdRenderer adLoader) {
    instance.adLoader = adLoader;
  }
}
