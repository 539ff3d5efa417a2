/*
 * Sets the activity's presenter field directly and passes the bus through the activity's own
 * injectBus method, which keeps it as actionDispatcher.
 */
package app.topranking.ui;

import app.core.RxBus;

public final class TopRankingDetailInjector {
  public static void injectPresenter(TopRankingDetailActivity instance, TopRankingDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBus(TopRankingDetailActivity instance, RxBus bus) {
    instance.injectBus(bus);
  }
}
