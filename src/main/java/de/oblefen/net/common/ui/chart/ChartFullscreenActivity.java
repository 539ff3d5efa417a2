/*
 * Full-screen chart screen for one instrument, hosted inside the navigation-drawer activity shell.
 * onCreate injects dependencies first, then reads the instrument from the intent and the period
 * from saved state or the intent. It wires up the ChartMenuView and the presenter and hands both
 * values to the presenter. onInstrumentSelected, the ChartListener callback, shows the instrument
 * in the chart view and loads its chart. The lifecycle methods mirror each other: onPause detaches
 * the chart view and unsubscribes the presenter, and onResume reattaches and, on the first resume
 * after creation or a pause, reports the current period. The period is written to the saved-state
 * bundle so a recreated activity reopens on it.
 */
package de.oblefen.net.common.ui.chart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.market.InstrumentLabels;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import chart.ChartListener;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import instrument.activity.InstrumentModule;

import javax.inject.Inject;

@SuppressLint("Registered")
public class ChartFullscreenActivity extends NavigationDrawerActivity implements ChartListener {

    DrawerLayout drawerLayout;

    @Inject
    ChartFullscreenPresenter presenter;

    ChartMenuView chartMenuView;

    TextView instrumentNameView;

    private UiInjector activityComponent;
    /**
     * Starts true so the first onResume reports the period. onPause sets it true again, so each
     * resume after a pause reports exactly once before onResume clears it.
     */
    private boolean shouldRestorePeriod = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and the bus from setRepository
        // are already set while the base class's onCreate runs.
        createNavigationConfig().injectChartFullscreen(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // May be null if the extra is missing; showInstrumentName tolerates that.
        Instrument instrument = intent.getParcelableExtra("ChartFullscreenActivity.CHART_INSTRUMENT_EXTRA_KEY");
        setContentView(R.layout.activity_chart_fullscreen);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        chartMenuView = (ChartMenuView) findViewById(R.id.chart_menu_view);
        instrumentNameView = (TextView) findViewById(R.id.instrument_name);
        chartMenuView.attachPresenter(true);
        chartMenuView.onCreate(savedInstanceState);
        presenter.attach(this);
        // After recreation the period comes from the bundle, and getInt yields 0 if the key is
        // absent. On a fresh launch it comes from the intent, defaulting to 999 when the extra is
        // missing.
        presenter.onInstrumentSelected(instrument, savedInstanceState != null
                ? savedInstanceState.getInt("ChartFullscreenActivity.PERIOD_EXTRA_KEY")
                : getIntent().getIntExtra("ChartFullscreenActivity.PERIOD_EXTRA_KEY", 999));
        presenter.subscribe();
        showInstrumentName(instrument);
    }

    @Override
    protected void onDestroy() {
        // The chart view is destroyed before the presenter is detached.
        super.onDestroy();
        chartMenuView.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        chartMenuView.onPause();
        chartMenuView.detachPresenter(false);
        presenter.unsubscribe();
        shouldRestorePeriod = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        chartMenuView.attachPresenter(false);
        chartMenuView.onResume();
        if (shouldRestorePeriod) {
            presenter.trackChartInteraction(chartMenuView.getCurrentChartPeriodSelection());
        }
        shouldRestorePeriod = false;
    }

    /**
     * The name is shown only if the instrument, its base data, a non-empty name and the view are
     * all present; otherwise the view keeps its layout-defined visibility.
     */
    private void showInstrumentName(Instrument instrument) {
        if (instrument != null) {
            BaseData baseData = instrument.baseData();
            if (baseData != null) {
                String instrumentName = baseData.name();
                if (!TextUtils.isEmpty(instrumentName) && instrumentNameView != null) {
                    instrumentNameView.setVisibility(View.VISIBLE);
                    instrumentNameView.setText(instrumentName);
                }
            }
        }
    }

    @Override
    public void onInstrumentSelected(Instrument instrument, int period) {
        chartMenuView.showInstrument(instrument);
        chartMenuView.loadChartWithOptions(instrument, period, false, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads from the bundle.
        outState.putInt("ChartFullscreenActivity.PERIOD_EXTRA_KEY", chartMenuView.getCurrentChartPeriodSelection());
        chartMenuView.saveState(outState);
    }

    @Override
    protected void setupDrawerToggle() {
        super.setupDrawerToggle();
        // The title is taken from the intent's instrument; without one, the action bar title is
        // left unchanged.
        Instrument instrument = this.getIntent().getParcelableExtra("ChartFullscreenActivity.CHART_INSTRUMENT_EXTRA_KEY");

        if (null != instrument) {
            String titleText = InstrumentLabels.instrumentLabel(this, instrument);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(titleText);
            }
        }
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
        return ServiceLocator.get(TabHost.class,
                ApplicationBase.getInstance(this).getTrackingComponent().getPortfolioTabs());
    }

    @Override
    public UiInjector createNavigationConfig() {
        // Built once and cached. onCreate is the first caller, so every later call returns that
        // same component.
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this)).build();
        }
        return activityComponent;
    }

    @Override
    public void refresh() {
        chartMenuView.refresh();
    }

    /**
     * Dagger runs injected methods after injected fields; this one stores the bus in the inherited
     * actionDispatcher field.
     */
    @Inject
    protected void setRepository(RxBus repository) {
        this.actionDispatcher = repository;
    }
}
