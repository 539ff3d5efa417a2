/*
 * Sets a fragment's presenter field directly. The news adapter goes through setNewsAdapter, so
 * that setter's binding step also runs.
 */
package app.news2;

public final class NewsFragmentInjector {
  public static void injectPresenter(NewsFragment newsFragment, NewsOverviewPresenter presenter) {
    newsFragment.presenter = presenter;
  }

  public static void injectNewsAdapter(NewsFragment newsFragment, NewsListAdapter adapter) {
    newsFragment.setNewsAdapter(adapter);
  }
}
