package app.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.navigation.InstrumentNavigator;

import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;


/**
 * Jobs 13 to 22: an instrument of the backend's data set opened the way a list tap opens it
 * (InstrumentNavigator's intent for its type), and the detail screen showing the backend's data.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the tab pages below the chart header lay out more than a couple of rows
@Config(qualifiers = "w360dp-h1600dp")
public class InstrumentDetailJobsTest extends BackendTest {
	private static final List<Integer> TYPES = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
	private static Activity shown;
	private static ActivityController<? extends Activity> controller;

	@BeforeClass
	public static void logToConsole() {
		org.robolectric.shadows.ShadowLog.stream = System.out;
	}

	/** Closes the screen, so that its realtime quote subscriptions end with the test. */
	@After
	public void closeScreen() {
		if (controller != null) {
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	/** Opens the detail screen of an instrument as a tap on a list row does and waits for the wanted text. */
	private static List<String> open(int type, int id, String wanted) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Instrument instrument = Instrument.builder().baseData(BaseData.builder().instrumentType(type).id(id).build()).build();
		Intent intent = InstrumentNavigator.createInstrumentIntent(context, instrument, TYPES);
		assertTrue("no intent for type " + type, intent != null);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(screen, intent).setup();
		Activity activity = controller.get();
		shown = activity;
		List<String> texts = Host.waitForText(activity, t -> t.contains(wanted));
		System.out.println(screen.getSimpleName() + " shows: " + texts);
		return texts;
	}

	/** Pages to the detail tab with the title (without the tab's smooth scroll) and waits for the wanted text. */
	private static List<String> tab(Activity activity, String title, String wanted) throws Exception {
		ViewPager pager = activity.findViewById(R.id.main_pager);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
				pager.setCurrentItem(i, false);
			}
		}
		List<String> texts = Host.waitForText(activity, t -> t.contains(wanted));
		System.out.println(title + " shows: " + texts);
		return texts;
	}

	/** 13: the header shows the instrument's quote; the FAB adds it to a depot, sets a price limit and turns its news push on; the web snapshot opens its page. */
	@Test
	public void detailBase() throws Exception {
		List<String> texts = open(1, 101, "Nordwerk AG");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Nordwerk AG", "EUR", "XETR")));
		Activity detail = shown;
		detail.findViewById(R.id.fab_favorites).performClick();
		Intent setup = shadowOf(detail).getNextStartedActivity();
		assertEquals(DepotEntrySetupActivity.class.getName(), setup.getComponent().getClassName());
		assertEquals("Nordwerk AG", ((Instrument) setup.getParcelableExtra("DepotEntrySetupActivity.INSTRUMENT_EXTRA_KEY")).baseData().name());

		// the price limit action leads to the limit screen for the instrument
		detail.findViewById(R.id.fab_limits).performClick();
		Intent limit = null;
		for (int i = 0; i < 50 && limit == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			limit = shadowOf(detail).getNextStartedActivity();
			Thread.sleep(100);
		}
		assertTrue(String.valueOf(limit), limit.getComponent().getClassName().endsWith("DortaTixActivity")
				|| limit.getComponent().getClassName().endsWith("LimitOverviewActivity"));
		// the news push action turns the instrument's news push on, and its label then offers to turn it off
		FloatingActionButton newsPush = detail.findViewById(R.id.fab_news_push);
		newsPush.performClick();
		assertEquals(detail.getString(R.string.fab_news_push_active), newsPush.getTitle());

		Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
		assertTrue(menu.findItem(R.id.action_web_snapshot).isVisible());
		menu.performIdentifierAction(R.id.action_web_snapshot, 0);
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertTrue(String.valueOf(web), web.getDataString().endsWith("/nordwerk-ag-aktie"));
	}

	/** 14: the share tabs show the backend's overview figures, analysts' ratings and objectives, signals, key figures, balance sheet and estimates. */
	@Test
	public void shareDetail() throws Exception {
		List<String> texts = open(1, 105, "Performance 1 M");
		assertTrue(texts.toString(), texts.contains("Performance 1 M"));
		Activity detail = shown;
		List<String> analysts = tab(detail, "Analysten", "Alpen Equity");
		// the recommendation summary, the price target summary and the analyst's objective
		assertTrue(analysts.toString(), analysts.containsAll(Arrays.asList("Verkaufen", "Durchschnitt", "230,00", "Alpen Equity")));
		assertTrue(tab(detail, "Signale", "GD 200").stream().anyMatch(t -> t.contains("GD 200")));
		assertTrue(tab(detail, "Kennzahlen", "KGV").contains("KGV"));
		assertTrue(tab(detail, "Bilanz", "Umsatz (Mio.)").contains("Umsatz (Mio.)"));
		assertTrue(tab(detail, "Schätzungen", "KGV").contains("KGV"));
		assertTrue(tab(detail, "Dividenden", "Rendite").contains("Rendite"));
		List<String> snapshot = tab(detail, "Snapshot", "52W Hoch");
		assertTrue(snapshot.contains("52W Hoch"));
		// the snapshot's dividend calendar has its header row, and the header string is no cell
		assertTrue(snapshot.toString(), snapshot.contains("Jahr") && !snapshot.contains("Jahr;Dividende;Rendite;Währung"));
	}

	/** 22: master data and key figures as label/value tables, and the quotes on all exchanges. */
	@Test
	public void factsAndExchanges() throws Exception {
		open(8, 801, "Bundesland Nord 2,25% 2031");
		Activity detail = shown;
		List<String> facts = tab(detail, "Stammdaten", "Restlaufzeit (Jahre)");
		assertTrue(facts.toString(), facts.containsAll(Arrays.asList("Emittent", "Bundesland Nord", "Kupon %", "2,25", "Restlaufzeit (Jahre)")));
		List<String> texts = tab(detail, "Börsenplätze", "STU");
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("FSE")) && texts.stream().anyMatch(t -> t.contains("STU")));
	}

	/** 15: the index detail shows the index with its quotes and its constituents. */
	@Test
	public void indexDetail() throws Exception {
		List<String> texts = open(2, 55442, "Hanse Logistik AG");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Leitindex DE 40", "Hanse Logistik AG")));
	}

	/** 16: the commodity detail shows the commodity with its quote and master data. */
	@Test
	public void commodityDetail() throws Exception {
		List<String> texts = open(3, 301, "Feinunze");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Goldpreis", "Feinunze")));
	}

	/** 17: the exchange-rate detail shows the rate with its quotes and master data. */
	@Test
	public void exchangeRateDetail() throws Exception {
		List<String> texts = open(4, 401, "EURUSD");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Euro / US-Dollar", "EURUSD")));
	}

	/** 18: the fund detail shows the fund with its master data. */
	@Test
	public void fondDetail() throws Exception {
		List<String> texts = open(5, 501, "Alpha Invest KVG");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Alpha Dividenden Fonds", "Alpha Invest KVG")));
		assertTrue(tab(shown, "Snapshot", "52W Hoch").contains("52W Hoch"));
	}

	/** 19: the ETF detail shows the ETF with its master data. */
	@Test
	public void etfDetail() throws Exception {
		List<String> texts = open(6, 601, "Tracker Invest");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Index Tracker DE 40 ETF", "Tracker Invest")));
		assertTrue(tab(shown, "Snapshot", "52W Hoch").contains("52W Hoch"));
	}

	/** 20: the derivative detail (FenriVia) shows the warrant with its terms. */
	@Test
	public void derivativeDetail() throws Exception {
		List<String> texts = open(7, 701, "Basispreis");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Call Optionsschein auf Nordwerk AG", "Basispreis")));
		assertTrue(tab(shown, "Stammdaten", "Emittent").contains("Emittent"));
		assertTrue(tab(shown, "Rating", "Risikoklasse").contains("Risikoklasse"));
		assertTrue(tab(shown, "Snapshot", "52W Hoch").contains("52W Hoch"));
	}

	/** 21: the bond detail shows the bond with its coupon and issuer. */
	@Test
	public void bondDetail() throws Exception {
		List<String> texts = open(8, 801, "Kupon %");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bundesland Nord 2,25% 2031", "Kupon %")));
		closeScreen();
		assertTrue(open(8, 802, "Kupon %").contains("4,5"));
	}

	/** 14: after the share screen is left briefly and shown again, the analysts tab lists each objective once. */
	@Test
	public void shareAnalystsTabListsEachObjectiveOnceAfterResume() throws Exception {
		open(1, 105, "Performance 1 M");
		Activity detail = shown;
		long once = tab(detail, "Analysten", "Alpen Equity").stream().filter("Alpen Equity"::equals).count();
		assertTrue(once > 0);
		controller.pause().resume();
		List<String> after = Host.waitForText(detail, t -> false);
		assertEquals(after.toString(), once, after.stream().filter("Alpen Equity"::equals).count());
	}

	/** 14: the signals tab's next page is announced row by row, so the list knows every signal it holds. */
	@Test
	public void shareSignalsTabAnnouncesEachRowOfTheNextPage() throws Exception {
		open(1, 105, "Performance 1 M");
		ViewPager pager = shown.findViewById(R.id.main_pager);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			if ("Signale".contentEquals(pager.getAdapter().getPageTitle(i))) {
				pager.setCurrentItem(i, false);
			}
		}
		androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		RecyclerView.Adapter<?> adapter = ((RecyclerView) page.getView().findViewById(R.id.rv_instrument)).getAdapter();
		int[] known = Host.announcedItems(adapter);
		for (int i = 0; i < 100 && adapter.getItemCount() <= 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertTrue(adapter.getItemCount() + " signals", adapter.getItemCount() > 20);
		assertEquals(adapter.getItemCount(), known[0]);
	}

	/** 14: the key figures tab loads even when its page's load is already waiting for the tab's config id as the page is made. */
	@Test
	public void shareKeyDataTabLoadsWhenItsLoadWaitsBeforeTheConfigId() throws Exception {
		open(1, 105, "Performance 1 M");
		// background work runs at once, so the page's load subscribes before the page names its config id
		RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
		RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
		try {
			assertTrue(tab(shown, "Kennzahlen", "KGV").contains("KGV"));
		} finally {
			RxJavaPlugins.setComputationSchedulerHandler(null);
			RxJavaPlugins.setIoSchedulerHandler(null);
		}
	}
}
