/*
 * Drives the instrument search screen. A query of three or more characters goes to the
 * repository's search, and a shorter or empty one shows the "hotstuff" list instead. The hotstuff
 * list is cached in Preferences as JSON next to a timestamp, and it is refetched when the
 * timestamp is missing or older than two hours, or the JSON can't be read. Each load first
 * disposes the previous subscription of its kind. Results go to InstrumentSearchView and are then
 * posted on the event bus. lastQuery keeps replies to a superseded query from reaching the view.
 */
package app.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.JsonSearch;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.ModelAdapterFactory;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.elneto.Preferences;
import app.holder.InstrumentGroupHolder;
import app.core.Disposables;
import app.core.RxBus;
import app.navigation3.MainMenuPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import timber.log.Timber;

public class InstrumentSearchPresenter extends MainMenuPresenter<InstrumentSearchView> {

    /**
     * Two hours, which is 7,200,000 ms.
     */
    private static final long HOTSTUFF_CACHE_MILLIS = TimeUnit.HOURS.toMillis(2);

    /**
     * Configured with ModelAdapterFactory so JsonInstrumentGroup can be written to and read from
     * its cached JSON form.
     */
    private Gson gson;
    private final Preferences prefs;
    private Disposable hotstuffSubscription;
    private Disposable searchSubscription;

    /**
     * The most recent query passed to searchInstruments. Replies for any other query are turned
     * into empty lists or kept from the view.
     */
    private String lastQuery;
    private boolean searchActive;
    /**
     * True once the first hotstuff load has called refreshTracked. Setting it to false through
     * setHotstuffFetched makes the next load call refreshTracked again.
     */
    private boolean hotstuffFetched;

