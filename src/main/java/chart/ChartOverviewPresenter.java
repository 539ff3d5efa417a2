/*
 * Main-menu presenter for the chart overview that forwards all injected dependencies to the base
 * class and only adds tracking details. These are a screen source named after the chart screen
 * type and the fixed tracking name ChartOverview.
 */
package chart;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.news.AnalysisDelegateSource;
import app.navigation3.DrawerView;
import app.navigation3.MainMenuPresenter;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ChartOverviewPresenter extends MainMenuPresenter<DrawerView> {

    @Inject
    public ChartOverviewPresenter(UserSessionManager userSessionManager, MarketRepository marketRepository,
                                  CompositeTracker tracker, RxBus rxBus, Observable<List<Integer>> quotesUpdatedObservable) {
        super(userSessionManager, marketRepository, tracker, rxBus, quotesUpdatedObservable);
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // The chart screen type's string form is lowercased with the device's default locale
        // before it becomes the tracking screen source.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Chart.toString().toLowerCase(Locale.getDefault()));
    }

    @Override
    public String getTrackingName() {
        return "ChartOverview";
    }
}
