package de.oblefen.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.core.RealtimeSocketReceiver;
import app.elneto.Preferences;
import app.injection.AppComponent;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.home.ui.HomeActivity;
import push.PushMigration;
import push.PushTopics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;


/**
 * The start as the host does it: the Application's onCreate, then the launcher activity created,
 * started and resumed, against the stand-in backend. The home test prints the texts the first screen
 * shows and saves a screenshot to target/start-screen.png (the README's start command runs it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTest {

	/** Job 1: the process set-up done by the Application's onCreate. */
	@Test
	public void applicationStartSetsUpTopicsConfigAndRealtimeReceiver() {
		ApplicationBase app = ApplicationBase.getInstance(RuntimeEnvironment.getApplication());
		AppComponent graph = app.getAppComponent();
		Preferences preferences = graph.getPreferences();
		assertTrue(preferences.getBoolean("de.oblefen.PUSH_SUBSCRIPTION_PREFIX_" + PushTopics.buildChannelTopic("news_breaking")));
		assertTrue(preferences.getBoolean("de.oblefen.PUSH_FCM_MAINTENANCE_CHANNEL_SUBSCRIBED_KEY", false));
		assertEquals("Europe/Berlin", TimeZone.getDefault().getID());
		assertEquals(5, graph.getCache().getInstance().getLong("auto_swipe_seconds_interval"));
		assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == graph.getRouter()
				&& w.broadcastReceiver instanceof RealtimeSocketReceiver));
	}

	/** Job 4: the launcher shows top news, the focus article and the market overview of the backend. */
	@Test
	public void launcherShowsDataFromTheBackend() throws Exception {
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// An index of the backend's data set, shown in the market overview.
		List<String> texts = Host.waitForText(home, t -> t.contains("DE 40"));
		System.out.println("Start screen shows:");
		texts.forEach(t -> System.out.println("  " + t));
		Host.saveScreenshot(home.getWindow().getDecorView(), "target/start-screen.png");
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("DE 40")));
		// top news slider and focus article: the backend's first-ranked news with its teaser
		assertTrue(texts.toString(), texts.stream().filter(t -> t.equals("Nordwerk hebt Prognose nach starkem Quartal an")).count() >= 2);
		assertTrue(texts.toString(), texts.contains("Der Maschinenbauer steigert Umsatz und Ergebnis deutlich und blickt zuversichtlicher auf das Gesamtjahr."));
		// the changes beside the quotes show: their colours are opaque
		ArrayList<View> changes = new ArrayList<>();
		home.getWindow().getDecorView().findViewsWithText(changes, "%", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(!changes.isEmpty() && changes.stream().allMatch(v -> Color.alpha(((TextView) v).getCurrentTextColor()) == 0xFF));
	}

	/** Job 1: a start after the remote token-refresh id changed reads back the id the previous start stored. */
	@Test
	public void startReadsTheStoredTokenRefreshId() {
		AppComponent graph = ApplicationBase.getInstance(RuntimeEnvironment.getApplication()).getAppComponent();
		Preferences preferences = graph.getPreferences();
		// what the previous start stored when the remote id was 3
		preferences.putLong2("de.oblefen.PUSH_TOKEN_REFRESH_REQUESTED_ID_KEY", 3L);
		PushMigration.migrate(preferences, graph.getCache());
		assertEquals(0L, preferences.getLong("de.oblefen.PUSH_TOKEN_REFRESH_REQUESTED_ID_KEY", -1L));
	}

	/** Job 4: the launcher's winners tab shows rows of name, ISIN, price and change in percent, with no group header, absolute change or time. */
	@Test
	public void winnersTabShowsNoHeaderAbsoluteChangeOrTime() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ArrayList<View> tabs = new ArrayList<>();
		home.getWindow().getDecorView().findViewsWithText(tabs, "Gewinner", View.FIND_VIEWS_WITH_TEXT);
		View tab = tabs.get(0);
		while (!tab.isClickable()) {
			tab = (View) tab.getParent();
		}
		tab.performClick();
		Host.waitForText(home, "Lumen Solar SE"::equals);
		androidx.fragment.app.Fragment winners = home.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f.getArguments() != null && "Gewinner".equals(String.valueOf(f.getArguments().getCharSequence("FRAGMENT_CONFIG_ID")))).findFirst().get();
		List<String> texts = Host.texts(winners.getView());
		// the best winner's row comes first; after its change in percent comes the next row's name
		assertEquals(texts.toString(), 0, texts.indexOf("Lumen Solar SE"));
		assertTrue(texts.toString(), texts.get(3).endsWith("%") && (texts.size() == 4 || texts.get(4).matches(".*[A-Za-z].*")));
	}
}
