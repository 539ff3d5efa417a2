/*
 * Screen for one price limit. onCreate injects the activity, binds the views, reads the extras and
 * wires every input to LimitsDetailPresenter. It then hands the presenter the limit, attaches the
 * view and starts the debounced load. The presenter answers through the DortaTixView callbacks,
 * which fill the fields, badge, spinner and save button; the binding flag keeps those writes from
 * coming back as edits. A save or delete ends with RESULT_OK and finish, and most failures show a
 * snackbar on rootView.
 */
package dortatix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.core.AlertDialogs;
import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.fragment.factory.FragmentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation.Navigator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.Limit;

import instrument.activity.InstrumentModule;

import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ui.widgets.DatePickerFragment;

/**
 * Creates, edits and deletes one price limit: the instrument (extra INSTRUMENT_EXTRA_KEY) or the
 * held limit (LIMIT_EXTRA_KEY), optionally owned by a depot entry (PORTFOLIO_ID_EXTRA_KEY,
 * PORTFOLIO_ENTRY_ID_EXTRA_KEY). With SHOW_AUTH_VIEW_KEY and no web user the login comes first.
 */
@SuppressLint("Registered")
public class DortaTixActivity extends NavigationDrawerActivity implements DortaTixView {

    /**
     * Package-visible so they can be set from outside the class. presenter is read by every
     * listener and view callback, so it must be set before those run.
     */
    LimitsDetailPresenter presenter;
    FragmentFactory datePickerFactory;

    private UiInjector component;
    private DrawerLayout drawerLayout;
    private TextView instrumentName, quoteText, maturityText, limitDateText, deleteText;
    private Spinner exchangeSpinner;
    private EditText valueEdit, aliasEdit, noticeEdit;
    private ImageView stateIcon;
    private FloatingActionButton fab;
    /**
     * Set while the presenter's values are written into the fields, so those writes are not taken
     * as edits.
     */
    private boolean binding;

    private Instrument instrument;
    /**
     * Both ids default to 0 when their extras are absent.
     */
    private long portfolioId;
    private long portfolioEntryId;

    /**
     * Stores the bus in the inherited actionDispatcher field.
     */
    void injectStatusHelper(RxBus bus) {
        this.actionDispatcher = bus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component injects this activity before super.onCreate runs and before any listener
        // is wired.
        createNavigationConfig().injectSession(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorta_tix);

        drawerLayout = findViewById(R.id.drawer_layout);
        instrumentName = findViewById(R.id.tv_instrument_name);
        quoteText = findViewById(R.id.tv_quote);
        exchangeSpinner = findViewById(R.id.spin_exchange);
        valueEdit = findViewById(R.id.edt_value);
        // numberDecimal takes only '.'; the value is parsed with the locale's decimal separator. From API 26
        // the locale's listener takes that separator once; below, a second one is not refused
        valueEdit.setKeyListener(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? DigitsKeyListener.getInstance(Locale.getDefault(), false, true)
                : DigitsKeyListener.getInstance("0123456789" + DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator()));
        // setRawInputType, unlike setInputType, keeps the key listener set above while still
        // asking the keyboard for a decimal number pad.
        valueEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        aliasEdit = findViewById(R.id.edt_alias);
        maturityText = findViewById(R.id.tv_maturity);
        noticeEdit = findViewById(R.id.edt_notice);
        stateIcon = findViewById(R.id.iv_limit_state);
        limitDateText = findViewById(R.id.tv_limit_date);
        deleteText = findViewById(R.id.tv_delete);
        fab = findViewById(R.id.fab);

        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing extra; both values, null or not, are
        // handed to the presenter.
        instrument = intent.getParcelableExtra("DortaTixActivity.INSTRUMENT_EXTRA_KEY");
        Limit limit = intent.getParcelableExtra("DortaTixActivity.LIMIT_EXTRA_KEY");
        portfolioId = intent.getLongExtra("DortaTixActivity.PORTFOLIO_ID_EXTRA_KEY", 0);
        portfolioEntryId = intent.getLongExtra("DortaTixActivity.PORTFOLIO_ENTRY_ID_EXTRA_KEY", 0);

        exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The refresh flag is read from the presenter on each selection, including the one
                // the spinner reports after showArbitrages sets its adapter and selection.
                presenter.selectArbitrage(position, presenter.consumeNeedsRefresh());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        valueEdit.addTextChangedListener(new EditWatcher() {
            @Override
            void onEdited(String text) {
                // The presenter's answer to the new threshold text decides whether the save button
                // is shown.
                setSaveVisible(presenter.setThreshold(text));
            }
        });
        aliasEdit.addTextChangedListener(new EditWatcher() {
            @Override
            void onEdited(String text) {
                presenter.setLimitName(text);
            }
        });
        noticeEdit.addTextChangedListener(new EditWatcher() {
            @Override
            void onEdited(String text) {
                presenter.setNotice(text);
            }
        });
        maturityText.setOnClickListener(this::onMaturityClicked);
        fab.setOnClickListener(v -> presenter.saveLimit());
        deleteText.setOnClickListener(this::onDeleteClicked);

        // The limit is handed over before attach, so the presenter holds it, or null, when it
        // first talks to the view.
        presenter.setLimit(limit);
        presenter.attach(this);

        // Login is started only when the extra asks for it and no web user is stored. The limit
        // load below starts in either case without waiting.
        if (intent.getBooleanExtra("DortaTixActivity.SHOW_AUTH_VIEW_KEY", false)
                && !ApplicationBase.getInstance(this).getAppComponent().getStringProvider().hasWebUser()) {
            Navigator.startLoginForResult(this, 0);
        }
        loadLimit();
    }

