package watch;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import de.oblefen.net.common.data.model.Instrument;

import app.core.Disposables;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import watchlist.WatchlistManager;

import java.util.List;

/**
 * Keeps the instruments of the watchlist chosen for the watch on the Wear data layer.
 */
public class WatchAppHelper {

    private final Context context;
    private final WatchlistManager watchlistManager;
    private Disposable syncDisposable;

    public WatchAppHelper(Context context, WatchlistManager watchlistManager) {
        this.context = context.getApplicationContext();
        this.watchlistManager = watchlistManager;
    }

    /**
     * Sends the stored watch instruments, and again on every change of them.
     */
    public void startSync() {
        Disposables.dispose(syncDisposable);
        syncDisposable = watchlistManager.loadInstruments("wearable_instruments")
                .subscribeOn(Schedulers.io())
                .subscribe(this::sendInstruments, Timber::e);
    }

    /**
     * Stops sending; with removeData the instruments already sent are deleted from the data layer.
     */
    public void stopSync(boolean removeData) {
        Disposables.dispose(syncDisposable);
        if (removeData) {
            Wearable.getDataClient(context).deleteDataItems(
                    new Uri.Builder().scheme("wear").path("/instruments").build(), 1);
        }
    }

    private void sendInstruments(List<Instrument> instruments) {
        for (Instrument instrument : instruments) {
            PutDataMapRequest request = instrument.putDataMapRequest(false, instrument);
            if (request != null) {
                Wearable.getDataClient(context).putDataItem(request.asPutDataRequest());
            }
        }
    }
}
