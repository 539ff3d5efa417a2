/*
 * Builds a DynamicTablePresenter from its three dependencies, giving other packages access to the
 * package-private constructor. Arguments pass through unchanged, and each call creates a new
 * presenter.
 */
package app.dynamictable;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import app.market2.MarketRepository;
import io.reactivex.subjects.BehaviorSubject;


public final class DynamicTablePresenterFactory {

  /**
   * Proxies to {@link DynamicTablePresenter#DynamicTablePresenter(MarketRepository, CompositeTracker,
   * BehaviorSubject)}
   */
  public static DynamicTablePresenter newDynamicTablePresenter(MarketRepository marketRepositoryUseCase,
      CompositeTracker tracker, BehaviorSubject<Instrument> instrumentObjectBehaviorSubject) {
    return new DynamicTablePresenter(marketRepositoryUseCase, tracker, instrumentObjectBehaviorSubject);
  }
}
