package de.oblefen.net.common.ui.chart;

import core.EventBus2;

import chart.ChartOverviewPresenter;

/**
 * Injects ChartOverviewActivity: the presenter directly, and the tracker through injectTracker,
 * which stores it as eventBus.
 */
public final class ChartOverviewBinder {
  public static void injectPresenter(ChartOverviewActivity activity, ChartOverviewPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectTracker(ChartOverviewActivity activity, EventBus2 eventBus) {
    activity.injectTracker(eventBus);
  }
}
