/*
 * Drives the fullscreen chart screen. onInstrumentSelected keeps the instrument's base data and
 * fetches the full instrument again from MarketRepository by type, id and currency on the io
 * scheduler. If the fetched instrument has base data, it is passed with the position to the view
 * on the main thread; otherwise the view is refreshed. The stored base data also feeds chart
 * interaction tags, built with AssetChartPresenter.buildChartKey in fullscreen mode, and the
 * screen tracking info. Only one fetch runs at a time, because a new selection disposes the
 * previous one.
 */
package de.oblefen.net.common.ui.chart;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.UserSessionManager;
import app.instrument.InstrumentTrackingInfo;
import app.market.InstrumentLabels;
import app.market2.MarketRepository;
import app.core.Disposables;
import app.core.RxBus;
import app.navigation3.MainMenuPresenter;
import chart.ChartListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import timber.log.Timber;

public class ChartFullscreenPresenter extends MainMenuPresenter<ChartListener> {

    /**
     * Holds the running instrument fetch; onInstrumentSelected replaces it and onDestroy disposes
     * it.
     */
    private Disposable disposable = null;
    /**
     * Null until an instrument with base data is selected; while null, trackChartInteraction sends
     * nothing and getTrackingScreen reports null fields.
     */
    private BaseData instrumentData;

    @Inject
    public ChartFullscreenPresenter(
            UserSessionManager userSessionManager,
            MarketRepository marketRepository,
            RxBus eventBus,
            CompositeTracker tracker,
            Observable<List<Integer>> mainMenuSectionsObservable) {
        super(userSessionManager, marketRepository, tracker, eventBus, mainMenuSectionsObservable);
    }

    private void loadInstrumentChart(final int position, Instrument instrument) throws Exception {
        if (instrument.baseData() != null) {
            // The result arrives on the io thread, so showing the chart is posted to the main
            // thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> showChart(instrument, position));
        } else {
            getView().refresh();
        }
    }

    private void showChart(Instrument instrument, int position) {
        getView().onInstrumentSelected(instrument, position);
    }

    @Override
    public String getTrackingName() {
        return "ChartFullscreen";
    }

    void onInstrumentSelected(Instrument instrument, final int position) {
        if (instrument != null) {
            // The field is updated even when the new base data is null, which clears tracking data
            // from an earlier selection.
            BaseData instrumentData = this.instrumentData = instrument.baseData();

            if (instrumentData != null) {
                int instrumentType = instrumentData.instrumentType();
                int quoteId = instrumentData.id();
                String currency = instrumentData.currency();

                Disposables.dispose(disposable);

                // Fetch errors are only logged, and the view is left as it is.
                disposable = repository.getInstrument(instrumentType, quoteId, currency, null)
                        .subscribeOn(Schedulers.io())
                        .subscribe(instrument1 -> loadInstrumentChart(position, instrument1),
                                Timber::e);
            }
        }
    }

    public void trackChartInteraction(final int position) {
        // Passing true selects the "Fullscreen_Chart_" tag, for example
        // "Indices_Fullscreen_Chart_2" for type 2, position 2.
        final String key = AssetChartPresenter.buildChartKey(this.instrumentData, position, true);

        if (key != null) {
            this.tracker.trackTag(Tag.builder()
                    .ivwTag(key)
                    .build(), null);
        }
    }

    public void onResume() {
        // nothing to do
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposables.dispose(disposable);
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        String wkn = null;
        String identifier = null;
        String name = null;
        if (instrumentData != null) {
            wkn = instrumentData.valor();
            identifier = InstrumentLabels.instrumentTypeKey(instrumentData.instrumentType());
            name = instrumentData.name();
        }

        return new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Chart.toString().toLowerCase(Locale.getDefault()), wkn, identifier, name);
    }
}
