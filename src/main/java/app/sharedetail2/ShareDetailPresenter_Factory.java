/*
 * Builds a ShareDetailPresenter from its repository, tracker and instrument subject, calling the
 * package-private constructor.
 */
package app.sharedetail2;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import io.reactivex.subjects.BehaviorSubject;


public final class ShareDetailPresenter_Factory {
    public static ShareDetailPresenter create(MarketRepository repository, CompositeTracker tracker, BehaviorSubject<Instrument> subject) {
        return new ShareDetailPresenter(repository, tracker, subject);
    }
}
