/*
 * Builds an AnalysisDetailPresenter by passing its five dependencies straight to the constructor,
 * giving code a public way to reach that protected injected constructor.
 */
package analysis;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class AnalysisDetailPresenterFactory {
  public static AnalysisDetailPresenter newInstance(
      UserSessionManager userSession,
      MarketRepository repository,
      CompositeTracker tracker,
      RxBus eventBus,
      Observable<List<Integer>> layoutSections) {
    return new AnalysisDetailPresenter(userSession, repository, tracker, eventBus, layoutSections);
  }
}
