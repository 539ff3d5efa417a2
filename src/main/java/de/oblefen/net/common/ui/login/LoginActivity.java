/*
 * Login screen that submits typed credentials to a LoginPresenter and can also log in by
 * fingerprint through a FingerprintLogin helper. The presenter reports back through
 * showLoginSuccess, showLoading and hideLoading. showLoading then routes to the next screen by the
 * integer login mode read from the intent. After a typed login the user may be offered fingerprint
 * activation by snackbar. When credentials are stored, a delayed attempt after start asks for the
 * fingerprint and, on success, replays the stored email and password through the presenter.
 */
package de.oblefen.net.common.ui.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import app.core.AlertDialogs;
import app.core.FingerprintLogin;
import app.core.RxBus;
import app.core.SnackbarUtils;
import app.login.BaseLoginActivity;
import app.login.LoginPresenter;
import app.login.LoginWebDepotView;
import app.navigation.Navigator;

import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.User;

import javax.inject.Inject;

@SuppressLint("Registered")
public class LoginActivity extends BaseLoginActivity
        implements LoginWebDepotView, DialogInterface.OnDismissListener, FingerprintLogin.LoginListener {

    ScrollView scrollRoot;
    SwitchCompat autoLoginSwitch;

    /**
     * Bound to the looper of the thread that constructs the activity and used only to delay the
     * automatic fingerprint attempt.
     */
    private final Handler handler = new Handler();

    private FingerprintLogin loginHelper;
    private Snackbar snackbar;

    private void setFormEnabled(boolean enabled) {
        usernameLayout.setEnabled(enabled);
        passwordLayout.setEnabled(enabled);
        autoLoginSwitch.setEnabled(enabled);
        submitButton.setEnabled(enabled);
    }

    private void attemptAutoLogin() {
        // Needs all three fingerprint checks plus stored credentials. The form stays disabled
        // while the prompt runs, and only onFingerprintError enables it again.
        boolean authenticationSupported = loginHelper.isFingerprintEnabled()
                && loginHelper.isFingerprintAvailable()
                && loginHelper.canAuthenticate();
        if (authenticationSupported && loginHelper.hasStoredCredentials()) {
            setFormEnabled(false);
            loginHelper.authenticate();
        }
    }

    private void onRetryClicked(View view) {
        snackbar.dismiss();
        loginHelper.authenticate();
    }

    private void onCancelClicked(View view) {
        // Cancel switches fingerprint login off for later starts and continues as after a normal
        // success.
        loginHelper.setFingerprintEnabled(false);
        snackbar.dismiss();
        showLoading();
    }

    /** Tries the fingerprint login shortly after start unless auto login is switched on. */
    private void scheduleAutoLogin() {
        if (!autoLoginSwitch.isChecked()) {
            // Posting with a 100 ms delay runs the attempt after onCreate has returned rather than
            // inside it.
            handler.postDelayed(this::attemptAutoLogin, 100);
        }
    }

    public void navigateAfterLogin() {
        // Mode 2 opens registration with mode 1, and mode 3 opens it with mode 2. Any other mode
        // opens plain registration, and the login screen always finishes afterwards.
        if (presenter.getLoginMode() == 2) {
            Navigator.startRegisterWithMode(this, 1);
        } else if (presenter.getLoginMode() == 3) {
            Navigator.startRegisterWithMode(this, 2);
        } else {
            Navigator.startRegister(this);
        }
        finish();
    }

    @Override
    public void onLoginSucceeded(final User user) {
        // With no stored credentials, or when the presenter already has a user, this proceeds as a
        // success. Otherwise the stored email and password are sent as a regular login, with the
        // form locked meanwhile.
        if (!loginHelper.hasStoredCredentials() || presenter.getUser() != null) {
            showLoading();
        } else {
            ((LoginPresenter) presenter).performLogin(user.email(), user.password(), false);
            setFormEnabled(false);
        }
    }

    @Override public void showLoading() {
        // RESULT_OK is set first, so a waiting caller sees success in every mode. Mode 2 hides the
        // form and opens the depot overview without finishing. Mode 4 opens the limit overview and
        // finishes. Modes 0, 1 and 3 just finish, and any other mode does nothing further.
        setResult(RESULT_OK);
        if (presenter.getLoginMode() == 2) {
            scrollRoot.setVisibility(View.INVISIBLE);
            Navigator.showDepotOverviewWithOptions(this, true);
        } else if (presenter.getLoginMode() == 4) {
            scrollRoot.setVisibility(View.INVISIBLE);
            Navigator.startLimitOverview(this);
            finish();
        } else if (presenter.getLoginMode() == 3
                || presenter.getLoginMode() == 0
                || presenter.getLoginMode() == 1) {
            finish();
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 that comes back OK is handled like a successful login.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            showLoading();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        createNavigationConfig().injectLogin(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindViews();
        loginHelper = new FingerprintLogin(this);
        scrollRoot = (ScrollView) findViewById(R.id.scroll_root);
        autoLoginSwitch = (SwitchCompat) findViewById(R.id.sw_auto_login);
        findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClicked);
        findViewById(R.id.tv_register).setOnClickListener(this::onRegisterClicked);
        applyHorizontalMargin(scrollRoot, R.dimen.tablet_landscape_detail_view_login_register_margin);
        // Defaults to mode 0 when the intent lacks the extra, and is set before attach so the
        // presenter has the mode from the start.
        presenter.setLoginMode(getIntent().getIntExtra("LoginPresenter.LOGIN_MODE_EXTRA_KEY", 0));
        presenter.attach(this);
        loginHelper.setListener(this);
        // Scheduled last, so the listener and views are in place when the delayed attempt runs.
        scheduleAutoLogin();
    }

    @Override protected void onResume() {
        super.onResume();
        // During a maintenance login the message dialog appears on every resume. Confirming it
        // continues as after success.
        if (ApplicationBase.isMaintenanceLogin()) {
            AlertDialogs.createMessageDialogWithAction(this,
                    ApplicationBase.getMaintenanceTitle(),
                    ApplicationBase.getMaintenanceMessage(),
                    this::onDialogConfirmed).show();
        }
    }

    @Override
    public void showLoginSuccess() {
        // Activation is offered only when auto login is off, fingerprint is usable and no
        // credentials are stored yet. Every other path goes straight to showLoading.
        if (ApplicationBase.isMaintenanceLogin()) {
            showLoading();
        } else if (!autoLoginSwitch.isChecked() &&
                loginHelper.isFingerprintAvailable() &&
                loginHelper.isFingerprintEnabled() &&
                loginHelper.canAuthenticate()) {
            if (!loginHelper.hasStoredCredentials()) {
                snackbar = SnackbarUtils.createActivationSnackbar(
                        scrollRoot,
                        this::onRetryClicked,
                        this::onCancelClicked);
                snackbar.show();
            } else {
                showLoading();
            }
        } else {
            showLoading();
        }
    }

    /** on submitClicked action */
    private void onSubmitClicked(View view) {
        submitLogin();
    }

    /** on button register */
    private void onRegisterClicked(View view) {
        navigateAfterLogin();
    }

    /** click in Dialog */
    private void onDialogConfirmed() throws Exception {
        showLoading();
    }

    /** show snackbar with login failed */
    private void showLoginErrorSnackbar() {
        Snackbar.make(rootView, R.string.activity_login_error_login, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean isWebDepotEnabled() {
        // The web depot flag is the auto login switch itself. setWebDepotEnabled writes the same
        // switch.
        return autoLoginSwitch.isChecked();
    }

    @Override public void onFingerprintError(String errMsgId) {
        // Unlocks the form that attemptAutoLogin or onLoginSucceeded disabled, so the user can
        // type credentials instead.
        setFormEnabled(true);
    }

    /** built request and post it to presenter */
    public void submitLogin() {
        presenter.login(usernameInput.getText().toString(), passwordInput.getText().toString());
    }

    @Inject
    protected void injectDependency( RxBus bus) {
        this.actionDispatcher = bus;
    }

    @Inject void injectPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {
        // Here a failed login is reported: the error snackbar is posted to the root view's message
        // queue instead of being shown at once.
        rootView.post(this::showLoginErrorSnackbar);
    }

    @Override public void onDismiss(DialogInterface dialog) {
        // Dismissing any dialog that uses this activity as its listener finishes the activity.
        finish();
    }

    @Override
    public void setWebDepotEnabled(boolean enabled) {
        autoLoginSwitch.setChecked(enabled);
    }
}
