/*
 * Static helpers that set the presenter field of a ChartOverviewActivity and pass the bus to its
 * injectTracker.
 */
package de.oblefen.net.common.ui.chart;

import app.core.RxBus;

import chart.ChartOverviewPresenter;

public final class ChartOverviewBinder {
  public static void injectPresenter(ChartOverviewActivity activity, ChartOverviewPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectTracker(ChartOverviewActivity activity, RxBus eventBus) {
    activity.injectTracker(eventBus);
  }
}
