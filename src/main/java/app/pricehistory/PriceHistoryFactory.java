package app.pricehistory;

import android.app.Activity;

import videolist.PriceHistoryStore;

/**
 * Builds the video list adapter. Its ad renderer stays null until it is injected.
 */
public final class PriceHistoryFactory {
  public static PriceHistoryStore create(Activity activity) {
    return new PriceHistoryStore();
  }
}