    @Inject
    public InstrumentSearchPresenter(UserSessionManager userSessionManager,
                                     MarketRepository marketRepository,
                                     CompositeTracker tracker,
                                     RxBus rxBus,
                                     Preferences prefs,
                                     Observable<List<Integer>> disabledAdsObservable) {
        super(userSessionManager, marketRepository, tracker, rxBus, disabledAdsObservable);
        this.gson = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).create();
        this.prefs = prefs;
    }

    /**
     * The cache counts as expired when no timestamp is stored, the JSON is missing or unreadable,
     * or the timestamp is older than now minus two hours. For example, a list saved at 10:00 and
     * checked at 12:01 is older than the 10:01 cutoff, so it is refetched.
     */
    private boolean isHotstuffCacheExpired() {
        JsonInstrumentGroup cachedGroup = loadCachedHotstuff();
        Date hotstuffUpdateDate = getHotstuffUpdateDate();
        return hotstuffUpdateDate == null || cachedGroup == null || hotstuffUpdateDate.getTime() < new Date().getTime() - HOTSTUFF_CACHE_MILLIS;
    }

    private JsonInstrumentGroup loadCachedHotstuff() {
        String raw = prefs.getString("de.oblefen.SEARCH_HOTSTUFF_INSTRUMENTS", null);
        // A missing or empty string yields null. A parse failure is logged and also yields null,
        // which counts as no cache.
        if (!TextUtils.isEmpty(raw)) {
            JsonInstrumentGroup result = null;
            try {
                result = JsonInstrumentGroup.typeAdapter(gson).fromJson(raw);
            } catch (Throwable t) {
                Timber.e(t);
            }
            return result;
        }
        return null;
    }

    private Date getHotstuffUpdateDate() {
        // Long.MIN_VALUE acts as the marker for a timestamp that was never saved.
        long timestamp = prefs.getLong("de.oblefen.SEARCH_LAST_HOTSTUFF_UPDATE_DATE", Long.MIN_VALUE);
        if(timestamp == Long.MIN_VALUE) {
            return null;
        } else {
            return new Date(timestamp);
        }
    }

    private Observable<JsonInstrumentGroup> loadHotstuffGroups() throws Exception {
        if(isHotstuffCacheExpired()) {
            return repository.getInstrumentListByKey("shares", "hotstuff", null);
        } else {
            JsonInstrumentGroup cachedGroup = loadCachedHotstuff();
            // The cache is read again here. If it can't be parsed now, an empty group is emitted,
            // and the observer treats it as an error.
            if(cachedGroup == null) {
                cachedGroup = JsonInstrumentGroup.builder().build();
            }
            return Observable.just(cachedGroup);
        }
    }


    /**
     * Returns results only when the reply belongs to the current lastQuery, and turns a null or
     * empty result list into an empty list. For example, if "abc" is answered after "abcd" was
     * submitted, the "abc" reply becomes an empty list.
     */
    private List<InstrumentGroup> extractSearchResults(String query, JsonSearch jsonSearch) throws Exception {
        if(jsonSearch != null && query.equals(lastQuery)) {
            List<InstrumentGroup> result = jsonSearch.results();
            return result != null && result.size() > 0 ? result : Collections.<InstrumentGroup>emptyList();
        } else {
            return Collections.emptyList();
        }
    }




    private void loadHotstuffInstruments(boolean refreshOnComplete) {
        Disposables.dispose(hotstuffSubscription);

        // Deferring moves the cache check and the possible network call to subscription time, so
        // in background mode they run on the io scheduler.
        Observable<JsonInstrumentGroup> observable = Observable.defer(this::loadHotstuffGroups);

        // Background mode subscribes on io and delivers on the main thread. Immediate mode runs
        // everything synchronously on the calling thread through trampoline. In both modes
        // doAfterNext posts to the event bus after the observer's onNext.
        if(!refreshOnComplete) {
            observable = observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).doAfterNext(this::publishHotstuffGroupInBackground);
        } else {
            observable = observable.observeOn(Schedulers.trampoline()).subscribeOn(Schedulers.trampoline())
                    .doAfterNext(this::publishHotstuffGroupImmediately);
        }

        // Tracking is refreshed only for the first load after hotstuffFetched was cleared.
        boolean initialFetch = !hotstuffFetched;
        if(initialFetch) {
            refreshTracked();
            hotstuffFetched = true;
        }

        hotstuffSubscription = observable.subscribeWith(new DisposableObserver<JsonInstrumentGroup>() {
            @Override
            public void onNext(JsonInstrumentGroup jsonInstrumentGroup) {
                // Only a non-null group with at least one instrument group is saved, together with
                // a new timestamp, and shown. Anything else falls through to the error.
                if(jsonInstrumentGroup != null) {
                    List<InstrumentGroup> instrumentGroups = jsonInstrumentGroup.instrumentGroups();
                    if ((instrumentGroups != null && instrumentGroups.size() > 0)) {
                        saveHotstuffUpdateDate(new Date());
                        saveHotstuffGroup(jsonInstrumentGroup);
                        getView().showHotstuffGroups(instrumentGroups);
                        return;
                    }
                }

                getView().showHotstuffError();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                getView().showHotstuffError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void searchInstruments(final String query, boolean refreshOnComplete, final boolean finalChar) {
        // lastQuery is set before the request so that extractSearchResults and the observer
        // compare against this query.
        lastQuery = query;

        Disposables.dispose(searchSubscription);

        Observable<List<InstrumentGroup>> observable = repository.getSearchResults(query)
                .map(jsonSearch -> extractSearchResults(query, jsonSearch));

        if(!refreshOnComplete) {
            observable = observable
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .doAfterNext(this::publishSearchResultsInBackground);
        } else {
            observable = observable.observeOn(Schedulers.trampoline()).subscribeOn(Schedulers.trampoline()).doAfterNext(this::publishSearchResultsImmediately);
        }

        if(query.equals(lastQuery)) {
            searchSubscription = observable.subscribeWith(new DisposableObserver<List<InstrumentGroup>>() {
                @Override
                public void onNext(List<InstrumentGroup> jsonSearch) {
                    // A later call to searchInstruments changes lastQuery, so a reply for an older
                    // query is kept from the view. The event bus still receives it through
                    // doAfterNext.
                    if (query.equals(lastQuery)) {
                        getView().showSearchResults(jsonSearch);
                    }
                    // finalChar makes each delivered result also refresh tracking.
                    if(finalChar) {
                        refreshTracked();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                    if (query.equals(lastQuery)) {
                        getView().showSearchError();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Blocks the calling thread until the definitions stream yields one with non-null integration
     * links. It returns null if the stream completes without one.
     */
    public List<KeyValue> getSearchIntegrationLinks() {
        return repository.getDefinitions().filter(InstrumentSearchPresenter::hasSearchIntegrationLinks)
                .map(JsonDefinition::suggestSearchIntegrationLinks).blockingFirst(null);
    }

    public void submitSearch(String s, boolean refreshOnComplete, boolean finalChar) {
        // queries shorter than three characters show the hotstuff list instead
        if (!TextUtils.isEmpty(s) && s.length() >= 3) {
            searchInstruments(s, refreshOnComplete, finalChar);
        } else {
            loadHotstuffInstruments(refreshOnComplete);
        }
    }

    /**
     * Disposing both subscriptions stops pending results from reaching the view or the event bus.
     */
    public void cancelSearches() {
        Disposables.dispose(hotstuffSubscription);
        Disposables.dispose(searchSubscription);
    }

    private static boolean hasSearchIntegrationLinks(JsonDefinition jsonDefinition) throws Exception {
        return jsonDefinition.suggestSearchIntegrationLinks() != null;
    }

    /**
     * All four publish methods post the same kind of holder. Each is tied to one scheduler mode in
     * the chains above.
     */
    private void publishHotstuffGroupInBackground(JsonInstrumentGroup group) throws Exception {
        eventBus.post(new InstrumentGroupHolder(group));
    }

    private void publishHotstuffGroupImmediately(JsonInstrumentGroup group) throws Exception {
        eventBus.post(new InstrumentGroupHolder(group));
    }

    private void publishSearchResultsInBackground(List<InstrumentGroup> results) throws Exception {
        eventBus.post(new InstrumentGroupHolder(results));
    }

    private void publishSearchResultsImmediately(List<InstrumentGroup> results) throws Exception {
        eventBus.post(new InstrumentGroupHolder(results));
    }

    private void saveHotstuffGroup(JsonInstrumentGroup result) {
        // Writes under the same key that loadCachedHotstuff reads.
        prefs.putString2("de.oblefen.SEARCH_HOTSTUFF_INSTRUMENTS", JsonInstrumentGroup.typeAdapter(gson).toJson(result));
    }

    private void saveHotstuffUpdateDate(Date hotstuffUpdateDate) {
        if(hotstuffUpdateDate != null) {
            prefs.putLong2("de.oblefen.SEARCH_LAST_HOTSTUFF_UPDATE_DATE", hotstuffUpdateDate.getTime());
        }
    }

    public boolean isSearchActive() {
        return searchActive;
    }

    public boolean isSearchIntegrationActive() {
        // Blocks until the cached definitions emit, and returns false if they complete without a
        // value.
        return repository.getCachedDefinitions().map(JsonDefinition::searchIntegrationActive)
                .blockingFirst(false);
    }

    public void setHotstuffFetched(boolean hotstuffFetched) {
        this.hotstuffFetched = hotstuffFetched;
    }

    public void setSearchActive(boolean searchActive) {
        this.searchActive = searchActive;
    }

    @Override
    public String getTrackingName() {
        return "SearchOverview";
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        // This screen provides no tracking info provider.
        return null;
    }

    @Override
    public void unsubscribe() {
        // Only the base cleanup runs here. The search and hotstuff subscriptions are released
        // through cancelSearches.
        super.unsubscribe();
    }
}
