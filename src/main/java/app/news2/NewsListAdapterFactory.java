package app.news2;

import android.app.Activity;

import app.di2.b_2;

/**
 * Builds the adapter through the constructor only. adLoader stays null until it is injected.
 */
public final class NewsListAdapterFactory implements b_2<NewsListAdapter> {
  public static NewsListAdapter create(Activity activity) {
    return new NewsListAdapter(activity);
  }
}
