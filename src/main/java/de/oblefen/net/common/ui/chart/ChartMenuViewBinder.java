package de.oblefen.net.common.ui.chart;

import core.EventBus2;

/**
 * Sets the event bus and presenter fields of ChartMenuView directly.
 */
public final class ChartMenuViewBinder {
  public static void injectEventBus(ChartMenuView view, EventBus2 eventBus) {
    view.eventBus = eventBus;
  }

  public static void injectPresenter(ChartMenuView view, AssetChartPresenter presenter) {
    view.presenter = presenter;
  }
}
