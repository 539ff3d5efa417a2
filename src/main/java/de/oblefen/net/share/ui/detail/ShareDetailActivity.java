/*
 * Hosts the share detail screen: it builds a dependency graph for itself, injects its presenter
 * and event bus, lays out the detail view and attaches the presenter. Tab helpers come from
 * ServiceLocator, keyed by the notification detail tabs of the application's news component.
 * ShareVerticalTableFragment injects itself through createNavigationConfig, so it shares the graph
 * cached here.
 */
package de.oblefen.net.share.ui.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.di7.AppGraph;
import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;
import instrument.activity.InstrumentModule;
import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;
import app.sharedetail.ShareDetailPagerAdapter;
import app.sharedetail.ShareDetailViewModel;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import javax.inject.Inject;

@SuppressLint("Registered")
public class ShareDetailActivity extends TalraRenActivity<Object> {

    @Inject
    ShareDetailViewModel presenter;
    private AppGraph component;
 DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and the event bus are already set
        // when the base class starts.
        createNavigationConfig().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_detail);

        drawerLayout = findViewById(R.id.drawer_layout);

        // Attached last, once the layout and drawer exist.
        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new ShareDetailPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        // The value reported as the chart type id is the page limit of the detail tabs'
        // LimitedTabPager.
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getNewsComponent().getNotificationDetailTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return ServiceLocator.get(FabBinder.class, ApplicationBase.getInstance(this).getNewsComponent().getNotificationDetailTabs());
    }

    @Override
    public AppGraph createNavigationConfig() {
        // Built on the first call and reused afterwards, so onCreate and every fragment that calls
        // this share one graph instance.
        if (component == null) {
            component = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        return component;
    }

    @Inject
    protected void injectTracker(RxBus eventBus) {
        // Stores the bus in the inherited actionDispatcher field.
        this.actionDispatcher = eventBus;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        // Null until onCreate has run setContentView and the lookup.
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getNewsComponent().getNotificationDetailTabs());
    }
}
