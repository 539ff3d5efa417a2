/*
 * Navigation-drawer activity that shows an integration dialog fragment for a URL passed in its
 * launching intent. It builds its injector component on first use, injects itself, lays out the
 * drawer and then attaches the presenter. Each resume tracks the click tracking URL from the
 * intent and puts a fresh dialog fragment into the holder view. Each pause removes that fragment
 * again, so the dialog is attached only while the activity is in the foreground.
 */
package de.oblefen.net.common.ui.integrationdialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.fragment.factory.FragmentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.util.tracking.UrlTracker;
import instrument.activity.InstrumentModule;
import integration.IntegrationActivityPresenter;

import javax.inject.Inject;

@SuppressLint("Registered")
public class IntegrationActivity extends NavigationDrawerActivity {

    @Inject IntegrationActivityPresenter presenter;
    @Inject FragmentFactory             fragmentFactory;

    DrawerLayout    drawerLayout;
    private androidx.fragment.app.DialogFragment integrationFragment;
    private UiInjector component;

    @Nullable
    private String getClickmeterTrackingUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the extra was never put into the intent, so callers
            // can receive null here as well as when there is no intent.
            return intent.getStringExtra("IntegrationActivity.CLICKMETER_TRACKING_URL_EXTRA_KEY");
        }
        return null;
    }

    @Nullable
    private String getIntegrationUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra("IntegrationActivity.INTEGRATION_URL_INTENT_EXTRA_KEY");
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter, fragmentFactory and actionDispatcher are set
        // before any base class code runs.
        createNavigationConfig().injectIntegration(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Attaching comes last, so the presenter works with a view whose layout is set and whose
        // drawerLayout is already found.
        presenter.attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (integrationFragment != null) {
            // Removes the fragment saved in onResume. The field still holds the detached fragment
            // until the next resume replaces it with a new one.
            getSupportFragmentManager().beginTransaction().remove(integrationFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking runs on every resume, not only on first start, so returning to the activity
        // tracks the URL again.
        UrlTracker.trackUrl(getClickmeterTrackingUrl());
        // A new dialog fragment is built on each resume from the current intent's URL, which is
        // null when the extra is absent.
        integrationFragment = fragmentFactory.integrationDialog(getIntegrationUrl());
        getSupportFragmentManager().beginTransaction().replace(R.id.integration_fragment_holder, integrationFragment).commit();
    }

    @Inject
    protected void injectDependency( RxBus bus) {
        // actionDispatcher is declared in a base class. The injector calls this method, so the bus
        // is in place once injectIntegration returns.
        this.actionDispatcher = bus;
    }

    /** Builds the activity component once and caches it. */
    @Override
    public UiInjector createNavigationConfig() {
        // onCreate calls this before super.onCreate, so the component exists, built from the
        // application's app component plus an InstrumentModule for this activity, before base code
        // can ask for it.
        UiInjector component = this.component;
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return this.component = component;
    }

    /**
     * returns the DrawerLayout in the activity layout.
     */
    @NonNull
    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public TabHost getMenuDataProvider() {
        // Looks up the TabHost through the service locator, keyed with the range tabs of the
        // application's chart component. The result is marked nullable.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }
}
