/*
 * Sets the activity's presenter field directly, for injection code in the same package.
 */
package app.video;

public final class VideoDetailInjector {
  public static void injectVideoPresenter(VideoDetailActivity instance, VideoDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
