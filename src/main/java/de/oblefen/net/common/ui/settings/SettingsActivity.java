/*
 * Drawer activity that injects itself from a lazily built component, shows its layout and adds
 * SettingsFragment. It then attaches the settings presenter, which also serves as the drawer's
 * menu presenter.
 */
package de.oblefen.net.common.ui.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import javax.inject.Inject;

import settings.ui.SettingsPresenter;

/**
 * Drawer activity hosting the app settings (realtime quotes, tracking, automatic depot login).
 */
@SuppressLint("Registered")
public class SettingsActivity extends NavigationDrawerActivity {

    @Inject
    SettingsPresenter presenter;

    DrawerLayout drawerLayout;

    private UiInjector component;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and the bus are already set when
        // the base class sets itself up.
        createNavigationConfig().injectSettings(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings_holder);
        setTitle(R.string.label_settings);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and a replace would throw that one away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.notification_settings_container, new SettingsFragment())
                    .commit();
        }
        presenter.attach(this);
        // The drawer toggle is set up last, once the layout and drawerLayout exist.
        setupDrawerToggle();
    }

    @Inject
    protected void injectBus(final RxBus bus) {
        // The bus is stored in the inherited actionDispatcher field.
        this.actionDispatcher = bus;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // Built once and cached, so repeated calls return the same component.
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
        // The settings screen has no options menu of its own.
        return null;
    }
}
