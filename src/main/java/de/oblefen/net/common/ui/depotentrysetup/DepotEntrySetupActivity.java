/*
 * Screen for adding an instrument to a depot. The user picks a depot and an exchange listing,
 * enters a buying date, price and amount, and submits. onCreate injects dependencies, binds the
 * views and listeners, and passes the presenter a flag read from the intent. onResume hands the
 * DepotTradePresenter the depot, depot instrument and instrument from the intent, then adds text
 * watchers. From then on, spinner selections, date picks and edits flow to the presenter, and the
 * presenter answers through the DepotView setters. Result codes tell the caller whether an order
 * went through: RESULT_OK after a successful order and RESULT_CANCELED otherwise.
 */
package de.oblefen.net.common.ui.depotentrysetup;

import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.Pair2;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.fragment.factory.FragmentFactory;
import io.reactivex.functions.Consumer;
import app.holder.AnalysisEvent;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation.Navigator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import depot.view.DepotTradePresenter;
import depot.view.DepotView;
import instrument.activity.InstrumentModule;
import ui.widgets.DatePickerFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("Registered")
public class DepotEntrySetupActivity extends NavigationDrawerActivity implements DepotView {

    @Inject
    DepotTradePresenter presenter;

    /**
     * Used only by showDatePicker to create the picker fragment.
     */
    @Inject
    FragmentFactory datePickerFactory;

    private UiInjector component;

    /**
     * Created on the first setDepotNames call and reused after that.
     */
    private ArrayAdapter<String> depotAdapter;
    /**
     * Created on the first setExchanges call around that call's list.
     */
    private DepotExchangeAdapter exchangeAdapter;

    DrawerLayout drawerLayout;

    TextView instrumentName;

    Spinner depotSpinner;

    Spinner exchangeSpinner;

    TextView exchangeDateView;

    TextView exchangeValueView;

    EditText buyingDateEdit;

    TextInputLayout buyingPriceLabel;

    EditText buyingPriceEdit;

    TextInputLayout amountLabel;

    EditText amountEdit;

    TextInputLayout worthLabel;

    EditText worthEdit;

    FloatingActionButton fab;

    CardView amountContainer;

    TextView loginHintView;

    NestedScrollView scrollContainer;

    /**
     * Read from resources in onCreate. When it is non-empty it replaces the currency passed to
     * setPriceAndCurrency in the worth hint.
     */
    private String currencyText;

    @Inject
    protected void injectBus(RxBus rxBus) {
        this.actionDispatcher = rxBus;
    }

    /**
     * After the base refresh, an AnalysisEvent is posted on the bus, which relies on injectBus
     * having set actionDispatcher.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        actionDispatcher.post(new AnalysisEvent());
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    /**
     * Retry action of the loading-failure snackbar: it asks the presenter to request login, then
     * runs init again with the intent data.
     */
    private void onRetryClicked(View view) {
        presenter.requestLogin();
        loadIntentData();
    }

    private void onBuyingDateClicked(View view) {
        showDatePicker();
    }

    private void onSubmitClicked(View view) {
        submitOrder();
    }

    /**
     * Three parcelable extras are read on every onResume and on every retry. A missing extra
     * arrives as null and is passed to init unchanged.
     */
    private void loadIntentData() {
        Depot initialDepot = getIntent().getParcelableExtra("DepotEntrySetupActivity.DEPOT_EXTRA_KEY");
        DepotInstrument initialDepotInstrument = getIntent().getParcelableExtra("DepotEntrySetupActivity.DEPOT_INSTRUMENT_EXTRA_KEY");
        Instrument instrument = getIntent().getParcelableExtra("DepotEntrySetupActivity.INSTRUMENT_EXTRA_KEY");
        presenter.init(initialDepotInstrument, initialDepot, instrument);
    }

    @Override
    public void setDepotNames(List<String> depots) {
        if (depotAdapter == null) {
            depotAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
            depotSpinner.setAdapter(depotAdapter);
        }

        // Clearing first makes each call replace the depot list rather than append to it.
        depotAdapter.clear();
        depotAdapter.addAll(depots);
        depotAdapter.notifyDataSetChanged();
    }

