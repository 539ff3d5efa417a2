/*
 * Creates a LoginPresenter from its five dependencies, giving callers a public path to the
 * protected injected constructor.
 */
package app.login;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

public final class LoginPresenterFactory {
  public static LoginPresenter newInstance(
      UserSessionManager userSession,
      MarketRepository repository,
      CompositeTracker tracker,
      RxBus eventBus,
      Observable<List<Integer>> layoutSections) {
    return new LoginPresenter(userSession, repository, tracker, eventBus, layoutSections);
  }
}
