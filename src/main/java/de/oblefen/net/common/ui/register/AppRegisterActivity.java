/*
 * Registration screen shown inside the navigation drawer. onCreate first builds and caches the
 * injection component so the presenter and tracker are set, then inflates the layout, hands the
 * login mode from the launch intent to the presenter and attaches itself as the presenter's view.
 * The register button reaches presenter.register() only when the switch is checked. The presenter
 * answers through onRegistrationSucceeded or showRegisterError. Messages appear as snackbars on
 * rootView, and onDestroy detaches the presenter again.
 */
package de.oblefen.net.common.ui.register;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import auth.AppRegisterPresenter;
import auth.AppRegisterView;

import com.google.android.material.snackbar.Snackbar;

import app.core.RxBus;
import app.core.ServiceLocator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;

import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;

import io.reactivex.functions.Consumer;
import javax.inject.Inject;

import instrument.activity.InstrumentModule;

import app.navigation.Navigator;

import app.notifications.TabHost;

@SuppressLint("Registered")
public class AppRegisterActivity extends NavigationDrawerActivity implements AppRegisterView,
		DialogInterface.OnDismissListener {

	/**
	 * Injection method that stores the RxBus in the inherited actionDispatcher field.
	 */
	@Inject
	protected void injectTracker(final RxBus tracker) {
		this.actionDispatcher = tracker;
	}

	@Inject
	AppRegisterPresenter presenter;

	DrawerLayout drawerLayout;

	private UiInjector activityComponent;

	ScrollView scrollView;
	SwitchCompat switchView;

	@Override
	public void onDismiss(final DialogInterface dialog) {
		finish();
	}

	/**
	 * With the switch unchecked no registration request is sent; a long snackbar asks the user to
	 * check it instead.
	 */
	public void submitRegistration() {
		if (switchView.isChecked()) {
			presenter.register();
		} else
			showSnackbar(R.string.activity_register_error_switch_check);
	}

	@Override
	public void onRegistrationSucceeded() {
		// RESULT_OK is set on every successful registration, so a caller that started this screen
		// for a result sees success whatever the login mode is.
		setResult(RESULT_OK);

		// Only login mode 2 hides the form and opens the depot overview; any other mode leaves the
		// screen as it is, and it is not finished here.
		if (presenter.getLoginMode() == 2) {
			scrollView.setVisibility(View.INVISIBLE);
			Navigator.showDepotOverviewWithOptions(this, true);
		}
	}

	/*
		Lifecycle events
	 */

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Injection runs before super.onCreate and before every presenter call below, because
		// presenter is only non-null once the component has injected this activity.
		createNavigationConfig().injectAppRegister(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_app_register);
		drawerLayout = findViewById(R.id.drawer_layout);
		scrollView = findViewById(R.id.scroll_root);
		switchView = findViewById(R.id.sw_switch);

		// A missing extra yields mode 0, which does not match the mode-2 branch in
		// onRegistrationSucceeded.
		presenter.setLoginMode(getIntent().getIntExtra("AppRegisterPresenter.LOGIN_MODE_EXTRA_KEY", 0));

		findViewById(R.id.btn_register).setOnClickListener(this::onSubmitClick);
		findViewById(R.id.tv_privacy_policy).setOnClickListener(this::onPrivacyClick);

		// The presenter is attached only after the click listeners are wired and the login mode is
		// set.
		presenter.attach(this);

		applyHorizontalMargin(scrollView, R.dimen.tablet_landscape_detail_view_login_register_margin);
		setupDrawerToggle();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	/*
		Event Listeners
	 */

	@SuppressWarnings("UnusedParameters")
	private void onSubmitClick(View v) {
		submitRegistration();
	}

	@SuppressWarnings("UnusedParameters")
	private void onPrivacyClick(View v) {
		openPrivacyPolicy();
	}

	private void showSnackbar(final int resId) {
		// Posting to rootView's message queue runs the snackbar on the UI thread, so presenter
		// callbacks from other threads can call this.
		rootView.post(new Runnable() {

			@Override
			public void run() {
				Snackbar.make(rootView, resId, Snackbar.LENGTH_LONG).show();
			}
		});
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
		// The TabHost is looked up in ServiceLocator, keyed by the chart component's range tabs.
		return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getChartComponent().getRangeTabs());
	}

	public void openPrivacyPolicy() {
		// The URL arrives through the consumer and is then opened via Navigator.
		presenter.loadPrivacyPolicyUrl(new Consumer<String>() {

			@Override
			public void accept(String url) {
				Navigator.openUrl(AppRegisterActivity.this, url);
			}
		});
	}

	@Override
	public UiInjector createNavigationConfig() {
		// The component is built on the first call and reused afterwards, so the injection in
		// onCreate and later callers get the same instance.
		if (activityComponent == null)
			activityComponent = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
		return activityComponent;
	}

	@Override
	public void showRegisterError() {
		showSnackbar(R.string.activity_register_error_register);
	}
}
