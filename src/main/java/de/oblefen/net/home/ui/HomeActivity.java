/*
 * Hosts the home screen. onCreate lets a lazily cached HomeComponent act on the activity, inflates
 * the home layout, keeps the consent helper and the root content view, attaches the HomePresenter
 * and sets up the news pager with HomeTabsAdapter tabs. On each onResume it asks the consent
 * helper for a consent object bound to the content view and calls R on it when one is returned.
 * The page limit and menu data come from ServiceLocator lookups keyed by the analytics component's
 * currency-tab entry.
 */
package de.oblefen.net.home.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.news.NewsActivity;
import app.news.NewsPresenter;
import app.notifications.LimitedTabPager;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;

import com.sourcepoint.gdpr_cmplibrary.c0_2;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.home.R;

import app.injection.ActivityComponentImpl;
import homedi.HomeComponent;

import home.ui.HomePresenter;
import home.ui.HomeTabsAdapter;

import gdpr.GdprUtil;

import instrument.activity.InstrumentModule;

import javax.inject.Inject;

public class HomeActivity extends NewsActivity<Object> {

    @Inject
    HomePresenter presenter;

    ViewPager newsPager;
    DrawerLayout drawerLayout;

    private ViewGroup contentView;
    private GdprUtil consentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede presenter.attach below, which dereferences the @Inject presenter field.
        createNavigationConfig().injectHomeActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Stored in a field so that onResume, which always follows onCreate in the activity
        // lifecycle, can use it.
        consentManager = ApplicationBase.getInstance(this).getAppComponent().getSessionStore();
        // The window's root content container, handed to the consent helper on every resume.
        contentView = (ViewGroup) findViewById(android.R.id.content);

        drawerLayout = findViewById(R.id.drawer_layout);
        newsPager = findViewById(R.id.news_pager);

        presenter.attach(this);
        // Last, since getPager returns newsPager, which is assigned above.
        setupPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GdprUtil gdpr = consentManager;
        c0_2 consentLib = gdpr.createConsentManager(this, contentView);
        // A null result means there is nothing to run, so resume ends here.
        if (consentLib == null) {
            return;
        }
        consentLib.R();
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new HomeTabsAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getChartTypeId() {
        return ServiceLocator.get(LimitedTabPager.class, ApplicationBase.getInstance(this).getAnalyticsComponent().getCurrencyTabs()).getPageLimit();
    }

    @Override
    protected ViewPager getPager() {
        return newsPager;
    }

    @Override
    protected NewsPresenter<Object> getPresenter2() {
        return presenter;
    }

    private HomeComponent component;

    @Override
    public HomeComponent createNavigationConfig() {
        HomeComponent homeComponent = component;
        // Built on the first call and cached, so onCreate and FocusFragment's onCreate get the
        // same component.
        if (homeComponent == null) {
            homeComponent = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
        }
        component = homeComponent;
        return homeComponent;
    }

    @Inject
    protected void injectDataStore(RxBus dataStore) {
        this.actionDispatcher = dataStore;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabHost getMenuDataProvider() {
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getAnalyticsComponent().getCurrencyTabs());
    }
}
