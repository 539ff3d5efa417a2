/*
 * Public static entry point that builds a SharesPresenter through its package-private constructor,
 * passing the repository, tracker and instrument subject unchanged.
 */
package app.sharedetail;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import io.reactivex.subjects.BehaviorSubject;

public final class SharesPresenterFactory {
    public static SharesPresenter create(
            MarketRepository repository,
            CompositeTracker compositeTracker,
            BehaviorSubject<Instrument> subject) {
        return new SharesPresenter(repository, compositeTracker, subject);
    }
}
