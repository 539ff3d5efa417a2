/*
 * Static helpers that set the presenter field and the repository bus of a ChartFullscreenActivity.
 */
package de.oblefen.net.common.ui.chart;

import app.core.RxBus;

public final class ChartFullscreenBinder {
  public static void injectPresenter(ChartFullscreenActivity activity, ChartFullscreenPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectRepository(ChartFullscreenActivity activity, RxBus eventBus) {
    activity.setRepository(eventBus);
  }
}