    private void loadLimit() {
        // The provider name comes from resources; the instrument and both depot ids are passed as
        // read from the intent.
        presenter.loadLimitDebounced(instrument, getString(R.string.limits_provider), portfolioId, portfolioEntryId, "%s");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the user and then the limit; other results
        // get nothing beyond the base handling.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.loadUser(true);
            loadLimit();
        }
    }

    @Override
    protected void onDestroy() {
        // Push tracking is stopped before the presenter is detached from the view.
        super.onDestroy();
        presenter.stopPushTracking();
        presenter.detach();
    }

    private void onMaturityClicked(View view) {
        Date expire = presenter.getExpireDate();
        long now = System.currentTimeMillis();
        // The picker opens on the current expiry date, or on the current time when none is set.
        // The current time is also passed as the second argument.
        DatePickerFragment picker = datePickerFactory.datePickerFragmentFromMillis(
                expire != null ? expire.getTime() : now, now, null);
        picker.setDateCallback(date -> {
            // The shown text changes only when the presenter accepts the picked date.
            if (presenter.setExpireDate(date)) {
                setMaturityText(date);
            }
        });
        picker.show(getSupportFragmentManager(), "datePicker");
    }

    private void onDeleteClicked(View view) {
        // The limit is deleted only on yes; the no button has no action.
        AlertDialogs.createYesNoDialog(this, R.string.limit_alert_title, R.string.limit_alert_msg,
                presenter::deleteLimit, null).show();
    }

    private void showMessage(int resId) {
        // Uses the base class's rootView as the snackbar anchor.
        Snackbar.make(rootView, resId, Snackbar.LENGTH_LONG).show();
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
        // The menu data comes from the service locator, keyed by TabHost and the chart component's
        // range tabs.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }

    /* DortaTixView */

    @Override
    public void showTermsOfUsageMessage() {
        // shown from onCreate (first attach), before the base class has looked up rootView
        Snackbar.make(findViewById(android.R.id.content), R.string.label_accept_terms, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dialog_action_ok, v -> presenter.loadMenu(url -> Navigator.openUrl(this, url)))
                .show();
    }

    @Override
    public void showInstrument(Instrument instrument) {
        // Without base data, the name text is left as it was.
        if (instrument.baseData() != null) {
            instrumentName.setText(instrument.baseData().name());
        }
    }

    @Override
    public void showQuote(IQuoteInfo quote, boolean live) {
        // A null quote leaves the text unchanged. A missing currency leaves only the formatted bid
        // followed by a trailing space.
        if (quote != null) {
            quoteText.setText(NumberFormatter.format2Decimals(quote.bid()) + " " + (quote.currency() != null ? quote.currency() : ""));
        }
    }

    @Override
    public void showArbitrages(List<String> exchangeNames, int selectedIndex) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, exchangeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        exchangeSpinner.setAdapter(adapter);
        // A negative index, such as -1, is clamped to 0, so the first exchange is selected.
        exchangeSpinner.setSelection(Math.max(selectedIndex, 0));
    }

    @Override
    public void setValue(double value) {
        // The flag makes the watcher skip this write, so presenter.setThreshold is not called and
        // the save button keeps its state.
        binding = true;
        valueEdit.setText(NumberFormatter.format2Decimals(value));
        binding = false;
    }

    @Override
    public void setValueHint(String currency) {
        valueEdit.setHint(currency);
    }

    @Override
    public void setAlias(String alias) {
        binding = true;
        aliasEdit.setText(alias);
        binding = false;
        // The delete link is shown only for a limit that already exists, and this is decided each
        // time the alias is written.
        deleteText.setVisibility(presenter.isNewLimit() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMaturityText(Date expireDate) {
        maturityText.setText(expireDate != null ? DateFormatter.format(expireDate) : "");
    }

    @Override
    public void setMaturityDate(Date date) {
        limitDateText.setText(date != null ? DateFormatter.format(date) : "");
    }

    @Override
    public void setActive(boolean active) {
        // Only true sets the green badge; false leaves whatever badge is showing. The hit and
        // expired badges below work the same way.
        if (active) {
            stateIcon.setImageResource(R.drawable.badge_green);
        }
    }

    @Override
    public void setHit(boolean hit) {
        if (hit) {
            stateIcon.setImageResource(R.drawable.badge_yellow);
        }
    }

    @Override
    public void setExpired(boolean expired) {
        if (expired) {
            stateIcon.setImageResource(R.drawable.badge_gray);
        }
    }

    @Override
    public void setNotice(String notice) {
        binding = true;
        noticeEdit.setText(notice);
        binding = false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setSaveVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        fab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSaveSuccess() {
        // The modified flag is cleared before the screen closes with RESULT_OK.
        presenter.setModified(false);
        Toast.makeText(this, R.string.activity_depot_entry_setup_order_finished, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSaveError() {
        showMessage(R.string.activity_depot_entry_setup_order_error);
    }

    @Override
    public void showDeleteError() {
        showMessage(R.string.limits_delete_all_error);
    }

    @Override
    public void finishAfterDelete() {
        // Reports RESULT_OK to the caller as a save does, but without a toast.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showArbitragesError() {
        showMessage(R.string.loading_failed);
    }

    @Override
    public void showLimitsNotPossibleError() {
        showMessage(R.string.activity_limit_overview_limits_inactive);
    }

    @Override
    public void showInstrumentLoadError() {
        showMessage(R.string.loading_failed);
    }

    @Override
    public void showLimitsInactive() {
        showMessage(R.string.limits_inactive_message);
    }

    /**
     * Hands user edits of a field to the presenter.
     */
    private abstract class EditWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is forwarded only for user edits; writes made while binding is set are
            // dropped.
            if (!binding) {
                onEdited(s.toString());
            }
        }

        abstract void onEdited(String text);
    }
}
