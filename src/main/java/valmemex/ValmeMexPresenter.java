/*
 * News presenter for the ValmeMex screen. It forwards its dependencies to the base class and sets
 * the resort key "bonds" at construction. It reports a display count of eight and the fixed
 * tracking name ValmeMex, while keeping the inherited tracking screen.
 */
package valmemex;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.NewsPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;

import javax.inject.Inject;

public class ValmeMexPresenter extends NewsPresenter<Object> {

    /**
     * The constructor is protected, so outside this package and its subclasses a presenter comes
     * from injection or ValmeMexPresenterFactory.
     */
    @Inject
    protected ValmeMexPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository,
                                    CompositeTracker tracker, RxBus rxBus, Observable<List<Integer>> quotesUpdatedObservable) {
        super(userSessionManager, marketRepository, tracker, rxBus, quotesUpdatedObservable);
        setResort2("bonds");
    }

    @Override
    public int getDisplayCount() {
        return 8;
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return super.getTrackingScreen();
    }

    @Override
    public String getTrackingName() {
        return "ValmeMex";
    }
}
