/*
 * Builds a VideoDetailPresenter from its three dependencies, giving code in this package access to
 * the protected constructor.
 */
package app.video;

import app.core.RxBus;
import app.market2.MarketRepository;
import de.oblefen.net.common.util.tracking.CompositeTracker;

public final class VideoDetailPresenterFactory {
  public static VideoDetailPresenter get(final  MarketRepository marketRepository, final  CompositeTracker compositeTracker, final  RxBus repository3) {
    return new VideoDetailPresenter(marketRepository, compositeTracker, repository3);
  }
}
