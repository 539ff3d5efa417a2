/*
 * Tabbed activity that shows the chart overview, with tabs created by ChartFactory and a presenter
 * attached after the layout is set. The injection component is built once and cached, so injection
 * in onCreate and later callers share it. Presenter calls follow the lifecycle: onAppear on
 * resume, unsubscribe on pause and onDestroy on destroy. An optional title from the intent
 * replaces the action bar title.
 */
package de.oblefen.net.common.ui.chart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.TabbedNewsActivity;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;
import instrument.activity.InstrumentModule;
import chart.ChartFactory;
import chart.ChartOverviewPresenter;

import javax.inject.Inject;

@SuppressLint({"Registered"})
public class ChartOverviewActivity extends TabbedNewsActivity {

    DrawerLayout drawerLayout;
    AppBarLayout appBarLayout;
    @Inject ChartOverviewPresenter presenter;

    // Built lazily by createNavigationConfig and reused afterwards.
    private UiInjector injectionComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and actionDispatcher are already set while
        // the base class creates itself.
        createNavigationConfig().injectChartOverview(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chart_overview);

        // The views are looked up after setContentView, since before that they do not exist.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // Attaching happens only after layout and views are ready, so the presenter can use them
        // from onPresenterReady on.
        presenter.attach(this);
        presenter.onPresenterReady();
    }

    @Override
    protected void setupDrawerToggle() {
        super.setupDrawerToggle();

        // The title is applied only when the extra is present and non-empty, and only if there is
        // an action bar.
        CharSequence title = getIntent().getCharSequenceExtra("ChartOverviewActivity.DEPOT_TITLE_KEY");
        if (!TextUtils.isEmpty(title)) {
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setTitle(title);
            }
        }
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new ChartFactory(this, getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onAppear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Inject
    protected void injectTracker(RxBus tracker) {
        // The injected bus is kept in the inherited actionDispatcher field.
        actionDispatcher = tracker;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // The component combines the application component with an InstrumentModule bound to this
        // activity.
        if (injectionComponent == null) {
            injectionComponent = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return injectionComponent;
    }

    @Override
    public void refresh() {
        // nothing to do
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
        // The tab host comes from the ServiceLocator, built from the portfolio tabs of the
        // application's tracking component.
        return ServiceLocator.create(TabHost.class, ApplicationBase.getInstance(this).getTrackingComponent().getPortfolioTabs());
    }
}
