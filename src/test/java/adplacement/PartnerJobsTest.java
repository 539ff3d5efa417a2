package adplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appnexus.opensdk.BannerAdView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.injection.AppComponent;
import app.market2.MarketRepository;
import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;
import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.ch.R;
import de.oblefen.ch.ui.issuerlanding.IssuerLandingActivity;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.home.ui.HomeActivity;
import watchlist.WatchlistManager;

/** Jobs 56-62: ads, consent, partner banners, watch sync, tracking, crash handler, Play services check. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest extends BackendTest {

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

	private Activity open(Intent intent) throws Exception {
		ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		opened.add(screen);
		return screen.get();
	}

	/** Leaves the screens the test opened, as the system does when the user moves on. */
	@After
	public void leaveScreens() {
		for (ActivityController<? extends Activity> screen : opened) {
			if (!screen.get().isFinishing()) {
				screen.pause().stop().destroy();
			}
		}
	}

	private static void idle(int rounds) throws InterruptedException {
		for (int i = 0; i < rounds; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/** 56: with the ads configuration from Remote Config the bond overview gets its banner placement (the stand-in serves no ad), and its targeting behaviour stores the screen's keyword (Fin9). */
	@Test
	public void adsOnTheBondOverview() throws Exception {
		Activity fundNews = open(Navigator.getNewsDetailIntent(context(), NewsInfo.builder().id(9006).build()));
		Host.waitForText(fundNews, t -> t.contains("Alpha Dividenden Fonds"));
		Activity bonds = open(Navigator.getNavigationIntent(context(), "BondsOverview"));
		ViewGroup banner = bonds.findViewById(R.id.banner_container);
		for (int i = 0; i < 50 && !(banner.getChildAt(banner.getChildCount() - 1) instanceof BannerAdView); i++) {
			idle(1);
		}
		assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof BannerAdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		String stored = ApplicationBase.getInstance(context()).getAppComponent().getPreferences()
				.getString("AppNexusKeywordTargetingBehavior.PREFERENCES_KEY_TARGETING_KEY", "");
		assertTrue(stored, stored.contains("\"Fin9\""));
		assertTrue(stored, stored.contains("\"Fin2\"")); // the fund article's keyword, kept after the article
	}

	/** 57: without consent to the definitions' vendors the news request denies them, and the article shows without the vendor's video. */
	@Test
	public void deniedVendorsReachTheNewsRequest() throws Exception {
		MarketRepository repository = ApplicationBase.getInstance(context()).getAppComponent().getAccountService();
		repository.getCachedDefinitions().blockingFirst();
		NewsInfo news = repository.getNewsOverviewNews(null, null, 20, null, false, false).blockingFirst().news().stream()
				.filter(n -> n.id() == 9001).findFirst().get();
		Activity detail = open(Navigator.getNewsDetailIntent(context(), news));
		WebView webView = findWebView(detail.getWindow().getDecorView());
		String html = null;
		for (int i = 0; i < 100 && html == null; i++) {
			idle(1);
			html = shadowOf(webView).getLastLoadDataWithBaseURL() != null ? shadowOf(webView).getLastLoadDataWithBaseURL().data : null;
		}
		assertNotNull(html);
		assertTrue(html, html.contains("Nordwerk"));
		assertFalse(html, html.contains("<video"));
	}

	private static WebView findWebView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** 58: the issuer banner on the start page opens the issuer's landing page with its products; a product's link opens its detail screen. */
	@Test
	public void issuerBannerOpensTheLandingPage() throws Exception {
		Activity home = open(new Intent(context(), HomeActivity.class));
		List<String> texts = Host.waitForText(home, t -> t.contains("Produkte von Tracker Invest"));
		assertTrue(texts.toString(), texts.contains("Produkte von Tracker Invest"));
		home.findViewById(R.id.issuerIcon).performClick();
		Intent landing = shadowOf(home).getNextStartedActivity();
		assertEquals(IssuerLandingActivity.class.getName(), landing.getComponent().getClassName());
		Activity page = open(landing);
		WebView webView = page.findViewById(R.id.unterlegte_bannerkette_webview);
		String html = null;
		for (int i = 0; i < 100 && html == null; i++) {
			idle(1);
			html = shadowOf(webView).getLastLoadData() != null ? shadowOf(webView).getLastLoadData().data : null;
		}
		assertNotNull(html);
		assertTrue(html, html.contains("Index Tracker DE 40 ETF"));
		// a tap on the product's link
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "navigatedetail://ETFsDetail?id=601"));
		Intent product = null;
		for (int i = 0; i < 50 && product == null; i++) {
			idle(1);
			product = shadowOf(page).getNextStartedActivity();
		}
		assertEquals(EtfDetailActivity.class.getName(), product.getComponent().getClassName());
	}

	/** 58: a share detail shows the disclaimer, the campaign bar of its section and the partner banner of its dealer link; a tap on the banner opens the partner. */
	@Test
	public void partnerBannerOnShareDetail() throws Exception {
		Instrument share = Instrument.builder().baseData(BaseData.builder().instrumentType(1).id(101).build()).build();
		Activity detail = open(InstrumentNavigator.createInstrumentIntent(context(), share, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)));
		String banner = context().getString(R.string.right_xetr_banner);
		String campaign = "Aktion: Aktien ohne Ordergebühr handeln";
		List<String> texts = Host.waitForText(detail, t -> t.equals(campaign));
		texts = Host.waitForText(detail, t -> t.equals(banner));
		assertTrue(texts.toString(), texts.contains(banner));
		assertTrue(texts.toString(), texts.contains(campaign));
		assertTrue(texts.toString(), texts.contains(context().getString(R.string.label_disclaimer)));
		ViewGroup footer = detail.findViewById(R.id.footer_container);
		((ViewGroup) footer.getChildAt(0)).getChildAt(0).performClick();
		Intent partner = shadowOf(detail).getNextStartedActivity();
		assertTrue(String.valueOf(partner), partner.getDataString().contains("partner?isin=DE000NRDW001"));
	}

	/** 58: the integration screen shows the partner's page in its dialog. */
	@Test
	public void integrationShowsThePartnerPage() throws Exception {
		String url = "http://localhost:" + Host.PORT + "/api/pages/issuer?name=Tracker%20Invest";
		Activity integration = open(Navigator.getIntegrationIntent(context(), null, url));
		idle(5);
		WebView webView = findWebView(integration.getWindow().getDecorView());
		assertNotNull(webView);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
	}

	/** 59: "show on watch" in the depot detail menu puts the watchlist's instruments into the watch's list; choosing it again clears it. */
	@Test
	public void watchlistIsChosenForTheWatch() throws Exception {
		AppComponent app = ApplicationBase.getInstance(context()).getAppComponent();
		app.getStringProvider().refreshUser(true);
		for (int i = 0; i < 100 && app.getAdService().getAppUser() == null; i++) {
			idle(1);
		}
		User user = app.getAdService().getAppUser();
		Depot watchlist = app.getAccountService().getDepotOverview(null, null, user.anonymousToken(), null).blockingFirst().depots()
				.stream().filter(d -> d.type() == 4).findFirst().get();
		// an entry in the watchlist, as the entry screen sends it
		HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + Host.PORT + "/api/portfolio/watchlist/"
				+ watchlist.id() + "/4/0").openConnection();
		post.setDoOutput(true);
		post.setRequestMethod("POST");
		post.getOutputStream().write(("{\"AnonymousToken\":\"" + user.anonymousToken()
				+ "\",\"OrderType\":\"Buy\",\"InstrumentISIN\":\"DE000NRDW001\"}").getBytes(StandardCharsets.UTF_8));
		assertEquals(200, post.getResponseCode());

		Navigator.startDepotDetailDefault(context(), watchlist);
		Activity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.waitForText(detail, t -> t.contains("Nordwerk"));
		WatchlistManager watchlists = app.getTrackingService();
		assertTrue(shadowOf(detail).clickMenuItem(R.id.action_show_on_watch));
		assertEquals(watchlist.id(), watchlists.getSavedWatchlistKey());
		List<Instrument> onWatch = null;
		for (int i = 0; i < 50 && (onWatch == null || onWatch.isEmpty()); i++) {
			idle(1);
			onWatch = watchlists.loadInstruments("wearable_instruments").blockingFirst();
		}
		assertEquals("Nordwerk AG", onWatch.get(0).baseData().name());
		assertTrue(shadowOf(detail).clickMenuItem(R.id.action_show_on_watch));
		assertEquals(-1, watchlists.getSavedWatchlistKey());
		assertTrue(watchlists.loadInstruments("wearable_instruments").blockingFirst().isEmpty());
	}

	/** 60: a screen's tag from the definitions reaches Firebase Analytics as "android_v4_<tag>". */
	@Test
	public void screenIsTracked() throws Exception {
		backend.setDelay(3000); // a slow network: the definitions come after the launcher's screen view
		Activity home = open(new Intent(context(), HomeActivity.class));
		boolean tracked = false;
		for (int i = 0; i < 100 && !tracked; i++) {
			idle(1);
			tracked = ShadowLog.getLogsForTag("Tracking").stream().anyMatch(l -> l.msg.equals("Analytics tracked screen android_v4_home"));
		}
		backend.setDelay(0);
		assertTrue(ShadowLog.getLogsForTag("Tracking").toString(), tracked);
	}

	/** 61: a crash on the main thread outside the start screen finishes the screen and restarts at the launcher. */
	@Test
	public void crashRestartsAtTheLauncher() throws Exception {
		Activity news = open(Navigator.getNewsOverviewIntent(context()));
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			handler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash"));
			fail("the process was not ended");
		} catch (SecurityException expected) {
			assertEquals("exit 1", expected.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(news.isFinishing());
		Intent restart = shadowOf(news).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
	}

	/** 62: without Play services the push item leaves the bottom bar. */
	@Test
	public void pushItemHiddenWithoutPlayServices() throws Exception {
		Activity home = open(new Intent(context(), HomeActivity.class));
		BottomNavigationViewEx bar = home.findViewById(R.id.bottom_navigation);
		assertNotNull(bar.getMenu().findItem(R.id.action_home));
		assertNull(bar.getMenu().findItem(R.id.action_push));
	}

	/** 58: an external link on the issuer's landing page opens its address as the page wrote it, upper case kept. */
	@Test
	public void issuerLandingExternalLinkKeepsItsCase() throws Exception {
		Activity home = open(new Intent(context(), HomeActivity.class));
		Host.waitForText(home, t -> t.contains("Produkte von Tracker Invest"));
		home.findViewById(R.id.issuerIcon).performClick();
		Activity page = open(shadowOf(home).getNextStartedActivity());
		WebView webView = page.findViewById(R.id.unterlegte_bannerkette_webview);
		String link = "https://www.example.com/Produkte/IndexTrackerDE40?Isin=DE000TRK0001";
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "openexternal://" + link));
		assertEquals(link, shadowOf(page).getNextStartedActivity().getDataString());
	}
}
