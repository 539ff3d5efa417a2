/*
 * Shows notifications in tabs with a navigation drawer, and lets the delete-all menu action send a
 * filter value chosen by the current tab over the RxBus. Injection through a lazily built
 * component runs before super.onCreate; the presenter is attached afterwards, and the drawer
 * toggle is set up last. setupViewPager adds a page listener that updates deleteFilter, which
 * onOptionsItemSelected later reads. Refreshes post an AnalysisEvent, and
 * NotificationPresenterFactory supplies the pager pages.
 */
package de.oblefen.net.common.ui.notification.overview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.holder.AnalysisEvent;
import app.holder.IntHolder;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;
import app.navigation3.MainMenuPresenter;
import app.navigation3.TabbedNewsActivity;
import app.paging.TabPagerAdapter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import javax.inject.Inject;

import notification.NotificationOverviewPresenter;
import notification.NotificationPresenterFactory;

@SuppressLint("Registered")
public class NotificationOverviewActivity extends TabbedNewsActivity {

    @Inject
    NotificationOverviewPresenter presenter;

    DrawerLayout drawerLayout;
    private UiInjector component;

    /**
     * Starts at Integer.MAX_VALUE, the same value the first tab selects, so the first tab's
     * behaviour applies before any page change.
     */
    private int deleteFilter = Integer.MAX_VALUE;

    @Override
    protected void setupViewPager() {
        super.setupViewPager();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Each tab selects the filter that "delete all" is applied to
                switch (position) {
                    // Tab 0 maps to Integer.MAX_VALUE, and tabs 1, 2 and 3 map to -1, -3 and -2;
                    // any position past 3 keeps the previous value.
                    case 0:
                        deleteFilter = Integer.MAX_VALUE;
                        break;
                    case 1:
                        deleteFilter = -1;
                        break;
                    case 2:
                        deleteFilter = -3;
                        break;
                    case 3:
                        deleteFilter = -2;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        createNavigationConfig().injectNotificationOverview(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_overview);
        drawerLayout = findViewById(R.id.drawer_layout);
        presenter.attach(this);
        setupDrawerToggle();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_delete_all) {
            // refreshNotifications is also called only for the first tab's value; the IntHolder is
            // posted for every tab, so on tab 2 only IntHolder(-3) is sent.
            if (deleteFilter == Integer.MAX_VALUE) {
                presenter.refreshNotifications();
            }
            RxBus eventBus = this.actionDispatcher;
            // actionDispatcher is only set by injectEventBus, so the post is guarded against it
            // being null.
            if (eventBus != null) {
                eventBus.post(new IntHolder(deleteFilter));
            }
        }

        // The result comes from the superclass even for the delete-all item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Unlike the menu handler, this post has no null check and relies on injectEventBus having
        // run.
        actionDispatcher.post(new AnalysisEvent());
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new NotificationPresenterFactory(this, getSupportFragmentManager());
    }

    @Inject
    protected void injectEventBus(final RxBus eventBus) {
        this.actionDispatcher = eventBus;
    }

    @Override
    public UiInjector createNavigationConfig() {
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return component;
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
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getPortfolioComponent().getCryptoTabs());
    }

    @Override
    public boolean isTaskRoot() {
        // Reports itself as the task root unconditionally.
        return true;
    }
}
