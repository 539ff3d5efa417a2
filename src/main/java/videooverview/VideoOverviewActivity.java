/*
 * Hosts the video overview screen. onCreate builds a VideoOverviewPresenter from the app
 * component's services, inflates the layout with its drawer, places an AutoPlayable fragment in
 * the fragment container and attaches the presenter, which onDestroy detaches again. The base
 * activity reads the presenter, the drawer, the lazily built injector and the tab host through the
 * overridden getters.
 */
package videooverview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.base.BaseActivity2;
import app.core.ServiceLocator;
import app.holder.AnalysisEvent;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponent;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import videolist.AutoPlayable;

/**
 * Video overview: the general video list under the drawer and toolbar. Pull to refresh reloads
 * the list.
 */
@SuppressLint("Registered")
public class VideoOverviewActivity extends BaseActivity2 {

    VideoOverviewPresenter presenter;
    DrawerLayout drawerLayout;
    private UiInjector component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No injector serves this screen, so the presenter and the bus come from the app component
        // before super.onCreate, like the injected screens.
        AppComponent appComponent = ApplicationBase.getInstance(this).getAppComponent();
        // The image loader getter supplies the bus, which is kept in actionDispatcher and handed
        // to the presenter as its event bus, so onRefresh posts on the same bus the presenter
        // holds.
        actionDispatcher = appComponent.getImageLoader();
        presenter = new VideoOverviewPresenter(appComponent.getStringProvider(), appComponent.getAccountService(),
                appComponent.getEventTracker(), actionDispatcher, appComponent.getPriceSubject());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_overview);
        drawerLayout = findViewById(R.id.drawer_layout);
        // This runs only on first creation. After a recreation the fragment manager restores the
        // AutoPlayable itself, and replacing it again would discard the restored fragment and its
        // state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new AutoPlayable())
                    .commit();
        }
        // The presenter is attached last, after the layout and drawer exist.
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The base refresh runs first, then a new AnalysisEvent goes out on the bus.
        actionDispatcher.post(new AnalysisEvent());
    }

    @Override
    public UiInjector createNavigationConfig() {
        // The component is built on the first call and cached, so every later call returns the
        // same instance.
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
        // The tab host is looked up on every call, unlike the cached injector.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getAppComponent().getSearchIndex());
    }
}
