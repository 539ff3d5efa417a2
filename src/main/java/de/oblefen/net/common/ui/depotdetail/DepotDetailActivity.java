/*
 * Shows the positions of one depot with its totals, and routes user actions on those positions to
 * a presenter and a navigator. onCreate injects the presenter and adapter through a lazily built
 * component, binds the views, reads the Depot from the intent and hands it to the presenter before
 * attaching this activity as its DepotView. The presenter then calls back into the DepotView
 * methods to fill the adapter and the summary fields, while row menus and the options menu call
 * presenter or Navigator methods. A pending navigation lookup is tracked in openSubscription and
 * disposed on destroy, when the presenter is also detached.
 */
package de.oblefen.net.common.ui.depotdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.core.AlertDialogs;
import compat.ColorCompat;
import app.core.DepotInstrumentMapper;
import app.core.Disposables;
import app.core.NumberFormatter;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.JsonDepotDetail;

import depot2.DepotView;

import instrument.activity.InstrumentModule;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The positions of one depot or watchlist (extra DepotDetailActivity.DEPOT_KEY) with the depot's
 * totals. A position's menu edits, sells or deletes it, opens its limits or its web page.
 */
@SuppressLint("Registered")
public class DepotDetailActivity extends NavigationDrawerActivity implements DepotView,
        DepotDetailAdapter.ItemActionListener {

    /**
     * Both are filled by injectDepotDetail in onCreate; no code in this class assigns them.
     */
    DepotDetailPresenter presenter;
    DepotDetailAdapter adapter;

    private UiInjector activityComponent;
    private DrawerLayout drawerLayout;
    private RecyclerView recyclerView;
    private TextView allValueView, depotCurrencyView, buyingPriceView, allAbsoluteView, allPercentView,
            todayAbsoluteView, todayPercentView;
    private ImageView limitBadge;
    private Depot depot;
    /**
     * Holds the pending visible-section lookup started by showInstrument, so that a newer request
     * or onDestroy can dispose it.
     */
    private Disposable openSubscription;

    /**
     * Stores the bus in the inherited actionDispatcher field.
     */
    void injectBus(RxBus bus) {
        this.actionDispatcher = bus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before any use of presenter or adapter below,
        // because those fields stay null until it completes.
        createNavigationConfig().injectDepotDetail(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depot_detail);

        drawerLayout = findViewById(R.id.drawer_layout);
        recyclerView = findViewById(R.id.recycler_view);
        allValueView = findViewById(R.id.tv_all_value);
        depotCurrencyView = findViewById(R.id.tv_depot_currency);
        buyingPriceView = findViewById(R.id.tv_buying_price);
        allAbsoluteView = findViewById(R.id.tv_all_absolute);
        allPercentView = findViewById(R.id.tv_all_percent);
        todayAbsoluteView = findViewById(R.id.tv_today_absolute);
        todayPercentView = findViewById(R.id.tv_today_percent);
        limitBadge = findViewById(R.id.iv_limit_badge);

        // The extra can be missing, leaving depot null; the title and portfolio type are then left
        // unset, but the presenter still receives the null depot.
        depot = getIntent().getParcelableExtra("DepotDetailActivity.DEPOT_KEY");
        if (depot != null) {
            setTitle(depot.name());
            adapter.setPortfolioType(depot.type());
        }
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // setDepot comes before attach, so the presenter already knows the depot when the view is
        // attached.
        presenter.setDepot(depot);
        presenter.attach(this);
        // Changed limits reload the depot's limit badge.
        presenter.observeDepotChange(changed -> presenter.refreshInstruments());
    }

    @Override
    protected void onDestroy() {
        // Disposing openSubscription stops a pending lookup from opening an instrument screen
        // after this activity is gone; detaching then releases the presenter's view.
        super.onDestroy();
        Disposables.dispose(openSubscription);
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh runs the superclass refresh and then presenter.loadUser(true), the same
        // call that removeInstrument uses.
        presenter.loadUser(true);
    }

    @Override
    public UiInjector createNavigationConfig() {
        // The component is built once and cached, so every later call returns the same instance.
        if (activityComponent == null)
            activityComponent = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        return activityComponent;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getAppComponent().getNavigator());
    }

    /* DepotView */

    @Override
    public void showDepot(JsonDepotDetail depotDetail, String currency) {
        // Replaces all rows with the depot's instrument groups, redraws the whole list and ends
        // the refreshing state.
        adapter.setData(depotDetail.instrumentGroups(), depotDetail.id(), currency);
        adapter.notifyDataSetChanged();
        setRefreshing(false);
    }

    @Override
    public void showDepot() {
        // The no-argument variant only reports that setting this page as the startup page
        // succeeded.
        Snackbar.make(rootView, R.string.activity_depot_detail_set_as_startup_page_succeeded, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showInstrument(DepotInstrument instrument) {
        // Any earlier lookup is disposed first, so only the most recent pending lookup can still
        // open a screen. The section ids are delivered on the main thread before openInstrument
        // starts the screen with them.
        Disposables.dispose(openSubscription);
        openSubscription = presenter.getVisibleSectionIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> InstrumentNavigator.openInstrument(this, DepotInstrumentMapper.toInstrument(instrument), types));
    }

    @Override
    public void showEmptyState() {
        // With no depot, the adapter gets id 0 and a null currency along with the empty list.
        adapter.setData(new java.util.ArrayList<>(), depot != null ? depot.id() : 0, null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTab(int id) {
    }

    @Override
    public void showTabAt(int index) {
    }

    @Override
    public void showTotalValue(double value) {
        // The last argument is false for the value and cost fields and true for the profit, change
        // and percent fields. showPrice writes to the same allValueView, so whichever of the two
        // runs last sets the text.
        NumberFormatter.setValueTextAndColor(allValueView, 1, true, value, false);
    }

    @Override
    public void showTotalProfit(double value) {
        NumberFormatter.setValueTextAndColor(allAbsoluteView, 1, true, value, true);
    }

    @Override
    public void showTotalCost(double value) {
        NumberFormatter.setValueTextAndColor(buyingPriceView, 1, true, value, false);
    }

    @Override
    public void showChange(double change) {
        NumberFormatter.setValueTextAndColor(todayAbsoluteView, 1, true, change, true);
    }

    @Override
    public void showPercentage(double change) {
        NumberFormatter.setValueTextAndColor(todayPercentView, 1, true, change, true);
    }

    @Override
    public void showPrice(double price) {
        NumberFormatter.setValueTextAndColor(allValueView, 1, true, price, false);
    }

    @Override
    public void setAllPercent(double percent) {
        NumberFormatter.setValueTextAndColor(allPercentView, 1, true, percent, true);
    }

    @Override
    public void setDepotCurrency(String currency) {
        depotCurrencyView.setText(currency);
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showHint(int hint) {
        Snackbar.make(rootView, R.string.activity_depot_detail_set_as_startup_page_failed_auto_login, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        setRefreshing(false);
        // Depot type 2 or 4 selects the watchlist error text; any other type, or a null depot,
        // selects the depot one.
        boolean watchlist = depot != null && (depot.type() == 2 || depot.type() == 4);
        Snackbar.make(rootView, watchlist ? R.string.activity_depot_detail_error_watchlist
                : R.string.activity_depot_detail_error_depot, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void removeInstrument(DepotInstrument instrument) {
        // Instead of removing a single row, the whole depot is reloaded.
        presenter.loadUser(true);
    }

    @Override
    public void setLimitCount(Integer badge) {
        // null or -1 hides the badge; any other value is handed to getTintedDrawable and the badge
        // becomes visible.
        if (badge != null && badge != -1) {
            limitBadge.setImageDrawable(ColorCompat.getTintedDrawable(this, badge));
            limitBadge.setVisibility(View.VISIBLE);
        } else {
            limitBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        setRefreshing(loading);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    /* Row actions */

    @Override
    public void onDeleteRequested(DepotInstrument instrument) {
        showInstrument(instrument);
    }

    @Override
    public void showMenu(DepotInstrument instrument, int limitCount, View anchor) {
        // String resource ids double as item ids and titles, so onPositionAction can compare
        // getItemId against the same R.string constants. The order values 0 to 4 keep the sell
        // entry, which is present only for a securities depot, between edit and limits.
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(0, R.string.menu_edit, 0, R.string.menu_edit);
        if (presenter.isSecuritiesDepot()) {
            menu.getMenu().add(0, R.string.label_amount_to_sell, 1, R.string.label_amount_to_sell);
        }
        menu.getMenu().add(0, R.string.fab_limits, 2, R.string.fab_limits);
        menu.getMenu().add(0, R.string.menu_action_web_snapshot, 3, R.string.menu_action_web_snapshot);
        menu.getMenu().add(0, R.string.menu_delete, 4, R.string.menu_delete);
        menu.setOnMenuItemClickListener(item -> onPositionAction(item, instrument, limitCount));
        menu.show();
    }

    private boolean onPositionAction(MenuItem item, DepotInstrument instrument, int limitCount) {
        int id = item.getItemId();
        if (id == R.string.menu_edit) {
            Navigator.startDepotEntrySetup(this, instrument, depot);
        } else if (id == R.string.label_amount_to_sell) {
            Navigator.startDepotEntrySell(this, instrument, depot);
        } else if (id == R.string.fab_limits) {
            // A position with limits, say limitCount 2, opens the limit overview. With 0 or a
            // negative count, startPortfolioDortaTix is opened instead, with the instrument and
            // the depot and position ids.
            if (limitCount > 0) {
                Navigator.startLimitOverviewForDepot(this, instrument);
            } else {
                Navigator.startPortfolioDortaTix(this, DepotInstrumentMapper.toInstrument(instrument),
                        instrument.depotId(), instrument.depotInstrumentId());
            }
        } else if (id == R.string.menu_action_web_snapshot) {
            // The presenter fetches the snapshot link, and the callback opens it.
            presenter.loadSnapshotLink(instrument, url -> Navigator.openUrl(this, url));
        } else if (id == R.string.menu_delete) {
            // Deletion happens only through the dialog's yes action; the no action is null.
            AlertDialogs.createYesNoDialog(this, R.string.activity_depot_detail_delete_dialog_title,
                    R.string.activity_depot_detail_delete_dialog_message,
                    () -> presenter.deleteInstrument(instrument, true), null).show();
        }
        // Every item counts as handled, including ids that none of the branches match.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem watchItem = menu.findItem(R.id.action_show_on_watch);
        // The watch item may be absent from the inflated menu, so it is looked up and checked for
        // null.
        if (watchItem != null) {
            watchItem.setChecked(presenter.isWearableDepot());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_set_as_startup_screen) {
            presenter.resetDepotIfInvalid();
            return true;
        } else if (id == R.id.action_show_on_watch) {
            if (presenter.isWearableDepot()) {
                presenter.clearWearableSync();
            } else {
                presenter.saveWearableSelection();
            }
            // The check mark is read back from the presenter after the toggle instead of being
            // flipped locally, so it shows the state the presenter actually holds.
            menuItem.setChecked(presenter.isWearableDepot());
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
