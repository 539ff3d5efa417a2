/*
 * Creates TopRankingDetailPresenter instances for Dagger from five providers. Each get call pulls
 * a value from every provider and builds a new presenter; the factory keeps no instance of its
 * own.
 */
package app.topranking.ui;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;

import dagger.internal.Factory;

import de.oblefen.net.common.util.tracking.CompositeTracker;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Provider;

public final class TopRankingDetailPresenter_Factory implements Factory<TopRankingDetailPresenter> {
  /**
   * Providers are kept, not values, so nothing is resolved until get runs.
   */
  private final Provider<UserSessionManager> userSessionManagerProvider;
  private final Provider<MarketRepository> marketRepositoryProvider;
  private final Provider<CompositeTracker> trackerProvider;
  private final Provider<RxBus> eventBusProvider;
  private final Provider<Observable<List<Integer>>> visibleSectionIdsProvider;

  public TopRankingDetailPresenter_Factory(Provider<UserSessionManager> userSessionManagerProvider,
      Provider<MarketRepository> marketRepositoryProvider, Provider<CompositeTracker> trackerProvider,
      Provider<RxBus> eventBusProvider, Provider<Observable<List<Integer>>> visibleSectionIdsProvider) {
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.visibleSectionIdsProvider = visibleSectionIdsProvider;
  }

  @Override
  public TopRankingDetailPresenter get() {
    // Arguments follow the constructor order: session manager, repository, tracker, bus, visible
    // section ids.
    return new TopRankingDetailPresenter(userSessionManagerProvider.get(), marketRepositoryProvider.get(),
        trackerProvider.get(), eventBusProvider.get(), visibleSectionIdsProvider.get());
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static TopRankingDetailPresenter_Factory create(Provider<UserSessionManager> userSessionManagerProvider,
      Provider<MarketRepository> marketRepositoryProvider, Provider<CompositeTracker> trackerProvider,
      Provider<RxBus> eventBusProvider, Provider<Observable<List<Integer>>> visibleSectionIdsProvider) {
    return new TopRankingDetailPresenter_Factory(userSessionManagerProvider, marketRepositoryProvider,
        trackerProvider, eventBusProvider, visibleSectionIdsProvider);
  }
}
