/*
 * Shows the news overview as a tabbed screen with a navigation drawer, and ties a lazily built
 * injection component, a presenter and the app bar to the pull-to-refresh control inherited from
 * TabbedNewsActivity. onCreate injects before calling super.onCreate, so presenter and
 * actionDispatcher are set before any base-class setup and before presenter.attach. While resumed,
 * the activity listens to app bar offset changes and enables swipe refresh only when the bar is
 * fully expanded, unless setRefreshEnabled(false) was called. Each refresh posts an AnalysisEvent
 * on the injected RxBus, and OverviewFragmentAdapter supplies the pager content.
 */
package de.oblefen.net.common.ui.news.overview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.holder.AnalysisEvent;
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

import ui.overview.NewsOverviewPresenter;
import ui.overview.OverviewFragmentAdapter;

@SuppressLint("Registered")
public class NewsOverviewActivity extends TabbedNewsActivity implements
        AppBarLayout.OnOffsetChangedListener {

    @Inject
    NewsOverviewPresenter presenter;
    DrawerLayout drawerLayout;
    AppBarLayout appBarLayout;
    private UiInjector component;
    /**
     * Remembers an explicit setRefreshEnabled(false) so that onOffsetChanged does not turn refresh
     * back on when the app bar expands; it is false by default.
     */
    private boolean refreshDisabled;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes first; createNavigationConfig builds the component on its first call and
        // caches it.
        createNavigationConfig().injectNewsOverview(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_overview);
        drawerLayout = findViewById(R.id.drawer_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        // The presenter is attached after the views are looked up, and onDestroy detaches it.
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // The flag is recorded before delegating, so the next offset change already respects it.
        refreshDisabled = !enabled;
        super.setRefreshEnabled(enabled);
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {
        // Pull-to-refresh is only allowed while the app bar is fully expanded
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null && !refreshDisabled) {
            // An offset of 0 means fully expanded, so refresh is enabled there; for example, an
            // offset of -40 after the bar scrolls up gives setEnabled(false).
            swipeRefreshLayout.setEnabled(i == 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            // The listener is removed here and re-added in onResume, so it is registered only
            // while the activity is in the foreground and never twice.
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // actionDispatcher is not null-checked here, so injection must have run before any refresh.
        actionDispatcher.post(new AnalysisEvent());
    }

    @Override
    protected TabPagerAdapter createPagerAdapter() {
        return new OverviewFragmentAdapter(this, getSupportFragmentManager());
    }

    @Inject
    protected void injectEventBus(final RxBus eventBus) {
        this.actionDispatcher = eventBus;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // The component is built once and cached, so repeated calls return the same instance.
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
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getAppComponent().getSearchIndex());
    }

    @Override
    public boolean isTaskRoot() {
        // Always reports being the task root, whatever the real back stack holds.
        return true;
    }
}
