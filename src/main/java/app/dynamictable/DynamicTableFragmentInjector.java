/*
 * Static setters that assign the fragment's package-visible injected adapter and presenter fields
 * directly.
 */
package app.dynamictable;

public final class DynamicTableFragmentInjector {

  public static void injectAdapter(DynamicTableFragment fragment, TableAdapter adapter) {
    fragment.adapter = adapter;
  }

  public static void injectPresenter(DynamicTableFragment fragment, DynamicTablePresenter presenter) {
    fragment.presenter = presenter;
  }

}
