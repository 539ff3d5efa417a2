/*
 * Screen listing trading limits with three mutually exclusive filters: all limits, global limits,
 * and the limits of one depot chosen from a spinner. onCreate runs injection, restores scope,
 * instrument and filter into the presenter from the saved bundle or the launching intent, looks up
 * the views, attaches the presenter and wires the list, checkboxes and spinner. The LimitsView
 * methods such as showLimits, showDepotOverview and showOverviewType fill the list, depots and
 * checked filter. Each filter change updates the adapter, posts the shown list on the RxBus and
 * records the choice in the presenter. onSaveInstanceState writes that state back under the same
 * keys restoreState reads.
 */
package app.limit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDepotOverview;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.MobileExtras;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.util.tracking.Tracker;

import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;

import app.core.AlertDialogs;
import app.core.DepotInstrumentMapper;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.core.SnackbarUtils;

import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;

import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;

import app.notifications.TabHost;

import app.holder.LimitListHolder;

import instrument.activity.InstrumentModule;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity implementation which shows all limits or limits from a depot.
 */
@SuppressLint("Registered")
public class LimitOverviewActivity extends NavigationDrawerActivity implements LimitsView {

    private UiInjector component;

    @Inject
    LimitsOverviewPresenter viewModel;

    @Inject
    LimitAdapter limitAdapter;

    RecyclerView limitList;

    DrawerLayout drawer;
    CheckBox allCheckBox;
    CheckBox generalCheckBox;
    CheckBox depotCheckBox;
    Spinner depotSpinner;
    DepotSpinnerAdapter depotAdapter;
    FloatingActionButton addButton;

    LinearLayout checkboxContainer;

