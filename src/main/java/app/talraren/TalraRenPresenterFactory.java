/*
 * Builds a TalraRenPresenter by forwarding its six dependencies unchanged to the package-private
 * constructor. Unlike that constructor, this method carries no @Named qualifier, so the caller
 * must itself supply the instrument BehaviorSubject that the presenter hands to its base class.
 */
package app.talraren;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;


import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

public final class TalraRenPresenterFactory {
  public static TalraRenPresenter create(
      MarketRepository repository,
      CompositeTracker tracker,
      RxBus dataRepository,
      RealtimeQuoteManager streamRepository,
      Observable<List<Integer>> selectedIdsSubject,
      BehaviorSubject<Instrument> instrumentBehaviorSubject) {
    return new TalraRenPresenter(
        repository,
        tracker,
        dataRepository,
        streamRepository,
        selectedIdsSubject,
        instrumentBehaviorSubject);
  }
}
