/*
 * Static helpers that set the event bus and AssetChartPresenter fields of a ChartMenuView.
 */
package de.oblefen.net.common.ui.chart;

import app.core.RxBus;

public final class ChartMenuViewBinder {
  public static void injectEventBus(ChartMenuView view, RxBus eventBus) {
    view.eventBus = eventBus;
  }

  public static void injectPresenter(ChartMenuView view, AssetChartPresenter presenter) {
    view.presenter = presenter;
  }
}
