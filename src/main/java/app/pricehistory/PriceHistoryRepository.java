/*
 * Video list presenter that passes its repository, bus and tracker unchanged to VideoPresenter. It
 * defines only how the screen is tracked: a fixed tracking name, and an overview tracking record
 * whose area is the lowercased video screen type.
 */
package app.pricehistory;

import app.core.RxBus;
import app.market2.MarketRepository;
import app.news.AnalysisDelegateSource;

import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import java.util.Locale;

import javax.inject.Inject;

import video.VideoPresenter;

/**
 * Presenter of the general video list; loading comes from VideoPresenter.
 */
public class PriceHistoryRepository extends VideoPresenter {

    @Inject
    public PriceHistoryRepository(MarketRepository api, RxBus eventBus, CompositeTracker tracker) {
        super(api, eventBus, tracker);
    }

    @Override
    public String getTrackingName() {
        return "VideoOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // A new record is built on each call. The one-argument AnalysisDelegateSource constructor
        // adds the overview site type and no index.
        return new AnalysisDelegateSource(TrackingInfoProvider.ScreenType.Video.toString().toLowerCase(Locale.getDefault()));
    }
}
