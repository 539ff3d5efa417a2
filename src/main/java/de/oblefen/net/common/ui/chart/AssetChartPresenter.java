/*
 * Loads and prepares price charts for the current instrument and period for a ChartView2.
 * loadChart or the setters pick the URL for the current period from the instrument's base data and
 * fill in the view's display width. The chart data is then fetched through MarketRepository,
 * turned into value ranges and an optional previous-day line, converted by the view's function and
 * shown on the main thread. The period can come from these setters or from InstrumentHolder events
 * on the RxBus once observePeriodChanges is called. Each pipeline keeps its own Disposable, which
 * is replaced on every new load and disposed in onDestroy.
 */
package de.oblefen.net.common.ui.chart;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.ChartUrl;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.data.model.chart.ChartData;
import de.oblefen.net.common.data.model.chart.ChartInstrument;
import de.oblefen.net.common.data.model.chart.ComputedChartData;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.instrument.InstrumentTrackingInfo;
import app.market.InstrumentLabels;
import app.market2.MarketRepository;
import app.core.ChartPatterns;
import app.core.Disposables;
import app.core.RxBus;
import app.core.Pair2;
import app.holder.InstrumentHolder;
import app.base.InstrumentPresenter;
import app.base.PresenterView;
import config.remote.RemoteConfigManager;
import chart.ChartView2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class AssetChartPresenter extends InstrumentPresenter<ChartView2> {

    /**
     * The same repository that is passed to the superclass, kept here for the getChartData step of
     * the chart pipeline.
     */
    private final MarketRepository dataSource;

    private String screenName;
    private RxBus eventBus;
    private CompositeTracker tracker;
    /**
     * Holds the running chart load; loadChartUrls disposes it before starting another, so only the
     * latest URL's result reaches the view.
     */
    private Disposable chartDisposable;
    private Disposable selectionDisposable;
    /**
     * Waits for the view state after onInstrumentLoaded and is replaced on each new instrument.
     */
    private Disposable instrumentDisposable;
    private RemoteConfigManager remoteConfigManager;
    // 999 marks a period that has not been chosen yet
    private int period = 999;
    /**
     * Selects the "Fullscreen_Chart_" prefix in buildChartKey; onInstrumentSet also passes it as
     * the trackEvent flag of loadChart.
     */
    private boolean fullscreen;

    @Inject
    public AssetChartPresenter(MarketRepository marketRepository, RxBus eventBus, CompositeTracker tracker, RemoteConfigManager remoteConfigManager, @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(marketRepository, tracker, instrumentSubject);
        dataSource = marketRepository;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.remoteConfigManager = remoteConfigManager;
        subscribeInstrument();
    }

    /**
     * Builds the data points for the view width, then adds a flat previous-day line for period 0
     * before the view reports itself chart-ready, and sets the vertical range.
     */
    private ComputedChartData buildComputedChartData(ChartData chartData, boolean limitPrefetchData) {
        // calculate ranges
        Pair2<Date, Date> minMaxDate = new Pair2<>(new Date(0), new Date(0));
        Pair2<Double, Double> minMaxValue = new Pair2<>(Double.NaN, Double.NaN);

        // minMaxDate and minMaxValue are handed to buildDataPoints together with the view width
        // and the prefetch flag, and the steps below read their values after this call.
        List<Pair2<Date, Double>> data = ChartPatterns.buildDataPoints(chartData, minMaxDate, minMaxValue, getView().getViewWidth(), limitPrefetchData);

        List<Pair2<Date, Double>> previousDayData = null;
        if (period == 0 && !getView().isChartReady()) {
            // add previous day line
            previousDayData = new ArrayList<>();
            Double previousDayValue = addPreviousDayPoints(minMaxDate.getFirst(), minMaxDate.getSecond(), previousDayData);
            // When there is no base data, the previous-day value is NaN, and Math.min and Math.max
            // then make both bounds NaN.
            double valueLowest = Math.min(minMaxValue.getFirst(), previousDayValue);
            double valueHighest = Math.max(minMaxValue.getSecond(), previousDayValue);

            // widen the range downwards when the lowest value is the previous day value
            if (Math.abs(valueLowest - previousDayValue) < 0.00001) {
                double diff = Math.abs(valueHighest - valueLowest);
                if (diff < 0.00001) {
                    diff = Math.abs((previousDayValue / 100) * 5);
                }
                valueLowest = valueLowest - diff;
            }
            minMaxValue.setFirst(valueLowest);
            minMaxValue.setSecond(valueHighest);
        }

        // add some space on top of the chart
        minMaxValue.setSecond(minMaxValue.getSecond() + ((minMaxValue.getSecond() - minMaxValue.getFirst()) * 0.02));

        ComputedChartData computedChartData = new ComputedChartData();
        computedChartData.currentData = data;
        computedChartData.previousDayData = previousDayData;
        computedChartData.minMaxValue = minMaxValue;
        return computedChartData;
    }

    /**
     * Fills previousDayData with two points at the previous-day quote and returns that quote; with
     * no base data it adds nothing and returns NaN.
     */
    private Double addPreviousDayPoints(Date startDate, Date endDate, List<Pair2<Date, Double>> previousDayData) {
        BaseData baseData = instrument.baseData();
        if (baseData != null) {
            Double previousDayValue = baseData.previousDayQuote();
            // Without a data range, the line spans 09:00 to 20:00 of the current day in the
            // default locale's calendar.
            if (startDate == null || endDate == null) {
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                previousDayData.add(new Pair2<>(calendar.getTime(), previousDayValue));
                calendar.set(Calendar.HOUR_OF_DAY, 20);
                previousDayData.add(new Pair2<>(calendar.getTime(), previousDayValue));
            } else {
                previousDayData.add(new Pair2<>(startDate, previousDayValue));
                previousDayData.add(new Pair2<>(endDate, previousDayValue));
            }
            return previousDayValue;
        }
        return Double.NaN;
    }

    /**
     * Builds the tracking tag from instrument type, period and fullscreen flag, for example type
     * 6, period 3, not fullscreen gives "ETFs_Chart_3". It returns null for null data or a type
     * without a case, and callers skip tracking on null.
     */
    static String buildChartKey(BaseData data, int period, boolean fullscreen) {
        StringBuilder stringBuilder = new StringBuilder();

        // Null data is routed through Integer.MAX_VALUE, which no case matches, so it reaches the
        // default.
        switch (data != null ? data.instrumentType() : Integer.MAX_VALUE) {
            case 1:
                stringBuilder.append("Shares_");
                break;
            case 2:
                stringBuilder.append("Indices_");
                break;
            case 3:
                stringBuilder.append("Commodities_");
                break;
            case 4:
                stringBuilder.append("ExchangeRates_");
                break;
            case 5:
                stringBuilder.append("Fonds_");
                break;
            case 6:
                stringBuilder.append("ETFs_");
                break;
            case 11:
                stringBuilder.append("Inflations_");
                break;
            case 9:
                stringBuilder.append("InterestRates_");
                break;
            case 7:
                stringBuilder.append("Derivatives_");
                break;
            case 10:
                stringBuilder.append("ETCs_");
                break;
            case 8:
                stringBuilder.append("Bonds_");
                break;
            default:
                stringBuilder = null;
                break;
        }

        if (stringBuilder != null) {
            stringBuilder.append(fullscreen ? "Fullscreen_Chart_" : "Chart_").append(period);
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * Replaces the view's placeholder sequence in the URL with its display width. When the state
     * is not a ChartView2, the URL is emitted unchanged.
     */
    private static ObservableSource<String> buildChartUrl(String chartUrl, PresenterView presenterView) throws Exception {
        ChartView2 chartView = null;

        if (presenterView instanceof ChartView2) {
            chartView = (ChartView2) presenterView;
        }

        if (chartView != null) {
            return Observable.just(chartUrl.replace(chartView.getPlaceholderSequence(), String.valueOf(chartView.getDisplayWidthForChartUrl())));
        }
        return Observable.just(chartUrl);
    }

    /**
     * Turns fetched data into ComputedChartData for the view. Data without any instrument throws,
     * and the error ends up in handleLoadError, which refreshes the view.
     */
    private ObservableSource<ComputedChartData> convertChartData(String chartUrl, ChartData chartData) throws Exception {
        List<ChartInstrument> chartDataInstruments = chartData != null ? chartData.instruments() : null;
        List<List<Object>> dataLines;

        if (chartDataInstruments != null && chartDataInstruments.size() > 0) {
            dataLines = chartDataInstruments.get(0).data();
        } else {
            throw new Exception();
        }

        // handling of chart data with only one data point
        if (dataLines != null && dataLines.size() == 1) {
            // A lone point is duplicated in place, so the list from chartData always holds at
            // least two points from here on.
            dataLines.add(ChartPatterns.copyDataPoint(dataLines.get(0)));
        }

        // check if chart URL includes a timezone (which allows us to limit the prefetch data)
        boolean limitPrefetchData = chartUrl.contains("timezone=");

        // compute chart data
        ComputedChartData computedChartData = buildComputedChartData(chartData, limitPrefetchData);

        // The view's function converts both lists; previousDayData is null unless the previous-day
        // branch ran, and that null is passed to the function.
        Function<List<Pair2<Date, Double>>, Object> function = getView().getConvertFunction();
        computedChartData.currentDataConverted = function.apply(computedChartData.currentData);
        computedChartData.previousDataConverted = function.apply(computedChartData.previousDayData);

        return Observable.just(computedChartData);
    }

    /**
     * Zoom is set only when the first flag is true, while the legend flag is always applied before
     * the data is shown; a detached view skips everything.
     */
    private void updateChartView(boolean zoomEnabled, boolean legendVisible, ComputedChartData computedChartData) throws Exception {
        if (getView() != null) {
            if (zoomEnabled) {
                getView().setZoomEnabled(period, legendVisible);
            }
            getView().setLegendVisible(period, legendVisible);
            getView().showChartData(computedChartData);
        }
    }

    /**
     * An unset period is resolved for the instrument only locally. loadChart then stores the
     * resolved value once the instrument has base data.
     */
    private void onInstrumentSet(Instrument instrument) throws Exception {
        getView().showInstrument(instrument);
        int tempPeriod = period;
        if (tempPeriod == 999) {
            tempPeriod = ChartPatterns.resolvePeriod(instrument, tempPeriod);
        }

        loadChart(tempPeriod, false, fullscreen);
    }

    /**
     * Period 999 is resolved against the instrument held before this event, because the event's
     * instrument is assigned afterwards. An event without an instrument only updates period and
     * loads nothing.
     */
    private void onPeriodChanged(InstrumentHolder event) throws Exception {
        int eventPeriod = event.getPosition();
        period = (eventPeriod == 999) ? ChartPatterns.resolvePeriod(instrument, eventPeriod) : eventPeriod;
        if (event.getInstrument() != null) {
            instrument = event.getInstrument();
            getView().showInstrument(instrument);
            loadChart(period, false, fullscreen);
        }
    }

    // loads the chart data for the current period
    private void loadChartUrls(List<ChartUrl> chartUrls, boolean forceZoom, boolean legendVisible) {
        if (chartUrls != null && !chartUrls.isEmpty()) {
            String chartUrl = null;

            // The loop has no break, so when several URLs share the period, the last one wins; no
            // match leaves the previous load running.
            for (ChartUrl url : chartUrls) {
                if (url.period() == period) {
                    chartUrl = url.url();
                }
            }

            if (chartUrl != null) {
                Disposables.dispose(chartDisposable);
                final String finalChartUrl = chartUrl;

                // Each emission of the view state restarts the chain through switchMap, so a stale
                // fetch is dropped when the state emits again.
                chartDisposable = stateObservable().observeOn(Schedulers.computation())
                        // wait for data view
                        .switchMap(presenterView -> buildChartUrl(finalChartUrl, presenterView))
                        // fetch chart data
                        .switchMap(dataSource::getChartData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        // convert raw data
                        .flatMap(x -> convertChartData(finalChartUrl, x))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(x -> updateChartView(legendVisible, forceZoom, x),
                                this::handleLoadError);
            }
        }
    }

    /**
     * Reads the boolean "chart_realtime_push_enabled" from remote configuration.
     */
    boolean isRealtimePushEnabled() {
        return remoteConfigManager.getInstance().getBoolean("chart_realtime_push_enabled");
    }

    /**
     * Needs an instrument with base data, or nothing happens, not even the period update. Tracking
     * runs on the io scheduler and always loads with the legend flag set to true.
     */
    public synchronized void loadChart(final int position, boolean forceZoomNew, boolean trackEvent) {
        BaseData baseData = instrument != null ? instrument.baseData() : null;
        if (instrument != null && baseData != null) {
            this.period = position;
            if (trackEvent) {
                final String chartViewKey = buildChartKey(baseData, position, fullscreen);

                if (chartViewKey != null) {
                    Schedulers.io().scheduleDirect(() -> trackChartView(chartViewKey));
                }
            }

            loadChartUrls(baseData.chartUrls(), forceZoomNew, true);
        }
    }

    /**
     * Like loadChart but without tracking, with the zoom flag false and the legend flag false.
     */
    public synchronized void setInstrumentAndPeriod(Instrument instrument, final int position) {
        this.instrument = instrument;
        BaseData baseData = instrument != null ? instrument.baseData() : null;

        if (this.instrument != null && baseData != null) {
            this.period = position;
            loadChartUrls(baseData.chartUrls(), false, false);
        }
    }

    public synchronized void setInstrumentAndLoad(Instrument instrument, final int position, boolean loadNewData, boolean trackEvent) {
        this.instrument = instrument;
        loadChart(position, loadNewData, trackEvent);
    }

    /**
     * Applies only while the period is still unset, so an explicitly chosen period is never
     * overridden.
     */
    public void setDefaultPeriod(final int period) {
        if (this.period == 999) {
            this.period = period;
        }
    }

    /**
     * Disposing first keeps repeated calls from stacking subscriptions. Because errors are
     * swallowed, an error ends this subscription without notice until it is called again.
     */
    public void observePeriodChanges() {
        Disposables.dispose(selectionDisposable);

        selectionDisposable = eventBus.ofType(InstrumentHolder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPeriodChanged, AssetChartPresenter::ignorePeriodError);
    }

    public void cancelPeriodSubscription() {
        Disposables.dispose(selectionDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposables.dispose(chartDisposable);
        Disposables.dispose(selectionDisposable);
        Disposables.dispose(instrumentDisposable);
    }

    @Override
    protected void onInstrumentLoaded(Instrument instrument) {
        Disposables.dispose(this.instrumentDisposable);

        instrumentDisposable = stateObservable()
                .subscribeOn(Schedulers.computation())
                .switchMap(x -> wrapInstrument(instrument, x))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInstrumentSet,
                        AssetChartPresenter::ignoreError);
    }

    @Override
    protected TrackingInfoProvider getTrackingInstrument() {
        BaseData instrumentData = instrument != null ? instrument.baseData() : null;
        return new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Asset.toString().toLowerCase(Locale.getDefault()), instrumentData != null ? instrumentData.valor() : null,
                instrumentData != null ? InstrumentLabels.instrumentTypeKey(instrumentData.instrumentType()) : null,
                instrumentData != null ? instrumentData.name() : null);
    }

    private void handleLoadError(Throwable e1) throws Exception {
        getView().refresh();
    }

    private void trackChartView(String tag) {
        tracker.trackTag(Tag.builder()
                .ivwTag(tag)
                .build(), getTrackingInstrument());
    }

    private static ObservableSource<Instrument> wrapInstrument(Instrument instrument, PresenterView presenterView) throws Exception {
        return Observable.just(instrument);
    }

    private static void ignoreError(Throwable e1) throws Exception {

    }

    private static void ignorePeriodError(Throwable e1) throws Exception {

    }

    int getPeriod() {
        return period;
    }

    boolean isValidPeriod(int period) {
        return ChartPatterns.isValidPeriod(period);
    }

    boolean isSpecialPeriod(int period) {
        return ChartPatterns.isSpecialPeriod(period);
    }

    @Override
    public String getTrackingName() {
        return this.screenName;
    }

    /**
     * Disposes every running subscription through onDestroy; nothing is reloaded here.
     */
    public void refresh() {
        onDestroy();
    }

    void setPeriod(final int period) {
        this.period = period;
    }

    void setRealtime(final boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * The value is returned by getTrackingName and stays null until this is called.
     */
    public void setChartKey(final String screenName) {
        this.screenName = screenName;
    }
}
