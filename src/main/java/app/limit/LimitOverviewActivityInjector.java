/*
 * Static helpers that set the activity's injected members. The adapter and presenter are written
 * straight into its package-visible fields, while the bus goes through setSnackbarHelper.
 */
package app.limit;

import app.core.RxBus;

public final class LimitOverviewActivityInjector {
  public static void injectAdapter(LimitOverviewActivity instance, LimitAdapter adapter) {
    instance.limitAdapter = adapter;
  }

  public static void injectPresenter(LimitOverviewActivity instance, LimitsOverviewPresenter presenter) {
    instance.viewModel = presenter;
  }

  public static void injectHelper(LimitOverviewActivity instance, RxBus actionDispatcher) {
    instance.setSnackbarHelper(actionDispatcher);
  }
}
