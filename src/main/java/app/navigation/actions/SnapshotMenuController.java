/*
 * Shows or hides the web-snapshot entry of an Activity's options menu and wires its click to open
 * a URL. While the Activity is resumed, it combines the cached JSON definition with the Activity's
 * instrument subject. Each combined value stores the definition as a side effect, then sets the
 * instrument on the main thread and re-evaluates the menu. Menu callbacks store or clear the Menu
 * reference the evaluation works on, and each visibility decision is also posted as an IndexedFlag
 * on the event bus.
 */
package app.navigation.actions;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;

import app.market.LoadState;
import app.market.LifecycleEvent;
import app.market2.MarketRepository;
import app.injection.AppComponent;
import app.base.BaseActivity;
import app.core.Disposables;
import app.core.RxBus;
import app.navigation.Navigator;
import app.holder.IndexedFlag;

import app.behavior.MenuListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class SnapshotMenuController implements MenuListener {
    
    protected final Activity activity;
    protected Instrument instrument;
    private final BehaviorSubject<Instrument> instrumentSubject;
    private Disposable snapshotSubscription;
    Menu menu;
    private final MarketRepository dataProvider;
    private JsonDefinition jsonDefinition;
    private RxBus eventBus;

    public SnapshotMenuController(Activity activity) {
        this.activity = activity;

        AppComponent appComponent = activity != null ? ApplicationBase.getInstance(activity).getAppComponent() : null;
        this.dataProvider = appComponent != null ? appComponent.getAccountService() : null;
        // The instrument subject exists only when the Activity is a BaseActivity; otherwise it
        // stays null, subscribeInstrument does nothing and the item is hidden whenever the menu is
        // evaluated.
        this.instrumentSubject = activity != null && BaseActivity.class.isAssignableFrom(activity.getClass()) ? ((BaseActivity)activity).createNavigationConfig().instrumentSubject() : null;
        // The RxBus comes from the component's getImageLoader; without an activity it is null and
        // notifyMenuItemVisibility posts nothing.
        this.eventBus = activity != null ? ApplicationBase.getInstance(activity).getAppComponent().getImageLoader() : null;
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

        if (event == LifecycleEvent.RESUME) {
            // Disposed before subscribing again so that repeated RESUME events never leave two
            // pipelines updating the same menu.
            Disposables.dispose(snapshotSubscription);
            subscribeInstrument();
        } else if (event == LifecycleEvent.PAUSE) {
            Disposables.dispose(snapshotSubscription);
        }
    }

    @Override
    public synchronized void onMenuStateChanged(LoadState state, Menu menu) {
        switch (state) {
            case PREPARED:
            case CREATED:
                // A null menu keeps the reference from an earlier callback, so re-preparing
                // without a Menu still refreshes the item.
                this.menu = menu != null ? menu : this.menu;
                updateSnapshotMenuItem();
                break;
            case INVALIDATED:
                // After invalidation updateSnapshotMenuItem does nothing until the next CREATED or
                // PREPARED callback supplies a menu.
                this.menu = null;
                break;
        }
    }

    /**
     * Runs inside combineLatest before observeOn, so jsonDefinition is written on the emitting
     * thread; it is stored here so updateSnapshotMenuItem can read websiteSnapshotLink later.
     */
    private Instrument combineDefinition(JsonDefinition jsonDefinition, Instrument instrument) throws Exception {
        this.jsonDefinition = jsonDefinition;
        return instrument;
    }

    /**
     * Synchronized with setInstrument and onMenuStateChanged so the instrument and menu cannot
     * change halfway through an evaluation.
     */
    protected synchronized void updateSnapshotMenuItem() {
        if (this.menu != null) {
            for (int i = 0; i < this.menu.size(); i++)
            {
                MenuItem item = this.menu.getItem(i);
                CharSequence elem = item.getTitle();
                String itemTitle = elem != null ? elem.toString() : null;

                // The item is found by comparing its title with the localized snapshot string
                // rather than by ID, and every item with that title is updated.
                if (!TextUtils.isEmpty(itemTitle) && itemTitle.equals(activity.getString(R.string.menu_action_web_snapshot))) {

                    final BaseData baseData = instrument != null ? instrument.baseData() : null;

                    if (baseData == null ) {
                        item.setVisible(false);
                        notifyMenuItemVisibility(item.getItemId(), false);
                    } else {
                        // A non-empty content-ad URL takes precedence: the item opens that URL and
                        // the snapshot link is not consulted.
                        if (!TextUtils.isEmpty(baseData.contentAdUrl())) {
                            item.setVisible(true);
                            notifyMenuItemVisibility(item.getItemId(), true);
                            item.setOnMenuItemClickListener(clickedItem -> openContentAd(baseData, clickedItem));
                        } else {
                            String websiteSnapLink = jsonDefinition != null ? jsonDefinition.websiteSnapshotLink() : null;
                            final String isin = baseData.isin();

                            // Instruments whose instrumentType is 3 never get the snapshot link,
                            // even with an ISIN and a link present.
                            final boolean isDerivate = baseData.instrumentType() == 3;

                            // The item is shown only when all three hold; missing any one hides it
                            // and posts a false flag.
                            if (!isDerivate && !TextUtils.isEmpty(isin) && !TextUtils.isEmpty(websiteSnapLink)) {
                                item.setVisible(true);
                                notifyMenuItemVisibility(item.getItemId(), true);
                                item.setOnMenuItemClickListener(clickedItem -> openSnapshotLink(websiteSnapLink, isin, clickedItem));
                            } else {
                                item.setVisible(false);
                                notifyMenuItemVisibility(item.getItemId(), false);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean openContentAd(BaseData baseData, MenuItem item) {
        Navigator.openUrl(this.activity, baseData.contentAdUrl());
        // Returning true consumes the click so no further menu handling runs.
        return true;
    }

    private boolean openSnapshotLink(String websiteSnapLink, String isin, MenuItem item) {
        // Plain concatenation with no separator or encoding: a link "S" and ISIN "X1" give "SX1".
        final String url = websiteSnapLink + isin;
        Navigator.openUrl(this.activity, url);
        return true;
    }


    private void notifyMenuItemVisibility(int itemId, boolean visible) {
        if (eventBus != null) {
            eventBus.post(new IndexedFlag(itemId, visible));
        }
    }

    private void onInstrumentLoaded(Instrument instrument) throws Exception {
        setInstrument(instrument);
        // Runs on the main thread because of observeOn, so the menu items are changed there.
        updateSnapshotMenuItem();
    }

    private synchronized void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }


    private void onInstrumentError(Throwable throwable) throws Exception {
        // Clears the instrument without re-evaluating the menu; the failed subscription is only
        // replaced on the next RESUME.
        setInstrument(null);
    }

    private void subscribeInstrument() {
        if(instrumentSubject != null && dataProvider != null) {
            // combineLatest emits only after both the definitions and the instrument subject have
            // produced a value, then again on each new value from either.
            snapshotSubscription = Observable.combineLatest(dataProvider.getCachedDefinitions(), instrumentSubject, (jsonDefinition, instrument) -> combineDefinition(jsonDefinition, instrument))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(instrument -> onInstrumentLoaded(instrument), e -> onInstrumentError(e));
        }
    }
}
