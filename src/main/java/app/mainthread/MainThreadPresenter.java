/*
 * Holds the limits store, market repository and preferences, plus a `Handler` on the main
 * `Looper`; it declares no methods.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import app.elneto.DatabaseStore;
import app.elneto.Preferences;
import app.market2.MarketRepository;

public final class MainThreadPresenter {

    private final DatabaseStore limitsApi;
    private final MarketRepository marketRepository;
    private final Preferences store;

    /**
     * Runnables posted here run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadPresenter(DatabaseStore limitsApi, MarketRepository marketRepository, Preferences store) {
        this.limitsApi=limitsApi;
        this.marketRepository=marketRepository;
        this.store = store;
    }

}
