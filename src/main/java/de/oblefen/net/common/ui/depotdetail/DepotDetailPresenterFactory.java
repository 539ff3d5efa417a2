/*
 * Builds a DepotDetailPresenter outside dependency injection by passing each argument straight to
 * its protected constructor. This works because the factory sits in the same package. The
 * parameter named instrumentRepository fills the constructor's limitsManager slot.
 */
package de.oblefen.net.common.ui.depotdetail;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import app.elneto.Preferences;
import app.elneto.UserManager;

import io.reactivex.Observable;
import java.util.List;

import app.core.RxBus;

import ui.widgets.InstrumentGroupStore;

import app.limits.LimitsManager;


public final class DepotDetailPresenterFactory {
  public static DepotDetailPresenter create(InstrumentGroupStore instrumentGroupStore,
      UserSessionManager userSessionManager, MarketRepository marketRepository, CompositeTracker tracker, RxBus eventBus,
      Preferences preferences, Observable<List<Integer>> sectionIds, LimitsManager instrumentRepository,
      UserManager depotHelper) {
    return new DepotDetailPresenter(instrumentGroupStore, userSessionManager, marketRepository, tracker, eventBus,
        preferences, sectionIds, instrumentRepository, depotHelper);
  }
}
