package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import app.api.LimitsApi;
import app.prefs.AppPrefs;
import app.store.DataStore;

public final class MainThreadPresenter {

    private final LimitsApi limitsApi;
    private final AppPrefs prefs;
    private final DataStore store;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadPresenter(LimitsApi limitsApi, AppPrefs prefs, DataStore store) {
        this.limitsApi=limitsApi;
        this.prefs=prefs;
        this.store = store;
    }

}
