/*
 * Sets the fragment's presenter field directly, for injection code in the same package.
 */
package app.topranking.ui;

public final class TopRankingFragmentInjector {
  public static void setPresenter(TopRankingFragment instance, TopRankingDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
