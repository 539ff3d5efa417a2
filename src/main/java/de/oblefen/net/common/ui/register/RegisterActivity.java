/*
 * Registration screen built on BaseLoginActivity. onCreate injects, inflates, wires the click
 * handlers, sets the login mode from the intent and attaches the presenter. Submitting passes the
 * username and password to the presenter only when the switch is checked. The presenter reports
 * back through showLoading, which reports success and finishes, and through hideLoading, which
 * shows the register error. Other links start app registration for a result, open the privacy
 * policy or switch to the login screen.
 */
package de.oblefen.net.common.ui.register;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import auth.RegisterPresenter;
import auth.RegisterView;

import com.google.android.material.snackbar.Snackbar;

import app.core.RxBus;

import de.oblefen.net.common.R;

import io.reactivex.functions.Consumer;
import javax.inject.Inject;

import app.login.BaseLoginActivity;

import app.navigation.Navigator;

@SuppressLint("Registered")
public class RegisterActivity extends BaseLoginActivity<RegisterPresenter> implements RegisterView,
		DialogInterface.OnDismissListener {

    @Inject
    protected void injectTracker(final RxBus tracker) {
        this.actionDispatcher = tracker;
    }

	ScrollView scrollView;
	public SwitchCompat switchView;
	TextView registerText;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 is the one openRegisterScreen uses, so an AppRegisterActivity that set
		// RESULT_OK ends up here, and showLoading then finishes this screen as well; any other
		// code, or a result other than RESULT_OK, is ignored.
		if ((requestCode == 3
				|| requestCode == 1) && resultCode == RESULT_OK) {
			showLoading();
		}
	}

	public void toggleLoginMode() {
		// Mode 2 starts login in mode 3 and any other value starts it in mode 2, so the default 0
		// leads to mode 2; this screen closes in both cases.
		if (presenter.getLoginMode() == 2)
			Navigator.startLoginWithMode(this, 3);
		else
			Navigator.startLoginWithMode(this, 2);
		finish();
	}

	public void submitRegistration() {
		// Username and password are read only when the switch is checked; otherwise only a
		// snackbar is posted.
		if (switchView.isChecked())
			presenter.register(usernameInput.getText().toString(), passwordInput.getText().toString());
		else
			rootView.post(new Runnable() {

				@Override
				public void run() {
					Snackbar.make(rootView, RegisterActivity.this.getResources().getString(R.string.activity_register_error_switch_check), Snackbar.LENGTH_LONG).show();
				}
			});
	}

	@Override
	public void hideLoading() {
		// Shows the register failure message as a long snackbar, posted to rootView so that it
		// runs on the UI thread.
		rootView.post(new Runnable() {

			@Override
			public void run() {
				Snackbar.make(rootView, R.string.activity_register_error_register, Snackbar.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		finish();
	}

	@Override
	public void showLoading() {
		// Success is always reported to the caller and the screen always finishes; only mode 1
		// first hides the form and opens the depot overview.
		setResult(RESULT_OK);

		if (presenter.getLoginMode() == 1) {
			scrollView.setVisibility(View.INVISIBLE);
			Navigator.showDepotOverviewWithOptions(this, true);
		}
		finish();
	}

	@Override
	public void showRegisterText() {
		registerText.setVisibility(View.VISIBLE);
	}

	/*
        Lifecycle events
     */

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Injection comes before super.onCreate so that presenter is set before any use below.
		createNavigationConfig().injectRegister(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		bindViews();

		switchView = findViewById(R.id.sw_switch);
		scrollView = findViewById(R.id.scroll_root);
		registerText = findViewById(R.id.tv_app_register);

		findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClick);
		registerText.setOnClickListener(this::onRegisterTextClick);
		findViewById(R.id.tv_privacy_policy).setOnClickListener(this::onPrivacyClick);
		findViewById(R.id.tv_login).setOnClickListener(this::onLoginClick);

		applyHorizontalMargin(scrollView, R.dimen.tablet_landscape_detail_view_login_register_margin);
		// The mode is set before attach, and it is 0 when the extra is absent.
		presenter.setLoginMode(getIntent().getIntExtra(
				"RegisterPresenter.LOGIN_MODE_EXTRA_KEY",
				0
		));

		presenter.attach(this);
	}

	/**
	 * Injected setter that stores the presenter in the presenter field inherited from
	 * BaseLoginActivity.
	 */
	@Inject
	public void setPresenter(RegisterPresenter presenter) {
		this.presenter = presenter;
	}

	/*
		Event Listeners
	 */

	@SuppressWarnings("UnusedParameters")
	private void onSubmitClick(View v) {
		submitRegistration();
	}

	@SuppressWarnings("UnusedParameters")
	private void onRegisterTextClick(View v) {
		openRegisterScreen();
	}

	@SuppressWarnings("UnusedParameters")
	private void onPrivacyClick(View v) {
		openPrivacyPolicy();
	}

	@SuppressWarnings("UnusedParameters")
	private void onLoginClick(View v) {
		toggleLoginMode();
	}

	public void openRegisterScreen() {
		Navigator.startAppRegisterForResult(this, 3);
	}

	public void openPrivacyPolicy() {
		presenter.requestPrivacyPolicyUrl(new Consumer<String>() {

			@Override
			public void accept(String url) {
				Navigator.openUrl(RegisterActivity.this, url);
			}
		});
	}

}
