package app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.core.NumberFormatter;
import app.navigation.Navigator;
import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.net.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;


/**
 * Jobs 5-12: each market overview opened with the intent its drawer menu item's route gives
 * (Navigator.getNavigationIntent) shows instruments of the stand-in backend's data set; a tap on an
 * index opens its detail, whose "Werte" tab lists the constituents.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketOverviewJobsTest extends BackendTest {

	/** The screens a test opened; each is closed after the test so that none stays resumed. */
	private static final List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

	@After
	public void closeScreens() {
		for (ActivityController<? extends Activity> screen : screens) {
			screen.close();
		}
		screens.clear();
	}

	/** Opens the route's screen, waits until it shows one of the names, and pauses and resumes it. */
	private static Activity assertOverviewShows(String route, String... names) throws Exception {
		Intent intent = Navigator.getNavigationIntent(RuntimeEnvironment.getApplication(), route);
		assertNotNull(route, intent);
		return assertShows(intent, names);
	}

	@SuppressWarnings("unchecked")
	private static Activity assertShows(Intent intent, String... names) throws Exception {
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup().pause().resume();
		screens.add(controller);
		Activity activity = controller.get();
		List<String> texts = Host.waitForText(activity, t -> Arrays.asList(names).contains(t));
		assertTrue(screen.getSimpleName() + ": " + texts, texts.stream().anyMatch(t -> Arrays.asList(names).contains(t)));
		return activity;
	}

	private static View findText(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View findClickable(View view) {
		if (view.hasOnClickListeners()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findClickable(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the tab, or the list row, that shows the text. */
	private static void tap(Activity activity, String text) {
		View view = findText(activity.getWindow().getDecorView(), text);
		assertNotNull(text, view);
		while (!view.isClickable() && !(view.getParent() instanceof RecyclerView)) {
			view = (View) view.getParent();
		}
		if (view.getParent() instanceof RecyclerView) {
			view = findClickable(view);
			assertNotNull("row " + text + " takes no taps", view);
		}
		view.performClick();
	}

	@Test
	public void shareOverview() throws Exception {
		// The first tab (top/flop) shows the best and worst shares of the day.
		assertOverviewShows("SharesOverview", "Nordwerk AG", "Rheintal Chemie SE", "Hanse Logistik AG", "Alpenbank Holding AG",
				"Gletscher Pharma AG", "Seeland Uhren AG", "Pacific Circuit Corp.", "Great Plains Energy Inc.", "Atlantic Foods Inc.",
				"Lumen Solar SE");
	}

	@Test
	public void indexOverviewAndConstituents() throws Exception {
		Activity overview = assertOverviewShows("IndicesOverview", "Leitindex DE 40");
		tap(overview, "Leitindex DE 40");
		Intent detail = null;
		for (int i = 0; i < 50 && detail == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			detail = shadowOf(overview).getNextStartedActivity();
		}
		assertNotNull("no index detail started", detail);
		Activity index = assertShows(detail, "Leitindex DE 40");
		tap(index, "Werte");
		// The first of the index's members by name.
		List<String> shown = Host.waitForText(index, "Hanse Logistik AG"::equals);
		assertTrue(shown.toString(), shown.contains("Hanse Logistik AG"));
	}

	@Test
	public void commodityOverview() throws Exception {
		assertOverviewShows("CommoditiesOverview", "Goldpreis");
	}

	@Test
	public void exchangeRateOverview() throws Exception {
		assertOverviewShows("ExchangeRatesOverview", "Euro / US-Dollar");
	}

	@Test
	public void fondOverview() throws Exception {
		assertOverviewShows("FondsOverview", "Alpha Dividenden Fonds");
	}

	@Test
	public void etfOverview() throws Exception {
		Activity etfs = assertOverviewShows("ETFsOverview", "World Equity ETF");
		// its own drawer marks "ETFs" as the current screen
		assertTrue(((NavigationView) etfs.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_etfs).isChecked());
	}

	@Test
	public void derivativeOverview() throws Exception {
		Activity derivatives = assertOverviewShows("DerivativesOverview", "Call Optionsschein auf Nordwerk AG");
		List<String> texts = Host.texts(derivatives.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Emissionshaus Süd") && texts.contains("+8,40 %"));
	}

	@Test
	public void bondOverview() throws Exception {
		Activity bonds = assertOverviewShows("BondsOverview", "Bundesland Nord 2,25% 2031");
		// the realtime quotes (every second) leave the rows' columns as they are: the ISIN stays
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(Host.texts(bonds.getWindow().getDecorView()).contains("DE000BLN8011"));
	}

	/** 11: a derivative row reused for an instrument without facts shows no issuer or performance of the row it showed before. */
	@Test
	public void derivativeRowWithoutFactsKeepsNoEarlierIssuer() throws Exception {
		Activity derivatives = assertOverviewShows("DerivativesOverview", "Call Optionsschein auf Nordwerk AG");
		RecyclerView list = findList(derivatives.getWindow().getDecorView(), derivative.DerivativeListAdapter.class);
		assertNotNull(list);
		de.oblefen.net.common.data.model.Instrument bare = de.oblefen.net.common.data.model.Instrument.builder()
				.baseData(de.oblefen.net.common.data.model.BaseData.builder().instrumentType(7).id(799).name("Optionsschein ohne Kennzahlen").build())
				.build();
		((derivative.DerivativeListAdapter) list.getAdapter()).setGroups(Arrays.asList(de.oblefen.net.common.data.model.InstrumentGroup.builder()
				.name("Derivate").instruments(Arrays.asList(bare, bare, bare)).build()));
		List<String> texts = Host.waitForText(derivatives, "Optionsschein ohne Kennzahlen"::equals);
		assertTrue(texts.toString(), texts.contains("Optionsschein ohne Kennzahlen"));
		assertTrue(texts.toString(), !texts.contains("Emissionshaus Süd") && !texts.contains("+8,40 %"));
	}

	private static RecyclerView findList(View view, Class<?> adapterType) {
		if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
			return (RecyclerView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterType);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// Jobs 5-12: a percentage cell that showed a gain and is reused for no change gets its plain
	// color back.
	@Test
	public void unchangedPercentAfterAGainGetsThePlainColor() {
		TextView cell = new TextView(RuntimeEnvironment.getApplication());
		int plain = cell.getCurrentTextColor();
		cell.setText("+1,20 %");
		NumberFormatter.setSignColor(cell);
		assertNotEquals(plain, cell.getCurrentTextColor());
		cell.setText("0,00 %");
		NumberFormatter.setSignColor(cell);
		assertEquals(plain, cell.getCurrentTextColor());
	}

	// Job 8: an unnamed group before a named one; the named group's header and rows are shown.
	@Test
	public void exchangeRatesListAnUnnamedGroupBeforeANamedOne() throws Exception {
		Activity rates = assertOverviewShows("ExchangeRatesOverview", "Devisen");
		app.instrumentlist.InstrumentListAdapter2<?> adapter = (app.instrumentlist.InstrumentListAdapter2<?>)
				findList(rates.getWindow().getDecorView(), app.instrumentlist.InstrumentListAdapter2.class).getAdapter();
		de.oblefen.net.common.data.model.Instrument first = de.oblefen.net.common.data.model.Instrument.builder()
				.baseData(de.oblefen.net.common.data.model.BaseData.builder().instrumentType(4).id(791).name("Kurs Alpha").build()).build();
		de.oblefen.net.common.data.model.Instrument second = de.oblefen.net.common.data.model.Instrument.builder()
				.baseData(de.oblefen.net.common.data.model.BaseData.builder().instrumentType(4).id(792).name("Kurs Beta").build()).build();
		adapter.setGroups(new java.util.ArrayList<>(Arrays.asList(
				de.oblefen.net.common.data.model.InstrumentGroup.builder().name("").instruments(Arrays.asList(first)).build(),
				de.oblefen.net.common.data.model.InstrumentGroup.builder().name("Gruppe Zwei").instruments(Arrays.asList(second)).build())));
		List<String> texts = Host.waitForText(rates, "Kurs Beta"::equals);
		assertTrue(texts.toString(), texts.indexOf("Kurs Alpha") < texts.indexOf("Gruppe Zwei") && texts.indexOf("Gruppe Zwei") < texts.indexOf("Kurs Beta"));
	}

	/** Adds the list to the screen and waits until it shows the name; gives the list's texts. */
	private static List<String> addAndShow(androidx.fragment.app.FragmentActivity screen, androidx.fragment.app.Fragment list, String name) throws Exception {
		screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
		for (int i = 0; i < 50 && !Host.texts(list.getView()).contains(name); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return Host.texts(list.getView());
	}

	// Job 5: a share list created with the hide flags shows rows of name, ISIN, price and change in
	// percent, with no group header, absolute change or time.
	@Test
	public void shareListWithHideFlagsShowsNoHeaderAbsoluteChangeOrTime() throws Exception {
		androidx.fragment.app.FragmentActivity shares = (androidx.fragment.app.FragmentActivity) assertOverviewShows("SharesOverview", "Alpenbank Holding AG");
		androidx.fragment.app.Fragment list = de.oblefen.net.common.ApplicationBase.getInstance(shares).getNewsComponent().getFragmentFactory().createRangeView(
				shares.getString(R.string.activity_share_overview_tab_title_topflop), R.array.activity_share_overview_topflop_titles, R.array.activity_share_overview_topflop_tags);
		list.getArguments().putBoolean("HideTime", true);
		list.getArguments().putBoolean("HideAbsolute", true);
		list.getArguments().putBoolean("HideHeader", true);
		List<String> texts = addAndShow(shares, list, "Alpenbank Holding AG");
		// the first row comes first; after its change in percent comes the next row's name
		assertEquals(texts.toString(), 0, texts.indexOf("Alpenbank Holding AG"));
		assertTrue(texts.toString(), texts.get(3).endsWith("%") && (texts.size() == 4 || texts.get(4).matches(".*[A-Za-z].*")));
	}

	// Job 12: a bond list created in interest-rates mode shows the change, not the ISIN, beside the name.
	@Test
	public void bondListInInterestRatesModeShowsNoIsin() throws Exception {
		androidx.fragment.app.FragmentActivity bonds = (androidx.fragment.app.FragmentActivity) assertOverviewShows("BondsOverview", "Bundesland Nord 2,25% 2031");
		androidx.fragment.app.Fragment list = de.oblefen.net.common.ApplicationBase.getInstance(bonds).getListComponent().getFragmentFactory()
				.createListSimple(bonds.getString(R.string.activity_bond_overview_tab_title_new_emissions));
		list.getArguments().putBoolean("InterestRatesMode", true);
		List<String> texts = addAndShow(bonds, list, "Bundesland Nord 2,25% 2031");
		assertTrue(texts.toString(), texts.contains("Bundesland Nord 2,25% 2031") && !texts.contains("DE000BLN8011"));
	}
}
