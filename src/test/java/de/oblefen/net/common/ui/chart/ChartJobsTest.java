package de.oblefen.net.common.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rentavan.charts.DateRange;
import com.rentavan.charts.LegendStyle;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.Series;
import com.rentavan.charts.ShinobiChart;

import app.injection.AppComponent;
import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;


/**
 * Jobs 23 and 24: the instrument chart on a detail screen, its fullscreen chart and the chart
 * overview, each holding the series and axis ranges computed from the backend's chart data.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartJobsTest extends BackendTest {
	private static final List<ActivityController<?>> started = new ArrayList<>();

	@BeforeClass
	public static void logToConsole() {
		org.robolectric.shadows.ShadowLog.stream = System.out;
	}

	/** Starts a screen and keeps its controller, so that the screen is closed after the test. */
	private static <A extends Activity> A start(Class<A> screen, Intent intent) {
		ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
		started.add(controller);
		return controller.get();
	}

	/** Closes the screens, so that their realtime quote subscriptions end with the test. */
	@After
	public void closeScreens() {
		for (ActivityController<?> controller : started) {
			controller.pause().stop().destroy();
		}
		started.clear();
	}

	/** The values of the backend's chart rows [ms, value] for an instrument and period name. */
	private static JsonArray backendRows(int id, String period) throws Exception {
		URL url = new URL("http://localhost:" + Host.PORT + "/api/chartdata/" + id + "/400/" + period);
		try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("instruments").get(0).getAsJsonObject().getAsJsonArray("data");
		}
	}

	/** The chart's course series (the one with the most points), once it is accepted (the period's data has arrived). */
	private static Series<?> waitForSeries(ChartMenuView view, Predicate<Series<?>> accepted) throws InterruptedException {
		Series<?> best = null;
		for (int i = 0; i < 150; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			best = null;
			for (Series<?> s : view.getChartView().getShinobiChart().getSeries()) {
				if (s.getDataAdapter() != null && (best == null || s.getDataAdapter().size() > best.getDataAdapter().size())) {
					best = s;
				}
			}
			if (best != null && accepted.test(best)) {
				break;
			}
			Thread.sleep(100);
		}
		return best;
	}

	/** The time the series spans, in days. */
	private static double days(Series<?> series) {
		int n = series.getDataAdapter().size();
		return n < 2 ? 0 : (((Date) series.getDataAdapter().get(n - 1).getX()).getTime() - ((Date) series.getDataAdapter().get(0).getX()).getTime()) / 86400000.0;
	}

	/** How long ago the series' last point lies, in milliseconds. */
	private static long age(Series<?> series) {
		return System.currentTimeMillis() - ((Date) series.getDataAdapter().get(series.getDataAdapter().size() - 1).getX()).getTime();
	}

	private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				find(((ViewGroup) root).getChildAt(i), type, out);
			}
		}
		return out;
	}

	/** Series points, y axis range (lowest value, highest value plus 2% headroom) and x range as the backend's rows give them. */
	private static void assertChartHolds(ShinobiChart chart, Series<?> series, JsonArray rows) {
		double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
		for (int i = 0; i < rows.size(); i++) {
			double v = rows.get(i).getAsJsonArray().get(1).getAsDouble();
			lo = Math.min(lo, v);
			hi = Math.max(hi, v);
		}
		assertEquals(rows.size(), series.getDataAdapter().size());
		NumberRange y = (NumberRange) chart.getYAxis().getDefaultRange();
		assertEquals(lo, y.getMinimum(), 1e-9);
		assertEquals(hi + (hi - lo) * 0.02, y.getMaximum(), 1e-9);
		DateRange x = (DateRange) chart.getXAxis().getDataRange();
		long first = rows.get(0).getAsJsonArray().get(0).getAsLong();
		long last = rows.get(rows.size() - 1).getAsJsonArray().get(0).getAsLong();
		// the backend stamps the rows with its clock at each request
		assertEquals(last - first, x.getMaximum().getTime() - x.getMinimum().getTime(), 1000);
	}

	@Test
	public void detailChartPeriodAndFullscreen() throws Exception {
		// the chart is compared with the backend's rows of a later request, so the price stays put
		backend.holdPrices(true);
		// as a list row hands it over
		Instrument instrument = Instrument.builder().baseData(BaseData.builder().instrumentType(1).id(101).name("Nordwerk AG").build()).build();
		Intent intent = InstrumentNavigator.createInstrumentIntent(RuntimeEnvironment.getApplication(), instrument, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
		Activity detail = start(de.oblefen.net.share.ui.detail.ShareDetailActivity.class, intent);
		Host.waitForText(detail, t -> t.equals("1M"));
		ChartMenuView menu = detail.findViewById(de.oblefen.net.common.R.id.chart_menu_view);
		// the user taps the one-month chip
		View oneMonth = menu.findViewWithTag(2);
		assertNotNull(Host.texts(menu).toString(), oneMonth);
		oneMonth.performClick();
		JsonArray rows = backendRows(101, "OneMonth");
		Series<?> series = waitForSeries(menu, x -> x.getDataAdapter().size() == rows.size() && days(x) > 20);
		assertEquals(2, menu.getCurrentChartPeriodSelection());
		assertChartHolds(menu.getChartView().getShinobiChart(), series, rows);

		// then the fullscreen chip
		menu.findViewWithTag("fullscreen").performClick();
		Intent fullscreen = shadowOf(detail).getNextStartedActivity();
		assertEquals(ChartFullscreenActivity.class.getName(), fullscreen.getComponent().getClassName());
		Activity chartScreen = start(ChartFullscreenActivity.class, fullscreen);
		ChartMenuView fullMenu = chartScreen.findViewById(de.oblefen.net.common.R.id.chart_menu_view);
		Series<?> fullSeries = waitForSeries(fullMenu, x -> x.getDataAdapter().size() == rows.size() && days(x) > 20);
		assertEquals(2, fullMenu.getCurrentChartPeriodSelection());
		assertChartHolds(fullMenu.getChartView().getShinobiChart(), fullSeries, backendRows(101, "OneMonth"));
		assertTrue(Host.texts(chartScreen.getWindow().getDecorView()).toString(), Host.texts(chartScreen.getWindow().getDecorView()).contains("Nordwerk AG"));
	}

	@Test
	public void intradayChartGetsLivePoints() throws Exception {
		Instrument instrument = Instrument.builder().baseData(BaseData.builder().instrumentType(1).id(101).name("Nordwerk AG").build()).build();
		Intent intent = InstrumentNavigator.createInstrumentIntent(RuntimeEnvironment.getApplication(), instrument, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
		Activity detail = start(de.oblefen.net.share.ui.detail.ShareDetailActivity.class, intent);
		Host.waitForText(detail, t -> t.equals("1T"));
		ChartMenuView menu = detail.findViewById(de.oblefen.net.common.R.id.chart_menu_view);
		menu.findViewWithTag(0).performClick();
		Series<?> series = waitForSeries(menu, x -> x.getDataAdapter().size() > 10 && days(x) < 1);
		assertEquals(0, menu.getCurrentChartPeriodSelection());
		int loaded = series.getDataAdapter().size();
		// the quote server pushes a quote every second; each one is appended to the intraday line
		Series<?> live = waitForSeries(menu, x -> x.getDataAdapter().size() > loaded && days(x) < 1);
		assertTrue(loaded + " -> " + live.getDataAdapter().size(), live.getDataAdapter().size() > loaded);
	}

	@Test
	public void chartOverviewGrid() throws Exception {
		// a watchlist with two shares, opened as the depot chooser opens it
		AppComponent app = ApplicationBase.getInstance(RuntimeEnvironment.getApplication()).getAppComponent();
		app.getStringProvider().refreshUser(true);
		for (int i = 0; i < 100 && app.getAdService().getAppUser() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		User user = app.getAdService().getAppUser();
		Depot watchlist = app.getAccountService().getDepotOverview(null, null, user.anonymousToken(), null).blockingFirst().depots()
				.stream().filter(d -> d.type() == 4).findFirst().get();
		for (String isin : new String[]{"DE000NRDW001", "DE000RTCH002"}) {
			HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + Host.PORT + "/api/portfolio/watchlist/"
					+ watchlist.id() + "/4/0").openConnection();
			post.setDoOutput(true);
			post.setRequestMethod("POST");
			post.getOutputStream().write(("{\"AnonymousToken\":\"" + user.anonymousToken()
					+ "\",\"OrderType\":\"Buy\",\"InstrumentISIN\":\"" + isin + "\"}").getBytes(StandardCharsets.UTF_8));
			assertEquals(200, post.getResponseCode());
		}
		Navigator.startDepotDetailDefault(RuntimeEnvironment.getApplication(), watchlist);
		Intent depotIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Activity depot = start((Class<? extends Activity>) Class.forName(depotIntent.getComponent().getClassName()), depotIntent);
		Host.waitForText(depot, t -> t.contains("Rheintal"));

		// the user taps "Charts" in the bottom bar
		BottomNavigationView bar = depot.findViewById(de.oblefen.net.common.R.id.bottom_navigation);
		bar.setSelectedItemId(de.oblefen.net.common.R.id.action_charts);
		Intent overview = null;
		for (int i = 0; i < 50 && overview == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			overview = shadowOf(depot).getNextStartedActivity();
			Thread.sleep(100);
		}
		assertEquals(ChartOverviewActivity.class.getName(), overview.getComponent().getClassName());
		Activity grid = start(ChartOverviewActivity.class, overview);
		List<String> texts = Host.waitForText(grid, t -> t.contains("Rheintal Chemie SE"));
		System.out.println("ChartOverviewActivity shows: " + texts);
		assertTrue(texts.toString(), texts.contains("Nordwerk AG") && texts.contains("Rheintal Chemie SE"));
		List<ChartMenuView> charts = find(grid.getWindow().getDecorView(), ChartMenuView.class, new ArrayList<>());
		assertTrue(charts.size() >= 2);
		// the first tab's period, with one cell per watchlist entry
		Series<?> series = waitForSeries(charts.get(0), x -> x.getDataAdapter().size() > 1);
		assertNotNull(series);
		assertTrue(series.getDataAdapter().size() > 1);
		// the "1 Monat" tab shows the same entries
		((androidx.viewpager.widget.ViewPager) grid.findViewById(de.oblefen.net.common.R.id.main_pager)).setCurrentItem(2, false);
		assertTrue(Host.waitForText(grid, t -> t.contains("Rheintal Chemie SE")).contains("Rheintal Chemie SE"));
		// on the "1 Jahr" tab each entry's chart spans the whole year and ends on today's value
		((androidx.viewpager.widget.ViewPager) grid.findViewById(de.oblefen.net.common.R.id.main_pager)).setCurrentItem(4, false);
		List<ChartMenuView> year = new ArrayList<>();
		for (int i = 0; i < 100 && year.size() < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
			year = find(grid.getWindow().getDecorView(), ChartMenuView.class, new ArrayList<>()).stream().filter(c -> c.getCurrentChartPeriodSelection() == 5).collect(Collectors.toList());
		}
		assertEquals(2, year.size());
		for (ChartMenuView cell : year) {
			Series<?> s = waitForSeries(cell, x -> days(x) > 360 && age(x) < 3600000);
			assertTrue(days(s) + " days", days(s) > 360);
			assertTrue(age(s) + " ms old", age(s) < 3600000);
		}
	}

	/** A new entry (one column) of the chart library's legend, which no screen builds yet. */
	private static ViewGroup legendEntry() throws Exception {
		Constructor<?> make = Class.forName("com.rentavan.charts.LegendEntryView").getDeclaredConstructor(Context.class);
		make.setAccessible(true);
		return (ViewGroup) make.newInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void legendEntryTakesAStyleTwice() throws Exception {
		ViewGroup entry = legendEntry();
		Method applyStyle = entry.getClass().getDeclaredMethod("applyStyle", LegendStyle.class);
		applyStyle.setAccessible(true);
		applyStyle.invoke(entry, new LegendStyle());
		// a style change styles the entry again; it keeps its symbol and label column once each
		applyStyle.invoke(entry, new LegendStyle());
		assertEquals(2, entry.getChildCount());
	}

	@Test
	public void emptyLegendEntryMeasures() throws Exception {
		// an entry that holds no series' label yet is measured, and takes no room
		ViewGroup entry = legendEntry();
		entry.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
		assertEquals(0, entry.getMeasuredHeight());
	}
}
