/*
 * Shared base for login screens. It finds the username, password and submit widgets, clears each
 * field's error as soon as its text changes, and shows the validation errors the presenter asks
 * for. A subclass must call bindViews before any error method runs, and must assign presenter
 * before the activity is destroyed, because onDestroy detaches it. The dependency component for
 * the navigation drawer is built once and then cached, and leaving with Back reports a canceled
 * result.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;

import instrument.activity.InstrumentModule;

public abstract class BaseLoginActivity<T extends BaseLoginPresenter> extends NavigationDrawerActivity implements LoginView {
    /**
     * Cached by createNavigationConfig; it stays null until that method is first called.
     */
    private UiInjector loginComponent;

    public EditText usernameInput;
    public EditText passwordInput;

    public Button submitButton;
    public TextInputLayout usernameLayout;
    public TextInputLayout passwordLayout;
    public DrawerLayout drawerLayout;

    protected T presenter;

    protected void bindViews() {
        usernameInput = (EditText) findViewById(R.id.edt_username);
        // Any edit, even deleting text, removes the username error; the other two callbacks do
        // nothing.
        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                clearUsernameError();
            }
        });

        passwordInput = (EditText) findViewById(R.id.edt_password);
        // Same rule for the password field: any change clears its error.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                clearPasswordError();
            }
        });

        submitButton = (Button) findViewById(R.id.btn_submit);
        usernameLayout = (TextInputLayout) findViewById(R.id.til_username);
        passwordLayout = (TextInputLayout) findViewById(R.id.til_password);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    @Override
    public void hideKeyboard() {
        // Nothing happens when no view has focus or the input service is unavailable;
        // HIDE_NOT_ALWAYS keeps a keyboard open if it was shown with SHOW_FORCED.
        final View view = getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The caller receives RESULT_CANCELED when the user leaves with Back.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDrawerToggle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter must be assigned by the subclass by this point, or this line throws a
        // NullPointerException.
        presenter.detach();
    }

    @Override
    public UiInjector createNavigationConfig() {
        // Reuses the cached component; the first call builds it from the application's component
        // plus an InstrumentModule bound to this activity.
        UiInjector component = loginComponent;

        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }

        loginComponent = component;
        return component;
    }

    @Override
    public void showPasswordError() {
        // Setting an error text also shows it; clearPasswordError hides it again by disabling the
        // error.
        passwordLayout.setError(getResources().getString(R.string.activity_login_error_password));
    }

    @Override
    public void showUsernameError() {
        usernameLayout.setError(getResources().getString(R.string.activity_login_error_username));
    }

    public void clearPasswordError() {
        passwordLayout.setErrorEnabled(false);
    }

    public void clearUsernameError() {
        usernameLayout.setErrorEnabled(false);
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
        // Looks up the TabHost through ServiceLocator, keyed with the range tabs from the chart
        // component.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
    }
}
