/*
 * Screen for selling part of a depot position. onCreate injects dependencies through the cached
 * component, binds the views and attaches the FavouritesPresenter. onResume reads the instrument
 * and depot from the launching intent, shows the name and hands both to the presenter. The
 * presenter then drives the screen through the FavouritesView callbacks: it fills the edit fields,
 * toggles the button, posts error snackbars and finishes with a result. A click on the button
 * sends three field texts back to placeSellOrder. Injection runs before super.onCreate, and the
 * views are looked up before attach.
 */
package de.oblefen.net.common.ui.depotentrysell;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.favourite.FavouritesPresenter;
import app.favourite.FavouritesView;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;

import javax.inject.Inject;

@SuppressLint("Registered")
public class DepotEntrySellActivity extends NavigationDrawerActivity implements FavouritesView, View.OnClickListener {

    /**
     * Intent extra key for the DepotInstrument parcelable read in onResume; whoever starts this
     * screen must put the extra under this exact string.
     */
    private static final String DEPOT_INSTRUMENT_KEY = "DepotEntrySellActivity.DEPOT_INSTRUMENT_KEY";
    /**
     * Intent extra key for the Depot parcelable; a missing extra yields a null depot, which
     * setLoading handles as its own case.
     */
    private static final String DEPOT_KEY = "DepotEntrySellActivity.DEPOT_KEY";
    /**
     * Reassigned from the intent on every onResume, so it always reflects the current launching
     * intent.
     */
    private Depot depot;

    /**
     * Built lazily by createNavigationConfig and reused on every later call.
     */
    private UiInjector component;

    /**
     * Set during onCreate, either by the component or through DepotEntrySellInjector.setPresenter;
     * getPresenter also returns it as the menu presenter.
     */
    @Inject
    FavouritesPresenter presenter;

    DrawerLayout drawerLayout;

    TextView instrumentName;

    EditText currentAmountEdit;

    EditText amountToSellEdit;

    EditText currentCourseEdit;

    EditText priceOfSaleEdit;

    FloatingActionButton fab;

    NestedScrollView scrollContainer;

    @Inject
    protected void injectBus(RxBus rxBus) {
        // actionDispatcher is a field of the base activity, so it is set through this method rather than by
        // field injection.
        this.actionDispatcher = rxBus;
    }

    /**
     * Writes the name only when it is present and non-empty, otherwise the layout's own text
     * stays. The click listener is registered in every case, so the button sends orders only after
     * the first onResume.
     */
    private void setupInstrument(DepotInstrument depotInstrument) {
        if (depotInstrument != null) {
            String name = depotInstrument.name();
            if (!TextUtils.isEmpty(name)) {
                instrumentName.setText(name);
            }
        }

        fab.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter's setters map onto the edit fields as follows: amount to currentAmountEdit,
     * price to currentCourseEdit, description to amountToSellEdit and value to priceOfSaleEdit.
     * onClick reads three of these back.
     */
    @Override
    public void setAmountText(String text) {
        currentAmountEdit.setText(text);
    }

    @Override
    public void setPriceText(String text) {
        currentCourseEdit.setText(text);
    }

    @Override
    public void setAmountDescription(String text) {
        amountToSellEdit.setText(text);
    }

    @Override
    public void setValueText(String text) {
        priceOfSaleEdit.setText(text);
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so the form does not shift when it
     * toggles.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void setPriceVisible(boolean showSellButton) {
        fab.setVisibility(showSellButton ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Posted to the root view so the snackbar is shown on the UI thread; reset shows the fetch
     * error and showError shows the sell error.
     */
    @Override
    public void reset() {
        rootView.post(this::showFetchError);
    }

    @Override
    public void showError() {
        rootView.post(this::showSellError);
    }

    /**
     * RESULT_CANCELED is recorded on every call, and then the code decides whether to go home and
     * finish. For depot type 1 or 2 that happens when loading is false; for type 3 or 4 it happens
     * when loading is true. For any other type, or for no depot, it always happens. For example,
     * type 2 with loading true keeps the screen open.
     */
    @Override
    public void setLoading(boolean loading) {
        setResult(Activity.RESULT_CANCELED);
        boolean setTabToPortfolio = loading;

        if (depot != null) {
            switch (depot.type()) {
                case 1:
                case 2:
                    setTabToPortfolio = !loading;
                    break;
                case 3:
                case 4:
                    break;
                default:
                    setTabToPortfolio = true;
            }
        } else {
            setTabToPortfolio = true;
        }

        if (setTabToPortfolio) {
            navigateToHome();
            finish();
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter and bus are already set when the
        // base activity's onCreate runs.
        createNavigationConfig().injectDepotEntrySell(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depot_entry_sell);
        drawerLayout = findViewById(R.id.drawer_layout);
        instrumentName = findViewById(R.id.instrument_name);
        currentAmountEdit = findViewById(R.id.edt_current_amount_value);
        amountToSellEdit = findViewById(R.id.edt_amount_to_sell_value);
        currentCourseEdit = findViewById(R.id.current_course_value);
        priceOfSaleEdit = findViewById(R.id.price_of_sale_label);
        fab = findViewById(R.id.fab);
        scrollContainer = findViewById(R.id.nsv_container);

        presenter.attach(this);
        // Uses the same margin dimension as the setup screen.
        applyHorizontalMargin(scrollContainer, R.dimen.tablet_landscape_depot_entry_setup_sell_margin);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both extras are reread on every resume, and a missing one comes back as null, which is
        // passed on unchanged.
        DepotInstrument depotInstrument = getIntent().getParcelableExtra(DEPOT_INSTRUMENT_KEY);
        depot = getIntent().getParcelableExtra(DEPOT_KEY);
        setupInstrument(depotInstrument);

        presenter.setInstrumentAndDepot(depotInstrument, depot);
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds the component once, from the application's app component and an InstrumentModule
     * bound to this activity. Both injection and the navigation base use the same instance.
     */
    @Override
    public UiInjector createNavigationConfig() {
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this)
                            .getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }

        return component;
    }

    @Override
    public TabHost getMenuDataProvider() {
        // The TabHost is looked up in the ServiceLocator under the chart component's range tabs.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }

    @Override
    public void setSellEnabled(boolean cancel) {
        // true gives RESULT_CANCELED, false (the order went through) gives RESULT_OK.
        setResult(cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onClick(View view) {
        // The argument order is price of sale, amount to sell, current course.
        presenter.placeSellOrder(
                priceOfSaleEdit.getText().toString(),
                amountToSellEdit.getText().toString(),
                currentCourseEdit.getText().toString());
    }

    /**
     * Long snackbar on the root view. It is reached only through reset, while showSellError is
     * reached only through showError.
     */
    private void showFetchError() {
        Resources resources = getResources();
        Snackbar.make(rootView, resources.getString(R.string.activity_depot_entry_sell_error), Snackbar.LENGTH_LONG).show();
    }

    private void showSellError() {
        Resources resources = getResources();
        Snackbar.make(rootView, resources.getString(R.string.activity_depot_entry_sell_error_sell), Snackbar.LENGTH_LONG).show();
    }
}