    public void showDatePicker() {

        // The picker opens at the presenter's current order date, given in milliseconds, and the
        // chosen date goes back to onBuyingDateChanged.
        DatePickerFragment datePickerFragment = datePickerFactory.datePickerFragmentFromMillis(presenter.getOrderDate().getTime(), null, null);
        datePickerFragment.setDateCallback(new Consumer<Date>() {
            @Override
            public void accept(Date date) {
                presenter.onBuyingDateChanged(date);
            }
        });
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * The presenter is told the index first. After that, the pair's first value is written into
     * the closed spinner's visible child.
     */
    public void onExchangeSelected(AdapterView<?> parent, int position) {
        presenter.onListingSelected(position);
        Pair2<String, String> item = exchangeAdapter.getItem(position);

        if (item != null) {
            String itemToDisplay = item.getFirst();
            TextView selectedTextView = null;
            // The cast can fail because getView in DepotExchangeAdapter may return an image layout
            // instead of a TextView. The exception is swallowed, and the view is left as it is.
            try {
                selectedTextView = (TextView) parent.getChildAt(0);
            } catch (Exception ignored) {
            }

            if (selectedTextView != null && !TextUtils.isEmpty(itemToDisplay)) {
                selectedTextView.setText(itemToDisplay);
            }
        }
    }

    @Override
    public void showOrderError() {
        // Indefinite snackbar whose action resubmits straight through the presenter instead of
        // reloading.
        Snackbar.make(instrumentName, R.string.activity_depot_entry_setup_order_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.activity_depot_entry_setup_retry_data_loading, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.submitOrder();
                    }
                }).show();
    }

    @Override
    public void setQuantityVisible(boolean visible) {
        amountContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The worth field shows the price with the given number of decimal digits. The hint's
     * placeholder gets currencyText when that is non-empty, otherwise the given currency, or ""
     * when both are empty.
     */
    @Override
    public void setPriceAndCurrency(int decimals, double price, String currency) {
        worthEdit.setText(NumberFormatter.formatWithDigits(decimals, price));
        if (!TextUtils.isEmpty(currencyText)) {
            worthLabel.setHint(String.format(getString(R.string.activity_depot_entry_setup_label_buying_worth), currencyText));
        } else {
            worthLabel.setHint(String.format(getString(R.string.activity_depot_entry_setup_label_buying_worth),
                    TextUtils.isEmpty(currency) ? "" : currency));
        }
    }

    @Override
    public void setQuote(int decimals, double quote, String currency) {
        String rawValue = NumberFormatter.formatWithDigits(decimals, quote);

        // Once onResume has added its watcher, this setText also fires the price watcher, so
        // onPriceChanged sees programmatic values as well.
        buyingPriceEdit.setText(rawValue);
        buyingPriceLabel.setHint(String.format(getString(R.string.activity_depot_entry_setup_label_buying_price),
                TextUtils.isEmpty(currency) ? "" : currency));
    }

    @Override
    public void refresh() {
        // Also shown by showExchangesError and showLoadError. It stays until dismissed or until
        // the retry action reloads.
        Snackbar.make(instrumentName, R.string.activity_depot_entry_setup_loading_failed, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.activity_depot_entry_setup_retry_data_loading, v -> onRetryClicked(v)).show();
    }

    @Override
    public void setInstrumentInfo(int decimals, Date date, final double priceAtDate, final String currency) {
        // A null date hides both info views and leaves their old text in place.
        if (date == null) {
            exchangeDateView.setVisibility(View.GONE);
            exchangeValueView.setVisibility(View.GONE);
            return;
        }

        // The value text is the formatted price followed by a space and the currency, or the price
        // alone when the currency is empty.
        String itemToDisplay = NumberFormatter.formatWithDigits(decimals, priceAtDate);

        String currencyString = !TextUtils.isEmpty(currency) ? " " + currency : "";
        itemToDisplay += currencyString;
        String dateToDisplay = DateFormatter.formatDate(date);
        exchangeDateView.setText(dateToDisplay);
        exchangeDateView.setVisibility(View.VISIBLE);
        exchangeValueView.setText(itemToDisplay);
        exchangeValueView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectDepot(int selectedIndex) {
        // The null check covers calls made before onCreate has bound the spinner; passing false
        // means no animation.
        if (depotSpinner != null) {
            depotSpinner.setSelection(selectedIndex, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result for request 1 or 2 closes this screen as cancelled too. Request 2 is
        // the registration started by showNoDepot. A cancelled login, request 3, does not match
        // either check, so the screen stays open.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
        }

        if (requestCode == 2 && resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createNavigationConfig().injectDepotEntrySetup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depot_entry_setup);
        presenter.attach(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        instrumentName = findViewById(R.id.instrument_name);
        depotSpinner = findViewById(R.id.depot_selection);
        exchangeSpinner = findViewById(R.id.exchange_selection);
        exchangeDateView = findViewById(R.id.exchange_quote_info_date);
        exchangeValueView = findViewById(R.id.exchange_quote_info_value);
        buyingDateEdit = findViewById(R.id.buying_date);
        buyingPriceLabel = findViewById(R.id.buying_price_label);
        buyingPriceEdit = findViewById(R.id.buying_price);
        amountLabel = findViewById(R.id.amount_label);
        amountEdit = findViewById(R.id.amount);
        worthLabel = findViewById(R.id.worth_label);
        worthEdit = findViewById(R.id.worth);
        fab = findViewById(R.id.fab);
        amountContainer = findViewById(R.id.amount_container);
        loginHintView = findViewById(R.id.tv_web_user_login_hint);
        scrollContainer = findViewById(R.id.nsv_container);

        // A depot selection goes straight to the presenter by index. An exchange selection goes
        // through onExchangeSelected, which also updates the displayed text.
        depotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onDepotSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onExchangeSelected(parent, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        buyingDateEdit.setOnClickListener(v -> onBuyingDateClicked(v));
        fab.setOnClickListener(v -> onSubmitClicked(v));

        currencyText = getResources().getString(R.string.activity_depot_entry_setup_currency);
        // The extra defaults to false when the launching intent does not carry it.
        presenter.setSubmitOnLoad(getIntent().getBooleanExtra("DepotEntrySetupActivity.SHOW_LOGIN_REGISTER_KEY", false));
        applyHorizontalMargin(scrollContainer, R.dimen.tablet_landscape_depot_entry_setup_sell_margin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadIntentData();

        // The watchers forward the final text after every change, including text set by setQuote,
        // setAmount and setQuantity; a null Editable is passed on as null.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onAmountChanged(s == null ? null : s.toString());
            }
        });

        buyingPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onPriceChanged(s == null ? null : s.toString());
            }
        });
    }

    @Override
    public void showOrderSuccess() {
        Snackbar.make(instrumentName, R.string.activity_depot_entry_setup_order_finished, Snackbar.LENGTH_INDEFINITE).show();
        // RESULT_OK is set at once, while finish is delayed 500 ms through the name view's handler
        // so the success snackbar is briefly visible.
        setResult(RESULT_OK);
        instrumentName.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void setExchanges(List<Pair2<String, String>> isinsAndImages) {

        if (exchangeAdapter == null) {
            // ArrayAdapter keeps the list it is built with as its own storage. That is why the
            // copy below is needed: without it, clear would empty the caller's list and addAll
            // would then add nothing.
            exchangeAdapter = new DepotExchangeAdapter(this, R.layout.support_simple_spinner_dropdown_item, isinsAndImages);
            exchangeSpinner.setAdapter(exchangeAdapter);
        }

        ArrayList<Pair2<String, String>> copy = new ArrayList<>(isinsAndImages);
        exchangeAdapter.clear();
        exchangeAdapter.addAll(copy);
    }

    @Override
    public void selectListing(int selectedIndex) {
        if (exchangeSpinner != null) {
            exchangeSpinner.setSelection(selectedIndex, false);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setLoading2(boolean visible) {
        // GONE removes the button from the layout, unlike the INVISIBLE used on the sell screen.
        fab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditable(final boolean editable) {
        // Only the depot spinner is locked; the exchange spinner and the edit fields stay
        // editable.
        depotSpinner.setEnabled(editable);
    }

    @Override
    public void setName(final String name) {
        instrumentName.setText(name);
    }

    @Override
    public void setLoading(boolean loading) {
        // The same decision as on the sell screen, except that any other depot type, or no
        // selected depot, never leaves. For example, type 1 with loading false goes home and
        // finishes, type 3 with loading false stays, and type 3 with loading true leaves.
        setResult(RESULT_CANCELED);
        boolean setTabToPortfolio = loading;

        if (presenter.getSelectedDepot() != null) {
            switch (presenter.getSelectedDepot().type()) {
                case 1:
                case 2:
                    setTabToPortfolio = !loading;
                    break;
                case 3:
                case 4:
                    break;
                default:
                    setTabToPortfolio = false;
            }
        } else {
            setTabToPortfolio = false;
        }

        if (setTabToPortfolio) {
            navigateToHome();
            finish();
        }
    }

    @Override
    public void setSignedIn(final boolean signedIn) {
        // When the flag is true, the hint is shown and a tap starts login with request code 3;
        // when it is false, the hint is hidden.
        if (signedIn) {
            loginHintView.setVisibility(View.VISIBLE);
            loginHintView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    Navigator.startLoginForResult(DepotEntrySetupActivity.this, 3);
                }
            });
        } else {
            loginHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public void setAmount(int digits, double amount) {
        amountEdit.setText(NumberFormatter.formatWithDigits(digits, amount));
    }

    @Override
    public void showExchangesError() {
        refresh();
    }

    @Override
    public void setQuantity(final double fractionDigits) {
        // Writes the value into amountEdit through NumberFormatter, which fires the amount
        // watcher.
        NumberFormatter.setEditTextValue(amountEdit, fractionDigits);
    }

    @Override
    public void showLoadError() {
        refresh();
    }

    @Override
    public void setBuyingDate(Date buyingDate) {
        String asString = DateFormatter.formatDateForInput(buyingDate);
        buyingDateEdit.setText(asString);
    }

    @Override
    public void showNoDepot() {
        // Uses request code 2, so a cancelled registration also closes this screen in
        // onActivityResult.
        Navigator.startRegisterForResult(this, 2);
    }

    @Override
    public void showLoginPrompt() {
        Navigator.startLoginForResult(this, 3);
    }

    @Override
    public String getBuyingPriceText() {
        // Returns "" instead of null when the field's editable is null.
        return amountEdit.getText() != null ? amountEdit.getText().toString() : "";
    }

    @Override
    public String getAmountText() {
        return buyingPriceEdit.getText() != null ? buyingPriceEdit.getText().toString() : "";
    }

    /**
     * Also reached from the floating button through onSubmitClicked.
     */
    public void submitOrder() {
        presenter.submitOrder();
    }

    @Override
    public UiInjector createNavigationConfig() {
        // Builds the component once and caches it; onCreate injects from the same instance that
        // the navigation base obtains.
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
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }
}
