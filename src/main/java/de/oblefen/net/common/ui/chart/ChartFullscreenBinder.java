package de.oblefen.net.common.ui.chart;

import core.EventBus2;

/**
 * Sets the injected members of ChartFullscreenActivity: the presenter goes straight into the
 * field, the event bus goes through setRepository.
 */
public final class ChartFullscreenBinder {
  public static void injectPresenter(ChartFullscreenActivity activity, ChartFullscreenPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectRepository(ChartFullscreenActivity activity, EventBus2 eventBus) {
    activity.setRepository(eventBus);
  }
}
