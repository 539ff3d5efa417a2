/*
 * Builds a news list adapter with a plain constructor call, so no field injection runs and
 * adLoader stays null.
 */
package app.news2;

import android.app.Activity;

public final class NewsListAdapterFactory {
  public static NewsListAdapter create(Activity activity) {
    return new NewsListAdapter(activity);
  }
}
