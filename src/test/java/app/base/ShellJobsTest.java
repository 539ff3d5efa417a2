package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.MaintenanceActivity;
import de.oblefen.net.common.R;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;


/**
 * Job 2 (the maintenance screen, routed by the backend's maintenance config) and job 3 (the app
 * shell around the launcher: drawer menu from the backend's definitions, bottom bar, news slider, toolbar
 * search, pull to refresh).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest extends BackendTest {

	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static JsonObject maintenance(boolean complete, String title, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("complete", complete);
		o.addProperty("login", false);
		o.addProperty("readOnly", false);
		o.addProperty("title", title);
		o.addProperty("message", message);
		return o;
	}

	@Test
	public void backendMaintenanceConfigRoutesTheStartToTheMaintenanceScreen() throws Exception {
		// the start fetches the backend's maintenance config
		HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
		await(() -> PreferenceManager.getDefaultSharedPreferences(first).contains("maintenanceMode"));

		// read-only mode, fetched when the app comes to the foreground again: the screens stay, and
		// the next one tells the maintenance once
		JsonObject readOnly = maintenance(false, "Nur Lesen", "Depots können gerade nicht geändert werden.");
		readOnly.addProperty("readOnly", true);
		backend.setMaintenance(readOnly);
		ApplicationBase.getInstance(first).onAppForeground();
		await(ApplicationBase::isMaintenanceReadOnly);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertFalse(home.isFinishing());
		List<String> dialog = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(dialog.toString(), dialog.contains("Nur Lesen") && dialog.contains("Depots können gerade nicht geändert werden."));

		// complete maintenance: the next screen the app opens is routed to the maintenance screen
		backend.setMaintenance(maintenance(true, "Wartungsarbeiten", "Die App ist bald wieder da."));
		ApplicationBase.getInstance(home).onAppForeground();
		await(ApplicationBase::isMaintenanceComplete);
		ActivityController<HomeActivity> next = Robolectric.buildActivity(HomeActivity.class).create();
		Intent routed = shadowOf(next.get()).getNextStartedActivity();
		assertEquals(MaintenanceActivity.class.getName(), routed.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, routed.getFlags());
		assertTrue(next.get().isFinishing());
		ActivityController<MaintenanceActivity> screen = Robolectric.buildActivity(MaintenanceActivity.class, routed).setup();
		List<String> texts = Host.texts(screen.get().getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Wartungsarbeiten") && texts.contains("Die App ist bald wieder da."));
		assertTrue(texts.toString(), texts.contains("Schliessen"));

		// maintenance over: the next fetch clears it, and the screen hands back to the launcher
		backend.setMaintenance(maintenance(false, null, null));
		ApplicationBase.getInstance(screen.get()).onAppForeground();
		await(() -> !ApplicationBase.isMaintenanceActive());
		screen.pause().resume();
		assertEquals(HomeActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.get().isFinishing());
	}

	private static MenuItem findItem(Menu menu, String title) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.contentEquals(item.getTitle())) {
				return item;
			}
			if (item.hasSubMenu()) {
				MenuItem found = findItem(item.getSubMenu(), title);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void shellAroundTheLauncher() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Host.waitForText(home, t -> t.contains("DE 40"));
		NavigationView drawer = home.findViewById(R.id.nav_view);
		await(() -> findItem(drawer.getMenu(), "Aktien") != null);
		assertNotNull(findItem(drawer.getMenu(), "Watchlists"));

		// a tap on the drawer's "Aktien" opens the share overview
		drawer.getMenu().performIdentifierAction(findItem(drawer.getMenu(), "Aktien").getItemId(), 0);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(ShareOverviewActivity.class.getName(), opened.getComponent().getClassName());

		// the bottom bar's charts entry opens the chart overview
		BottomNavigationViewEx bar = home.findViewById(R.id.bottom_navigation);
		bar.findViewById(R.id.action_charts).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ChartOverviewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// the news slider moves on by itself (remote config: every 5 seconds)
		ViewPager slider = home.findViewById(de.oblefen.net.home.R.id.news_pager);
		await(() -> slider.getCurrentItem() > 0);

		// toolbar search
		MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
		assertTrue(search.getActionView() instanceof SearchView);

		// pull to refresh reloads the news and the lists (within the HTTP cache's time from the cache)
		home.onRefresh();
		assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
		List<String> texts = Host.waitForText(home, t -> t.contains("DE 40"));
		assertTrue(texts.toString(), texts.contains("Nordwerk hebt Prognose nach starkem Quartal an"));
		assertFalse(texts.toString(), texts.contains("Liste konnte nicht geladen werden."));
	}

	/** 2: a maintenance config the app cannot read (flags sent as numbers) leaves the start working, without maintenance. */
	@Test
	public void unreadableMaintenanceConfigKeepsTheStartWorking() throws Exception {
		HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
		JsonObject numbers = new JsonObject();
		numbers.addProperty("complete", 0);
		numbers.addProperty("login", 0);
		numbers.addProperty("readOnly", 1);
		backend.setMaintenance(numbers);
		ApplicationBase.getInstance(first).onAppForeground();
		await(() -> PreferenceManager.getDefaultSharedPreferences(first).getString("maintenanceMode", "").contains("\"readOnly\":1"));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertFalse(home.isFinishing());
		assertFalse(ApplicationBase.isMaintenanceActive());
		backend.setMaintenance(maintenance(false, null, null));
	}
}