    /**
     * Stays false until the first checkbox filter is applied. That first application skips
     * refreshTracked; every later filter change calls it.
     */
    private boolean initialFilterApplied;
    /**
     * Same as initialFilterApplied, but for depot spinner selections.
     */
    private boolean depotFilterApplied;

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only the saved-bundle path restores the depot and spinner position. On a fresh start
            // from the intent they keep the presenter's defaults.
            viewModel.setLimitScope(savedInstanceState.getInt("LimitOverviewActivity.STARTED_FROM_EXTRA"));
            viewModel.setDepotType(savedInstanceState.getInt("LimitOverviewActivity.SELECTED_DEPOT_SPINNER_POS_EXTRA"));
            viewModel.setDepot(savedInstanceState.getParcelable("LimitOverviewActivity.SELECTED_DEPOT_EXTRA"));
            viewModel.setDepotType(savedInstanceState.getInt("LimitOverviewActivity.SELECTED_DEPOT_SPINNER_POS_EXTRA"));
            viewModel.setInstrument(savedInstanceState.getParcelable("LimitOverviewActivity.INSTRUMENT_EXTRA"));
            viewModel.setDepotInstrument(savedInstanceState.getParcelable("LimitOverviewActivity.DEPOT_INSTRUMENT_EXTRA"));
            viewModel.setOverviewType(savedInstanceState.getInt("LimitOverviewActivity.FILTER_EXTRA"));
        } else {
            final Intent intent = getIntent();
            // Missing extras default to scope 0 and filter 0, which is the all-limits filter.
            viewModel.setLimitScope(intent.getIntExtra("LimitOverviewActivity.STARTED_FROM_EXTRA", 0));
            viewModel.setInstrument(intent.getParcelableExtra("LimitOverviewActivity.INSTRUMENT_EXTRA"));
            viewModel.setDepotInstrument(intent.getParcelableExtra("LimitOverviewActivity.DEPOT_INSTRUMENT_EXTRA"));
            viewModel.setOverviewType(intent.getIntExtra("LimitOverviewActivity.FILTER_EXTRA", 0));
        }
    }

    private void onAllChecked(final CompoundButton buttonView, final boolean isChecked) {
        // Checking one box unchecks the other two, and each of them makes itself clickable again
        // in its own else branch. The checked box becomes unclickable so the user cannot clear
        // every filter. Example: tapping general while all is checked runs onGeneralChecked, which
        // unchecks all, and onAllChecked(false) re-enables it.
        if (isChecked) {
            allCheckBox.setClickable(false);
            generalCheckBox.setChecked(false);
            depotCheckBox.setChecked(false);
            showLimits(viewModel.getLimits());
            viewModel.setOverviewType(0);
            if(initialFilterApplied) {
                viewModel.refreshTracked();
            }
            else {
                initialFilterApplied = true;
            }
        } else {
            allCheckBox.setClickable(true);
        }
    }

    private void onGeneralChecked(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            generalCheckBox.setClickable(false);
            allCheckBox.setChecked(false);
            depotCheckBox.setChecked(false);
            showLimits(viewModel.getGlobalLimits());
            viewModel.setOverviewType(1);
            if(initialFilterApplied) {
                viewModel.refreshTracked();
            }
            else {
                initialFilterApplied = true;
            }
        } else {
            generalCheckBox.setClickable(true);
        }

    }

    private void onDepotChecked(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            depotCheckBox.setClickable(false);
            allCheckBox.setChecked(false);
            generalCheckBox.setChecked(false);
            // The spinner is visible only while the depot filter is checked. showDepotId returns
            // early for depot id 0, leaving the previous list on screen.
            depotSpinner.setVisibility(View.VISIBLE);
            showDepotId(viewModel.getDepotId());
            viewModel.setOverviewType(2);
            if(initialFilterApplied) {
                viewModel.refreshTracked();
            }
            else {
                initialFilterApplied = true;
            }
        } else {
            depotCheckBox.setClickable(true);
            depotSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for every item, unknown ids included, which marks the click as handled.
     */
    private boolean onLimitMenuItemClick(Limit limit, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.edit) {
            Navigator.startDortaTixForLimit(this, limit);
        } else if (itemId == R.id.delete) {
            // Deletion sends the channel name from resources together with the limit id.
            String channel = getResources().getString(R.string.limits_provider);
            viewModel.deleteLimit(channel, limit.id());
        } else if (itemId == R.id.snapshot) {
            // The instrument is built from only the id and type in the limit's mobile extras.
            // Without extras nothing opens.
            MobileExtras extras = limit.getMobileExtras();
            if (extras != null) {
                int id = extras.instrumentId();
                int type = extras.instrumentType();
                InstrumentNavigator.openInstrument(this, Instrument.builder()
                        .baseData(BaseData.builder()
                                .id(id)
                                .instrumentType(type)
                                .build())
                        .build(), viewModel.getInstrumentTypes());
            }
        }
        return true;
    }

    private void showLimitMenu(View v, Limit limit) {
        // The ContextThemeWrapper applies the popup style to the menu.
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(this, R.style.AppPopupStyle), v);
        popup.getMenuInflater().inflate(R.menu.menu_limit_overview, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> onLimitMenuItemClick(limit, item));
        popup.show();
    }

    private void setFilterListeners() {
        allCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAllChecked(buttonView, isChecked));
        generalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onGeneralChecked(buttonView, isChecked));
        depotCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDepotChecked(buttonView, isChecked));
    }

    private void setupRecyclerView() {
        applyHorizontalMargin(limitList, R.dimen.tablet_landscape_detail_view_margin);
        limitList.setHasFixedSize(true);
        limitList.setLayoutManager(new LinearLayoutManager(this));
        limitList.setAdapter(limitAdapter);
        limitAdapter.setClickListener(limit -> openLimitEditor(limit));
        limitAdapter.setActionListener((v, limit) -> showLimitMenu(v, limit));
    }

    private void setupDepotSpinner() {
        depotAdapter = new DepotSpinnerAdapter(this);
        depotSpinner.setAdapter(depotAdapter);
        depotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen depot's limits and stores the depot and its position in the
                // presenter, so onSaveInstanceState can save them. The first selection event skips
                // refreshTracked; later ones call it.
                Depot d = depotAdapter.getDepot(position);
                List<Limit> limits = viewModel.getLimitsForDepot(d.id());
                limitAdapter.setLimits(limits);
                limitAdapter.notifyDataSetChanged();
                viewModel.setDepot(d);
                viewModel.setDepotType(position);
                if(depotFilterApplied) {
                    viewModel.refreshTracked();
                }
                else {
                    depotFilterApplied = true;
                }
                // A null list is posted as an empty list, so receivers never get null.
                actionDispatcher.post(new LimitListHolder(limits == null ? Collections.emptyList() : limits));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupViews() {
        setupRecyclerView();
        setFilterListeners();
        setupDepotSpinner();
    }

    @Override
    public void showDepotOverview(final JsonDepotOverview depotOverview) {
        // A null overview or an empty depot list leaves the spinner unchanged. Otherwise the
        // stored spinner position is reselected.
        if (depotOverview != null) {
            final List<Depot> depots = depotOverview.depots();
            if (depots != null && depots.size() > 0) {
                depotAdapter.setDepots(depots);
                depotSpinner.setSelection(viewModel.getDepotType());
            }
        }
    }

    @Override
    public void showDepotId(final long depotId) {
        // 0 means no depot is chosen, so the list is left unchanged.
        if (depotId == 0) return;
        List<Limit> limits = viewModel.getLimitsForDepot(depotId);
        limitAdapter.setLimits(limits);
        limitAdapter.notifyDataSetChanged();
        actionDispatcher.post(new LimitListHolder(limits == null ? Collections.emptyList() : limits));
    }

    private void onAddClicked(View view) {
        onAddLimitClicked();
    }

    void onAddLimitClicked() {
        // Any scope other than 1 or 2, such as the intent default 0, makes the add button do
        // nothing.
        int type = viewModel.getLimitScope();
        switch (type) {
            case 1: // single instrument
                Navigator.startDortaTix(this, viewModel.getInstrument());
                break;
            case 2: // depot instrument
                Navigator.startPortfolioDortaTix(this, DepotInstrumentMapper.toInstrument(viewModel.getDepotInstrument()),
                        viewModel.getDepotInstrument().depotId(),
                        viewModel.getDepotInstrument().depotInstrumentId());
                break;
            default:
        }
    }

    @Override
    public void showLimits(final List<Limit> limits) {
        limitAdapter.setLimits(limits);
        limitAdapter.notifyDataSetChanged();
        actionDispatcher.post(new LimitListHolder(limits == null ? Collections.emptyList() : limits));
    }

    @Override
    public void showOverviewType(final int type) {
        switch (type) {
            case 0:
                allCheckBox.setChecked(true);
                break;
            case 1:
                generalCheckBox.setChecked(true);
                break;
            case 2:
                depotCheckBox.setChecked(true);
                break;
            default:
        }
    }

    @Override
    public void showInstrumentMode(int mode) {
        // Modes 1 and 2 hide the filter checkboxes and show the add button. Mode 1 also titles the
        // action bar with the first limit's name, but only when that limit has mobile extras and a
        // non-empty name.
        switch (mode) {
            case 1:
            case 2:
                hideCheckboxContainer();
                showAddButton();
                if (mode == 1) {
                    final List<Limit> list = viewModel.getLimits();
                    if (list != null && list.size() > 0) {
                        final Limit limit = list.get(0);
                        if (limit.getMobileExtras() != null) {
                            final String title = limit.name();
                            if (!TextUtils.isEmpty(title)) {
                                final ActionBar ab = getSupportActionBar();
                                if (ab != null)
                                    ab.setTitle(title);
                            }
                        }
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void showNoLimits() {

        SnackbarUtils.showSnackbar(this, limitList, R.string.activity_limit_overview_limits_inactive, 0);

        // After the snackbar, injectJob runs again on the cached component 750 ms later.
        limitList.postDelayed(() -> injectDependencies(), 750);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before anything else so viewModel is set when restoreState uses it a few
        // lines later.
        createNavigationConfig().injectJob(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_limit_overview);
        restoreState(savedInstanceState);
        // Init components
        limitList = (RecyclerView) findViewById(R.id.rv_limits);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        allCheckBox = (CheckBox) findViewById(R.id.cb_all);
        generalCheckBox = (CheckBox) findViewById(R.id.cb_general);
        depotCheckBox = (CheckBox) findViewById(R.id.cb_depot);
        depotSpinner = (Spinner) findViewById(R.id.spin_depot);
        addButton = (FloatingActionButton) findViewById(R.id.fab_add_limit);
        addButton.setOnClickListener(this::onAddClicked);
        checkboxContainer = (LinearLayout) findViewById(R.id.ll_checkbox_container);

        viewModel.attach(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.detach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In either maintenance mode a dialog is shown whose action finishes the activity, and no
        // definition is loaded.
        if (ApplicationBase.isMaintenanceLogin() || ApplicationBase.isMaintenanceReadOnly()) {
            AlertDialogs.createMessageDialogWithAction(this,
                    ApplicationBase.getMaintenanceTitle(),
                    ApplicationBase.getMaintenanceMessage(),
                    this::finishActivity).show();
        } else {
            viewModel.loadDefinition();
            Intent intent = getIntent();
            // The notification click is tracked once. Afterwards the flag is replaced with false,
            // so later resumes with the same intent skip it. Without a Firebase tracker the flag
            // stays true and the next resume tries again.
            if(intent != null && intent.hasExtra("NOTIFICATION_TRACKING_REQUESTED") && intent.getBooleanExtra("NOTIFICATION_TRACKING_REQUESTED", false)) {
                
                Tracker firebaseTracker = null;
                if(lifecycleTracker != null) {
                    firebaseTracker = lifecycleTracker.getFirebaseTracker();
                }

                NotificationObject notificationObject = NotificationObject.builder()
                        .link("Limit.Track.0")
                        .title("limits hit")
                        .type(0)
                        .build();

                if(firebaseTracker != null) {
                    firebaseTracker.trackEvent("notification", "clicked", null, notificationObject, false);

                    intent.removeExtra("NOTIFICATION_TRACKING_REQUESTED");
                    intent.putExtra("NOTIFICATION_TRACKING_REQUESTED", false);
                }
            }
        }

    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Saves the same keys restoreState reads. The filter key is written only when a box is
        // checked; if none is, restore reads the Bundle default 0, which is the all-limits filter.
        int depotPosition = viewModel.getDepotType();
        Depot depot = viewModel.getDepot();
        int type = viewModel.getLimitScope();
        Instrument instrument = viewModel.getInstrument();
        DepotInstrument depotInstrument = viewModel.getDepotInstrument();

        outState.putInt("LimitOverviewActivity.SELECTED_DEPOT_SPINNER_POS_EXTRA", depotPosition);
        outState.putParcelable("LimitOverviewActivity.SELECTED_DEPOT_EXTRA", depot);
        outState.putInt("LimitOverviewActivity.STARTED_FROM_EXTRA", type);
        if (instrument != null) {
            outState.putParcelable("LimitOverviewActivity.INSTRUMENT_EXTRA", instrument);
        }

        if (depotInstrument != null) {
            outState.putParcelable("LimitOverviewActivity.DEPOT_INSTRUMENT_EXTRA", depotInstrument);
        }

        if (allCheckBox.isChecked()) {
            outState.putInt("LimitOverviewActivity.FILTER_EXTRA", 0);
        } else if (generalCheckBox.isChecked()) {
            outState.putInt("LimitOverviewActivity.FILTER_EXTRA", 1);
        } else if (depotCheckBox.isChecked()) {
            outState.putInt("LimitOverviewActivity.FILTER_EXTRA", 2);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        viewModel.clearCaches();

    }

    private void finishActivity() throws Exception {
        finish();
    }

    private void injectDependencies() {
        createNavigationConfig().injectJob(this);
    }

    private void openLimitEditor(final Limit limit) {
        Navigator.startDortaTixForLimit(this, limit);
    }

    @Override
    public UiInjector createNavigationConfig() {
        // The component is built lazily once and cached. Every later call, including
        // injectDependencies, reuses it.
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return component;
    }

    public void hideCheckboxContainer() {
        checkboxContainer.setVisibility(View.GONE);
    }

    public void showAddButton() {
        addButton.setVisibility(View.VISIBLE);
    }

    @Inject
    protected void setSnackbarHelper(RxBus actionDispatcher) {
        // actionDispatcher is set through method injection and used to post the shown list on the
        // bus.
        this.actionDispatcher = actionDispatcher;
    }

    @Override
    public void refresh() {
        SnackbarUtils.showSnackbar(this, limitList, R.string.limits_delete_all_error, 0);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawer;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return viewModel;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.cast(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }

    @Override
    public void setLoading(boolean loading) {
        // false closes the screen; true does nothing.
        if (!loading) {
            finish();
        }
    }

    @Override
    public void showDortaTix(Limit limit) {
        // Removes the given limit from the adapter's list and refreshes the list.
        limitAdapter.removeLimit(limit);
    }
}
