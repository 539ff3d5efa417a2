/*
 * Manages watchlist entries in a singleton. Add, replace and delete calls go straight to
 * DatabaseStore, each scoped by a db name. Reads come back as RxJava 2 Observables, adapted by
 * RxJavaInterop from what the store returns. The saved watchlist key and the watchlist type key
 * are stored as ints in the app preferences, which are reached through ApplicationBase.
 */
package watchlist;

import app.elneto.DatabaseStore;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;


@Singleton
public class WatchlistManager {

    final BehaviorSubject<Boolean> changes = BehaviorSubject.create();


    private DatabaseStore store;

    @Inject
    public WatchlistManager(DatabaseStore store) {
        this.store = store;
    }

    public void removeInstrument(String db, Instrument instrument) {
        // An instrument without base data is silently ignored, since there is no id or type to
        // delete by.
        BaseData data = instrument.baseData();
        if (data != null) {
            int id = data.id();
            int type = data.instrumentType();
            store.deleteInstrument(db, id, type);
        }
    }

    /**
     * The type comes before the id. For example, db "fav", id 42 and type 3 give "fav/3/42".
     * Because db is a String, the '/' chars are appended as text, not added as numbers.
     */
    public static String buildKey(String db, int id, int type) {
        return db + '/' + type + '/' + id;
    }

    public void removeInstrument(String db, int id, int type) {
        store.deleteInstrument(db, id, type);
    }

    public void removeEntry(String db) {
        store.deleteAllFrom(db);
    }

    /**
     * Returns -1 when no key has been saved yet. It reads the same preference key that
     * saveWatchlistKey writes.
     */
    public int getSavedWatchlistKey() {
        return ApplicationBase.getInstance(ApplicationBase.getAppContext())
                .getAppComponent()
                .getPreferences()
                .getInt("WatchAppHelper.ConfiguredWatchlistSaveKey", -1);
    }

    /**
     * The store's result is adapted to Observable through RxJavaInterop, so callers subscribe to get the
     * list.
     */
    public Observable<List<Instrument>> loadInstruments(String db) {
        return RxJavaInterop.toV2Observable(store.getInstruments(db));
    }

    public void updateEntry(String db, int id, int type) {
        store.replaceInstrument(db, id, type);
    }

    public void saveInstrument(String db, Instrument instrument) {
        store.saveInstrument(db, instrument);
    }

    /**
     * The list the Observable emits comes from the store's replaceInstruments, which is given the
     * in and out lists and filterParts.
     */
    public Observable<List<Instrument>> filterInstruments(String db, List<Instrument> in, List<Instrument> out, boolean filterParts) {
        return RxJavaInterop.toV2Observable(store.replaceInstruments(db, in, out, filterParts));
    }

    public void saveWatchlistKey(int watchlistKey) {
        ApplicationBase.getInstance(ApplicationBase.getAppContext())
                .getAppComponent()
                .getPreferences()
                .putInt2("WatchAppHelper.ConfiguredWatchlistSaveKey", watchlistKey);
    }

    /**
     * Uses a separate preference key from saveWatchlistKey, so the two values do not overwrite
     * each other.
     */
    public void saveWatchlistTypeKey(int watchlistTypeKey) {
        ApplicationBase.getInstance(ApplicationBase.getAppContext())
                .getAppComponent()
                .getPreferences()
                .putInt2("WatchAppHelper.ConfiguredWatchlistTypeSaveKey", watchlistTypeKey);
    }

}
