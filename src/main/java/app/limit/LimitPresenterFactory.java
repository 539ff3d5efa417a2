/*
 * Static factory that builds a LimitsOverviewPresenter from seven dependencies. It holds no state,
 * so each call returns a new presenter.
 */
package app.limit;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.core.RxBus;

import app.elneto.DatabaseStore;

import app.market2.MarketRepository;

import app.market2.UserSessionManager;

import io.reactivex.Observable;
import push.PushNotifier;


import java.util.List;

public final class LimitPresenterFactory {
  public static LimitsOverviewPresenter newInstance(
      UserSessionManager sessionManager,
      MarketRepository marketRepository,
      CompositeTracker trackingManager,
      RxBus actionDispatcher,
      Observable<List<Integer>> instrumentTypesSubject,
      DatabaseStore limitDatabaseStore,
      PushNotifier pushRegistrationManager) {
    // The arguments are passed to the constructor in the order they are received, and none is
    // checked or changed here.
    return new LimitsOverviewPresenter(sessionManager, marketRepository,
        trackingManager,
        actionDispatcher, instrumentTypesSubject,
        limitDatabaseStore,
        pushRegistrationManager);
  }
}
