/*
 * Hands an ad renderer to a news list adapter by setting its field directly.
 */
package app.news2;

import app.core.AdRenderer;

public final class NewsAdapterInjector {
  public static void injectAdInfo(NewsListAdapter newsListAdapter, AdRenderer adLoader) {
    newsListAdapter.adLoader = adLoader;
  }
}
