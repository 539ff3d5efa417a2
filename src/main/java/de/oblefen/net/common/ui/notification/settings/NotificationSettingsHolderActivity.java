/*
 * Hosts NotificationSettingsFragment inside a navigation drawer screen and supplies it with the
 * depot detail passed in the launching intent. Injection through a lazily built component runs
 * before super.onCreate. The fragment is added only on first creation, then the store is attached
 * and the drawer toggle set up.
 */
package de.oblefen.net.common.ui.notification.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonDepotDetail;

import javax.inject.Inject;

import settings.NotificationSettingsStore;

@SuppressLint("Registered")
public class NotificationSettingsHolderActivity extends NavigationDrawerActivity {

    @Inject
    NotificationSettingsStore presenter;

    DrawerLayout drawerLayout;

    private UiInjector component;

    public JsonDepotDetail getDepotDetail() {
        Intent intent = getIntent();
        if (intent != null) {
            // The fragment reads this through its own getDepotDetail; the result is null when the
            // extra is absent.
            return intent.getParcelableExtra("NotificationSettingsHolderActivity.DEPOT_DETAIL_EXTRA");
        }
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        createNavigationConfig().injectNotificationSettingsHolder(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings_holder);
        drawerLayout = findViewById(R.id.drawer_layout);
        // On recreation the fragment manager restores the fragment itself, so skipping this avoids
        // stacking a second one over it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.notification_settings_container, new NotificationSettingsFragment())
                    .commit();
        }
        presenter.attach(this);
        setupDrawerToggle();
    }

    @Inject
    protected void injectEventBus(final RxBus eventBus) {
        this.actionDispatcher = eventBus;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // Built once and cached for later calls.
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
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }
}
