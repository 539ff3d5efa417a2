/*
 * Tabbed analysis overview screen. It builds its injector lazily, injects itself before the
 * superclass runs onCreate, inflates the drawer layout and attaches the injected presenter. A
 * refresh posts an AnalysisEvent on the bus set by injectDependencies. Tabs come from the app
 * component's tab pager, the same one AnalysisPagerAdapter uses.
 */
package app.analysis;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.holder.AnalysisEvent;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.navigation3.TabbedNewsActivity;
import app.notifications.TabHost;
import app.paging.TabPagerAdapter;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import instrument.activity.InstrumentModule;

import javax.inject.Inject;

@SuppressLint("Registered")
public class AnalysisOverviewActivity extends TabbedNewsActivity {

	private UiInjector injector;
	@Inject
	AnalysisOverviewPresenter presenter;
	DrawerLayout drawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate so that presenter and actionDispatcher are set
		// before any base-class code can reach getPresenter or onRefresh.
		createNavigationConfig().injectPresenter(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analysis_overview);
		// drawerLayout is null until this line, and getDrawerLayout returns null if it is asked
		// earlier.
		drawerLayout = findViewById(R.id.drawer_layout);

		presenter.attach(this);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		actionDispatcher.post(new AnalysisEvent());
	}

	@Override
	protected TabPagerAdapter createPagerAdapter() {
		return new AnalysisPagerAdapter(this, getSupportFragmentManager());
	}

	@Inject
	protected void injectDependencies(RxBus actionDispatcher) {
		this.actionDispatcher = actionDispatcher;
	}

	@Override
	public UiInjector createNavigationConfig() {
		// Built once and cached, so repeated calls, including the one in onCreate, share a single
		// component.
		if(injector == null) {
			injector = ActivityComponentImpl.builder()
							.appComponent(ApplicationBase.getInstance(this).getAppComponent())
							.instrumentModule(new InstrumentModule(this)).build();
		}
		return injector;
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
		// Casts the app component's tab pager to TabHost through ServiceLocator.
		return ServiceLocator.cast(TabHost.class, ApplicationBase.getInstance(this).getAppComponent().getTabPager());
	}
}
