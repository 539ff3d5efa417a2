/*
 * Sets a fragment's package-private presenter field directly, which works only because it shares
 * the fragment's package.
 */
package app.talraren;

public final class FragmentPresenterInjector {
  public static void injectPresenter(
      TalraRenFragment fragment, TalraRenPresenter presenter) {
    fragment.presenter = presenter;
  }
}
