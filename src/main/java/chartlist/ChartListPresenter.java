/*
 * Loads the instruments for the chart list and hands them to `ChartListView`. On the first
 * `loadCharts`, each emission of the store's instrument groups is wrapped and posted to
 * `MarketRepository.postCharts`. The reply is reduced to unique instruments from the first group
 * that have chart URLs for the current period, and that list is shown on the main thread. The list
 * is then cached, so later calls push it again with no new request. `setChartPeriod` must run
 * before loading because the filter reads the period. `unsubscribe` disposes both subscriptions.
 */
package chartlist;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.ChartUrl;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.base.BasePresenter;
import app.core.Disposables;
import app.market2.MarketRepository;
import ui.widgets.InstrumentGroupStore;

public class ChartListPresenter extends BasePresenter<ChartListView> {
    private MarketRepository instrumentsRepository;
    /**
     * Covers the postCharts request chain, while refreshSubscription covers the store subscription
     * that starts it.
     */
    private Disposable loadSubscription;
    private Disposable refreshSubscription;
    /**
     * Used both to filter chart URLs and to tell the view which period to show.
     */
    private int chartPeriod;
    /**
     * Null until the first result arrives. Once set, loadCharts skips the store and the
     * repository.
     */
    private List<Instrument> instruments;
    private InstrumentGroupStore chartRepository;

    @Inject
    ChartListPresenter(InstrumentGroupStore chartRepository, MarketRepository instrumentsRepository) {
        this.instrumentsRepository = instrumentsRepository;
        this.chartRepository = chartRepository;
    }

    /**
     * Only the first group is read. Null instruments and those without baseData are skipped, a
     * repeat of an id and instrumentType pair already added is dropped, and an instrument with no
     * URL for chartPeriod is left out. Example with period 3: A (id 5) with URLs for periods 1 and
     * 3, A again, and B with no URLs give a single copy of A holding only its period-3 URL.
     */
    private Observable<List<Instrument>> buildChartList(JsonInstrumentGroup instrumentGroups) throws Exception {
        List<InstrumentGroup> groups = instrumentGroups.instrumentGroups();

        List<Instrument> instruments = new ArrayList<Instrument>();

        if (groups != null && groups.size() > 0) {
            InstrumentGroup defaultGroup = groups.get(0);

            List<Instrument> defaultInstruments = defaultGroup.instruments();
            if (defaultInstruments != null) {
                for (Instrument current : defaultInstruments) {
                    BaseData baseData = null;
                    if (current != null) {
                        baseData = current.baseData();
                    }
                    if (baseData == null) {
                        continue;
                    }

                    boolean same = false;

                    for (Instrument added : instruments) {
                        BaseData addedBase = added.baseData();
                        // An entry counts as the same only when both id and instrumentType match,
                        // so the first occurrence wins.
                        same =
                                addedBase == null ||
                                        (addedBase.id() == baseData.id() &&
                                        addedBase.instrumentType() == baseData.instrumentType());

                        if (same) break;
                    }

                    if (!same) {
                        List<ChartUrl> chartUrls = baseData.chartUrls();
                        List<ChartUrl> filteredUrls = new ArrayList<>();

                        if (chartUrls != null) {
                            for (ChartUrl url : chartUrls) {
                                if (url.period() == chartPeriod) {
                                    filteredUrls.add(url);
                                }
                            }

                            if (filteredUrls.size() > 0) {
                                // The copy keeps only the filtered URLs and the fields listed
                                // here. Other baseData fields of the source are not carried over.
                                BaseData chartBaseData = BaseData.builder()
                                        .chartUrls(filteredUrls)
                                        .name(baseData.name())
                                        .id(baseData.id())
                                        .instrumentType(baseData.instrumentType())
                                        .isin(baseData.isin())
                                        .previousDayQuote(baseData.previousDayQuote())
                                        .build();
                                instruments.add(Instrument.builder().baseData(chartBaseData).build());
                            }
                        }
                    }
                }
            }
        }

        // The list is wrapped in a one-item observable for flatMap. No groups, or an empty first
        // group, gives an empty list.
        return Observable.just(instruments);
    }

    /**
     * The result is cached before the view gets it, so the next loadCharts can reuse it.
     */
    private void showInstruments(List result) throws Exception {
        instruments = result;
        getView().setInstruments(result, chartPeriod);
    }

    public void setChartPeriod(int chartPeriod) {
        this.chartPeriod = chartPeriod;
    }

    public void loadCharts() {
        Disposables.dispose(loadSubscription);
        Disposables.dispose(refreshSubscription);

        if (instruments == null) {
            // Each emission from the store starts a new postCharts request on the computation
            // scheduler.
            refreshSubscription = chartRepository.instrumentGroups
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(instrumentGroups -> {
                        onInstrumentsLoaded(instrumentGroups);
                    });
        } else {
            // The cached list was filtered with the period in use when it loaded, but it is sent
            // with the current chartPeriod.
            getView().setInstruments(instruments, chartPeriod);
        }
    }

    private void onInstrumentsLoaded(List instrumentGroups) throws Exception {
        // The raw group list is wrapped in the JSON group model that postCharts takes.
        loadChartData(JsonInstrumentGroup.builder().instrumentGroups(instrumentGroups).build());
    }

    private void loadChartData(JsonInstrumentGroup instruments) {
        // Disposing first means only the reply to the store's latest emission is shown.
        Disposables.dispose(loadSubscription);
        // The chart list is built before switching to the AndroidSchedulers.mainThread() scheduler to show it.
        loadSubscription = instrumentsRepository.postCharts(instruments)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(instrumentGroups -> buildChartList(instrumentGroups))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(instrumentGroups -> showInstruments(instrumentGroups), throwable -> onLoadError(throwable));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Disposables.dispose(loadSubscription);
        Disposables.dispose(refreshSubscription);
    }

    /**
     * The error value is not used. This only calls the base class's subscribe().
     */
    private void onLoadError(Throwable error) throws Exception {
        subscribe();
    }
}
