/*
 * Sets the presenter field on a fragment directly, for injection code.
 */
package app.video;

public final class VideoDetailFragmentInjector {
  public static void setPresenter(final VideoDetailFragment instance, final  VideoDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
