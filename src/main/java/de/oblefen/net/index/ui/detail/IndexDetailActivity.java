/*
 * Detail screen for an index instrument on top of TalraRenActivity. onCreate first builds or
 * reuses the activity component and lets it inject the presenter and the RxBus, then inflates the
 * layout, picks up the drawer and attaches the presenter. The tab page limit and the menu data
 * both come from ServiceLocator, using the key that the push component's getIndexTabs returns.
 */
package de.oblefen.net.index.ui.detail;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.di5.ActivityComponent;
import app.injection.ActivityComponentImpl;

import indexdetail.IndexDetailAdapter;
import indexdetail.IndexDetailPresenter;

import instrument.activity.InstrumentModule;

import app.instrument.TalraRenActivity;
import app.instrument.InstrumentPresenter;

import javax.inject.Inject;

import app.notifications.FabBinder;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;

import app.paging.TabPagerAdapter;

public class IndexDetailActivity extends TalraRenActivity<Object> {

    private ActivityComponent activityComponent;

    @Inject
    IndexDetailPresenter presenter;

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and actionDispatcher are already set
        // when the base class and the later steps run.
        createNavigationConfig().injectIndexDetailActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_detail);
        // This is only set after setContentView, so getDrawerLayout returns null until then.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        presenter.attach(this);
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new IndexDetailAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        LimitedTabPager limitedTabPager = ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getPushComponent().getIndexTabs());
        return limitedTabPager.getPageLimit();
    }

    @Override
    protected InstrumentPresenter<Object> getDetailPresenter() {
        return presenter;
    }

    @Override
    protected FabBinder getChartPresenter() {
        return null;
    }

    @Override
    public ActivityComponent createNavigationConfig() {
        // The component is built once and cached, so later calls return the same instance rather
        // than a new graph with another InstrumentModule.
        final ActivityComponent component = activityComponent != null ? activityComponent :
                ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        activityComponent = component;
        return activityComponent;
    }

    @Inject
    protected void injectNavigationHelper(RxBus navigationHelper) {
        // Injection calls this to put the RxBus into the inherited actionDispatcher field.
        this.actionDispatcher = navigationHelper;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getPushComponent().getIndexTabs());
    }
}
