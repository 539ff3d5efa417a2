/*
 * Drives the app's account screens under Robolectric against the backend that BackendTest starts:
 * instrument search and its suggestions, web login and registration, anonymous app registration,
 * depot and watchlist screens, and price limits with their background sync. Each test opens
 * screens through Robolectric controllers, and opened() keeps them so that closeScreens() ends
 * them after the test. The app's network calls finish on other threads, so the tests poll: each
 * waiting helper runs the main looper and sleeps in 100 ms steps, up to 150 rounds. The raw http()
 * helpers let a test set up data in the backend directly and then read back what the app sent.
 */
package de.oblefen.net.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.CryptoUtils;
import app.elneto.UserManager;
import app.limits.LimitsSyncService;
import app.navigation.Navigator;
import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.ui.search.SuggestSearchProvider;

/** Jobs 32-44: search, login and registration, depots and watchlists, price limits. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendTest {
	/**
	 * Numbers the mail addresses of the users made here. It is static because JUnit builds a new
	 * instance for each test, while the backend keeps the users of every test in the class. A
	 * repeated address would register a user the backend already knows.
	 */
	private static int users;

	/** The screens a test opened; each is closed after the test so that none stays resumed. */
	private final List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

	/**
	 * Runs after every test and walks the screens in the order they were opened. The list belongs
	 * to the instance, so it holds only the screens of the test that just ran.
	 */
	@After
	public void closeScreens() {
		for (ActivityController<? extends Activity> screen : screens) {
			screen.close();
		}
	}

	/**
	 * Returns the same controller it was given, so a call can wrap a build expression and keep
	 * chaining on it.
	 */
	private <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
		screens.add(screen);
		return screen;
	}

	// ---- helpers ----

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * The graph's getAdService accessor is the one that returns the UserManager; the tests read
	 * the signed-in web and app users from it.
	 */
	private static UserManager userManager() {
		return ApplicationBase.getInstance(app()).getAppComponent().getAdService();
	}

	/**
	 * The condition is checked before each round, so one that already holds returns at once
	 * without running the looper. After about 15 s of idling and sleeping, the final assert fails
	 * with a fixed message.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	/** The activity the app asked to start last, created and resumed. */
	private <T extends Activity> T startedActivity(Class<T> type) {
		// Each call takes the intent off the recorded queue, so a second call returns the next
		// start or null.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The activity is built from the recorded intent, so it gets that intent's extras. It is
		// registered through opened() so that it is closed after the test.
		return opened(Robolectric.buildActivity(type, intent).setup()).get();
	}

	/**
	 * Same as the full form with no limit-user headers, which is what the portfolio and register
	 * endpoints are called with.
	 */
	private static String http(String method, String path, String body) throws IOException {
		return http(method, path, body, null);
	}

	private static String http(String method, String path, String body, User limitUser) throws IOException {
		// Every path is relative to the backend's /api/ root on the host port that BackendTest
		// starts it on.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + Host.PORT + "/api/" + path).openConnection();
		c.setRequestMethod(method);
		// Only the limits endpoints are called with a user: the token and the user id go in the
		// two auth headers instead of the query.
		if (limitUser != null) {
			c.setRequestProperty("x-depot-token-auth-token", limitUser.token());
			c.setRequestProperty("x-depot-token-auth-mail", String.valueOf(limitUser.userId()));
		}
		// setDoOutput must be set before getOutputStream, and the body is always JSON in UTF-8.
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		// HttpURLConnection throws on getInputStream for error statuses, so codes of 400 and above
		// are read from the error stream. The result is the code, a space and the body, for
		// example "200 [...]". That is why callers test startsWith("200") or strip four
		// characters.
		try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
			return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Encodes form-style in UTF-8, so a value can sit in a query string: reserved characters
	 * become percent escapes and spaces become '+'.
	 */
	private static String enc(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	/** What the backend holds for the web user: its depot overview. */
	private static String overviewOf(User user) throws IOException {
		// The web user is named by webMail and webToken query parameters; the reply keeps the
		// status prefix.
		return http("GET", "portfolio/overview?webMail=" + enc(user.email()) + "&webToken=" + enc(user.token()), null);
	}


	/** A web user registered through the app's session, as the registration screen does it. */
	private static User webUser() throws InterruptedException {
		// Goes through the app's own session: updateUser with an AES-encrypted mail and password
		// makes the app register the user on its background path. ++users gives each call a new
		// address.
		ApplicationBase.getInstance(app()).getAppComponent().getStringProvider().updateUser(User.builder()
				.email(CryptoUtils.encryptAes("depot" + (++users) + "@example.org"))
				.password(CryptoUtils.encryptAes("passwort1")).build());
		// The web user shows up only after the backend's reply comes back, hence the wait before
		// reading it.
		waitFor(() -> userManager().getWebUser() != null);
		return userManager().getWebUser();
	}

	/** The depot or watchlist of that name in the backend's overview for the user. */
	private static Depot depotOf(User user, String name) throws IOException {
		// Returns the first entry of the Depots array whose Name matches exactly, built from its
		// ID and Type. Depot detail and buy paths are made from that pair.
		String overview = overviewOf(user);
		// substring(4) drops the three-digit status and the space that http() puts before the JSON
		// body.
		for (JsonElement e : JsonParser.parseString(overview.substring(4)).getAsJsonObject().getAsJsonArray("Depots")) {
			JsonObject d = e.getAsJsonObject();
			if (d.get("Name").getAsString().equals(name)) {
				return Depot.builder().id(d.get("ID").getAsInt()).name(name).type(d.get("Type").getAsInt()).build();
			}
		}
		// The whole overview goes into the failure, so a missing name shows what the backend did
		// hold.
		throw new AssertionError(overview);
	}

	/** A position bought in the backend directly, and the depot's detail as the backend keeps it. */
	private static String buy(User user, Depot depot, String isin, int quantity) throws IOException {
		// The order is sent to portfolio/depot/{id}/{type}/0 with the user's mail and token in the
		// body. The assert needs the backend's IsSuccess flag to be true, not just a 2xx status.
		String reply = http("POST", "portfolio/depot/" + depot.id() + "/" + depot.type() + "/0", "{\"OrderType\":\"Buy\",\"InstrumentISIN\":\""
				+ isin + "\",\"Quantity\":" + quantity + ",\"EMail\":\"" + user.email() + "\",\"Token\":\"" + user.token() + "\"}");
		assertTrue(reply, reply.contains("\"IsSuccess\":true"));
		return detailOf(user, depot);
	}

	/**
	 * Uses webMail and token as the query names; the detail JSON it returns is what the waits
	 * search for "AmountRaw" values.
	 */
	private static String detailOf(User user, Depot depot) throws IOException {
		return http("GET", "portfolio/depot/" + depot.id() + "/" + depot.type() + "?webMail=" + enc(user.email())
				+ "&token=" + enc(user.token()), null);
	}

	/**
	 * The dialog may not exist yet, so until it does the texts of the last round are kept. Nothing
	 * is asserted here: the caller checks what came back after up to 150 rounds.
	 */
	private static List<String> waitForDialogText(androidx.fragment.app.DialogFragment dialog, String text) throws InterruptedException {
		List<String> texts = new java.util.ArrayList<>();
		for (int i = 0; i < 150 && !texts.contains(text); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Reads the whole dialog window, so title, rows and buttons all count as texts.
			texts = dialog.getDialog() != null ? Host.texts(dialog.getDialog().getWindow().getDecorView()) : texts;
			Thread.sleep(100);
		}
		return texts;
	}


	/** Opens the row menu of the position in the depot detail screen and picks the item. */
	private static void positionAction(Activity detail, String name, int item) {
		// Clicks the menu icon of every row whose texts hold an exact match of the name, then
		// works with the popup opened last. Callers pass string resource ids as the item, so
		// findItem finds the entry only if the row menu uses those ids as its item ids.
		RecyclerView list = detail.findViewById(R.id.recycler_view);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Host.texts(list.getChildAt(i)).contains(name)) {
				list.getChildAt(i).findViewById(R.id.iv_menu).performClick();
			}
		}
		android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
		// Calls the listener registered on the popup with the found item, as a tap on that entry
		// would.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
	}

	/**
	 * Like waitFor, but the condition may throw, because it calls the backend over HTTP. The
	 * message names what was being awaited when the final check fails.
	 */
	private static void waitForBackend(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 150 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		assertTrue(what, condition.call());
	}


	/** A limit the backend keeps for the user, as another device of the user would have made it. */
	private static void createLimit(User user, double threshold) throws IOException {
		// Posts a "moreThan" limit on ISIN DE000NRDW001 with the given threshold, owned by
		// provider "ch", using the user's auth headers. Any status other than 200 fails the test.
		String reply = http("POST", "limits", "{\"identifier\":{\"idType\":\"isin\",\"id\":\"DE000NRDW001\"},\"comparator\":\"moreThan\","
				+ "\"threshold\":" + threshold + ",\"name\":\"Nordwerk AG\",\"owner\":{\"provider\":\"ch\"}}", user);
		assertTrue(reply, reply.startsWith("200"));
	}

	/**
	 * Returns the status-prefixed list, so an account with no limits reads "200 []".
	 */
	private static String limitsOf(User user) throws IOException {
		return http("GET", "limits/byOwner?provider=ch", null, user);
	}

	/**
	 * blockingFirst blocks the test thread until the local limits stream emits, then takes that
	 * first list.
	 */
	private static List<Limit> storedLimits() {
		return ApplicationBase.getInstance(app()).getAppComponent().getAlertService().limitsAll().blockingFirst();
	}

	/** The sync service as the app starts it (LimitsManager), run until the local table has changed. */
	private static void syncLimits(int expected) throws Exception {
		// Under Robolectric a started service is only recorded, so the recorded intent is taken
		// and the service is built and run here.
		ApplicationBase.getInstance(app()).getAppComponent().getAlertService().startLimitsService();
		Intent intent = shadowOf(app()).getNextStartedService();
		// Skips any analytics service starts recorded ahead of the sync service.
		while (intent != null && intent.getComponent().getClassName().endsWith("AppMeasurementService")) {
			intent = shadowOf(app()).getNextStartedService(); // a fresh JVM may start the analytics service first
		}
		assertEquals(LimitsSyncService.class.getName(), intent.getComponent().getClassName());
		// Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would
		// for a first start.
		Robolectric.buildService(LimitsSyncService.class, intent).create().startCommand(0, 1);
		// Waits until the local table holds exactly the expected count. More or fewer limits keep
		// it waiting until the assert fails.
		waitFor(() -> storedLimits().size() == expected);
	}

	/**
	 * setText goes through the field's text watchers and filters, as typing would.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	// ---- job 32: instrument search ----

	@Test
	public void searchShowsMatchesKeepsTheQueryAndOffersPartnerLinks() throws Exception {
		// A search intent carrying the query, as the system's search dispatch delivers it.
		Intent intent = new Intent(app(), SearchResultActivity.class).setAction(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, "Nordwerk");
		Activity search = opened(Robolectric.buildActivity(SearchResultActivity.class, intent).setup()).get();
		List<String> texts = Host.waitForText(search, t -> t.contains("Nordwerk AG"));
		// The hot-list entry must be missing, so what is shown are the query's matches and not the
		// short-query list.
		assertTrue(texts.toString(), texts.contains("Nordwerk AG") && !texts.contains("Pacific Circuit Corp."));
		RecyclerView results = search.findViewById(R.id.recycler_view);
		// Clicks each result row that holds the exact name; the search screen is expected to start
		// the instrument page.
		for (int i = 0; i < results.getChildCount(); i++) {
			if (Host.texts(results.getChildAt(i)).contains("Nordwerk AG")) {
				results.getChildAt(i).performClick();
			}
		}
		Intent detail = null;
		// The start is polled for up to 50 rounds of 100 ms, because it may come only after the
		// looper has run the click's follow-up work.
		for (int i = 0; i < 50 && detail == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			detail = shadowOf(search).getNextStartedActivity();
			Thread.sleep(100);
		}
		assertNotNull("no instrument page opened", detail);
		assertTrue(detail.getComponent().getClassName(), detail.getComponent().getClassName().endsWith("ShareDetailActivity"));

		// the suggestions: the partner link, then the recent query
		Cursor suggestions = app().getContentResolver().query(Uri.parse("content://" + SuggestSearchProvider.getAuthority()
				+ "/search_suggest_query"), null, null, new String[] {""}, null);
		// The suggest query returns a cursor of rows. Each row's first text column is its label,
		// and its intent-data column is what a tap hands back.
		assertNotNull(suggestions);
		List<String> rows = new java.util.ArrayList<>();
		String partnerData = null;
		// Collects every row's label and keeps the intent data of the first row only, which is the
		// partner link.
		while (suggestions.moveToNext()) {
			rows.add(suggestions.getString(suggestions.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
			partnerData = partnerData != null ? partnerData
					: suggestions.getString(suggestions.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
		}
		// The order matters: the partner link comes first, then the query "Nordwerk" that this
		// test searched for above.
		assertEquals(java.util.Arrays.asList("Tracker Invest Produkte", "Nordwerk"), rows);

		// a tap on the partner link comes back as ACTION_VIEW and opens the partner page
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(partnerData)).setClass(app(), SearchResultActivity.class);
		// The link comes back as an ACTION_VIEW intent to the same search activity, which starts
		// the integration screen from it.
		Activity tapped = opened(Robolectric.buildActivity(SearchResultActivity.class, view).setup()).get();
		Intent partner = shadowOf(tapped).getNextStartedActivity();
		// The integration URL extra points at the backend's issuer page, and no tracking URL extra
		// is set.
		assertEquals("http://localhost:8089/api/pages/issuer?name=Tracker%20Invest",
				partner.getStringExtra("IntegrationActivity.INTEGRATION_URL_INTENT_EXTRA_KEY"));
		assertEquals(null, partner.getStringExtra("IntegrationActivity.CLICKMETER_TRACKING_URL_EXTRA_KEY"));
	}

	@Test
	public void searchWithFewerThanThreeCharactersShowsTheHotList() throws Exception {
		// "No" has two characters, under the three that a search needs, so the screen shows the
		// hot list instead of matches.
		Intent intent = new Intent(app(), SearchResultActivity.class).setAction(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, "No");
		Activity search = opened(Robolectric.buildActivity(SearchResultActivity.class, intent).setup()).get();
		List<String> texts = Host.waitForText(search, t -> t.contains("Pacific Circuit Corp."));
		assertTrue(texts.toString(), texts.contains("Pacific Circuit Corp."));
	}

	// ---- job 34: web registration ----

	@Test
	public void registerCreatesTheWebUser() throws Exception {
		// Mode 0 opens the web registration form; the test then takes the recorded start and
		// builds it.
		Navigator.startRegisterWithMode(app(), 0);
		Activity register = startedActivity(de.oblefen.net.common.ui.register.RegisterActivity.class);
		// A new address for each run, so the backend does not already know the user.
		type(register, R.id.edt_username, "neu" + (++users) + "@example.org");
		type(register, R.id.edt_password, "geheim123");
		((SwitchCompat) register.findViewById(R.id.sw_switch)).setChecked(true);
		// The switch is turned on before submitting, because the form is sent with it checked.
		register.findViewById(R.id.btn_submit).performClick();
		// Registration finishes on a background reply: first the web user appears, then the screen
		// finishes.
		waitFor(() -> userManager().getWebUser() != null);
		waitFor(register::isFinishing);
		// The backend makes a watchlist for each new web user, so a 200 overview naming
		// "Watchlist" shows the account exists.
		String overview = overviewOf(userManager().getWebUser());
		assertTrue(overview, overview.startsWith("200") && overview.contains("\"Watchlist\""));
		// the next screen asks to confirm the e-mail address
		opened(Robolectric.buildActivity(SearchResultActivity.class).setup());
		// The dialog shown last is the prompt raised on the next screen opened; its texts must
		// hold the registration title string.
		android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(Host.texts(prompt.getWindow().getDecorView()).contains(app().getString(R.string.register_web_user_title)));
	}

	// ---- job 33: web login ----

	@Test
	public void loginSignsInAWebUserTheBackendKnows() throws Exception {
		// The user is registered in the backend directly, with AES-encrypted fields as the app
		// sends them, so only the login path is tested.
		String mail = "login" + (++users) + "@example.org";
		String reply = http("POST", "register", "{\"EMail\":\"" + CryptoUtils.encryptAes(mail) + "\",\"Password\":\""
				+ CryptoUtils.encryptAes("passwort1") + "\"}");
		assertTrue(reply, reply.startsWith("200"));
		// the launcher's drawer entry "Anmelden" (group 1, id 4) opens the login
		Activity home = opened(Robolectric.buildActivity(de.oblefen.net.home.ui.HomeActivity.class).setup()).get();
		// The drawer menu is filled asynchronously; item 4 is its sign-in entry, which turns into
		// the logout entry once signed in.
		android.view.Menu drawer = ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu();
		waitFor(() -> drawer.findItem(4) != null);
		// performIdentifierAction runs the item's action as a tap would, which starts the login
		// screen.
		drawer.performIdentifierAction(4, 0);
		Activity login = startedActivity(de.oblefen.net.common.ui.login.LoginActivity.class);
		type(login, R.id.edt_username, mail);
		type(login, R.id.edt_password, "passwort1");
		login.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> userManager().getWebUser() != null);
		// The drawer title switching to the logout string shows the app took in the new session.
		waitFor(() -> app().getString(R.string.navigation_drawer_web_depot_logout).contentEquals(drawer.findItem(4).getTitle()));
		String overview = overviewOf(userManager().getWebUser());
		assertTrue(overview, overview.startsWith("200") && overview.contains("\"Depot\""));
	}

	@Test
	public void loginOffersFingerprintLoginOnAFingerprintDevice() throws Exception {
		String mail = "finger" + (++users) + "@example.org";
		http("POST", "register", "{\"EMail\":\"" + CryptoUtils.encryptAes(mail) + "\",\"Password\":\""
				+ CryptoUtils.encryptAes("passwort1") + "\"}");
		// A secure keyguard plus a biometric manager that can authenticate is what makes the login
		// screen offer fingerprint sign-in.
		shadowOf(app().getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
		((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
				app().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
		Navigator.startLoginWithMode(app(), 0);
		Activity login = startedActivity(de.oblefen.net.common.ui.login.LoginActivity.class);
		type(login, R.id.edt_username, mail);
		type(login, R.id.edt_password, "passwort1");
		login.findViewById(R.id.btn_submit).performClick();
		String offer = app().getString(R.string.label_fingerprint_activation);
		// The offer appears only after the login reply arrives.
		List<String> texts = Host.waitForText(login, t -> t.equals(offer));
		assertTrue(texts.toString(), texts.contains(offer));
		// Declining the offer ends the screen, and the web user stays signed in.
		login.findViewById(R.id.no_action).performClick();
		assertTrue(login.isFinishing());
		assertTrue(userManager().getWebUser() != null);
	}

	// ---- job 35: app registration ----

	@Test
	public void appRegisterCreatesTheAnonymousUser() throws Exception {
		// A start from the application context needs FLAG_ACTIVITY_NEW_TASK on Android.
		app().startActivity(Navigator.getAppRegisterIntent(app()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		Activity register = startedActivity(de.oblefen.net.common.ui.register.AppRegisterActivity.class);
		((SwitchCompat) register.findViewById(R.id.sw_switch)).setChecked(true);
		register.findViewById(R.id.btn_register).performClick();
		// Waits for both the app user and its anonymous token, because the overview below is
		// fetched by that token.
		waitFor(() -> userManager().getAppUser() != null && userManager().getAppUser().anonymousToken() != null);
		// An anonymous account is read by anonymousToken alone, and its depot is named
		// "App-Depot".
		String overview = http("GET", "portfolio/overview?anonymousToken=" + enc(userManager().getAppUser().anonymousToken()), null);
		assertTrue(overview, overview.contains("\"App-Depot\""));
	}

	// ---- job 36: depot / watchlist chooser ----

	@Test
	public void depotChooserListsTheUsersDepotsAndOpensOne() throws Exception {
		// A freshly registered web user holds one "Depot" and one "Watchlist".
		User user = webUser();
		Depot depot = depotOf(user, "Depot");
		Activity host = opened(Robolectric.buildActivity(SearchResultActivity.class).setup()).get();
		Navigator.showDepotOverview(host);
		// Idling commits the chooser's fragment transaction, so the tag lookup finds it.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment chooser = (DialogFragment) ((androidx.appcompat.app.AppCompatActivity) host).getSupportFragmentManager()
				.findFragmentByTag("depotOverview");
		List<String> texts = waitForDialogText(chooser, "Watchlist");
		assertTrue(texts.toString(), texts.contains("Depot") && texts.contains("Watchlist"));
		RecyclerView list = chooser.getDialog().findViewById(R.id.rec_view);
		// List.contains compares whole strings, so only the row with a text equal to "Depot" is
		// clicked, not the watchlist row.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Host.texts(list.getChildAt(i)).contains("Depot")) {
				list.getChildAt(i).performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		Intent detail = shadowOf(app()).getNextStartedActivity();
		// The chosen depot reaches the detail screen as a parcelable extra, and its id must be the
		// backend's id.
		assertEquals(depot.id(), ((Depot) detail.getParcelableExtra("DepotDetailActivity.DEPOT_KEY")).id());
	}

	// ---- job 37: depot detail: positions, startup page, delete ----

	@Test
	public void depotDetailShowsEditsAndDeletesPositions() throws Exception {
		// a user who stays logged in (the login screen's switch): only then can a web depot be the startup page
		userManager().setWebDepotAutoLogin(true);
		// The depot holds 10 units of DE000NRDW001, bought through the backend.
		User user = webUser();
		Depot depot = depotOf(user, "Depot");
		buy(user, depot, "DE000NRDW001", 10);
		// The start is only recorded; the next statement builds the detail screen from that intent
		// and keeps its controller for the later pause, restart and resume.
		Navigator.startDepotDetail(app(), depot, false);
		org.robolectric.android.controller.ActivityController<de.oblefen.net.common.ui.depotdetail.DepotDetailActivity> shown =
				opened(Robolectric.buildActivity(de.oblefen.net.common.ui.depotdetail.DepotDetailActivity.class,
						shadowOf(app()).getNextStartedActivity()).setup());
		Activity detail = shown.get();
		List<String> texts = Host.waitForText(detail, t -> t.equals("Nordwerk AG"));
		assertTrue(texts.toString(), texts.contains("Nordwerk AG"));

		// The menu action sets this depot as the startup page; the assert checks that the user
		// manager stored it by id.
		detail.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_set_as_startup_screen));
		assertEquals(depot.id(), userManager().getStartupDepot().id());

		positionAction(detail, "Nordwerk AG", R.string.menu_edit);
		Intent edit = shadowOf(detail).getNextStartedActivity();
		// The detail is paused and stopped while the edit screen is in front, as on a device.
		shown.pause().stop();
		Activity setup = opened(Robolectric.buildActivity(de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity.class, edit).setup()).get();
		// The edit form is usable only once exchanges are loaded and the current amount is filled
		// in.
		waitFor(() -> ((Spinner) setup.findViewById(R.id.exchange_selection)).getCount() > 0);
		waitFor(() -> ((EditText) setup.findViewById(R.id.amount)).getText().length() > 0);
		// Changes the amount from 10 to 12; the backend detail must then read AmountRaw 12.0.
		type(setup, R.id.amount, "12");
		shadowOf(Looper.getMainLooper()).idle();
		setup.findViewById(R.id.fab).performClick();
		waitForBackend("position edited", () -> detailOf(user, depot).contains("\"AmountRaw\":12.0"));
		// Brings the detail back to the front before the next row action.
		shown.restart().resume();

		// Delete asks for confirmation; the positive button of the dialog shown last confirms it.
		positionAction(detail, "Nordwerk AG", R.string.menu_delete);
		((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitForBackend("position deleted", () -> !detailOf(user, depot).contains("Nordwerk AG"));
		// Both sides are checked: the backend no longer has the position and the screen no longer
		// shows it.
		waitFor(() -> !Host.texts(detail.getWindow().getDecorView()).contains("Nordwerk AG"));
	}

	// ---- job 38: add an instrument to a depot ----

	@Test
	public void entrySetupBuysThePositionIntoTheDepot() throws Exception {
		User user = webUser();
		Depot depot = depotOf(user, "Depot");
		// The instrument is fetched through the app's account service, so the setup screen gets
		// the model the app itself builds.
		Instrument instrument = ApplicationBase.getInstance(app()).getAppComponent().getAccountService()
				.getInstrument(1, 101, null, null).blockingFirst();
		Navigator.startInstrumentEntrySetup(app(), instrument);
		Activity setup = startedActivity(de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity.class);
		Spinner depots = setup.findViewById(R.id.depot_selection);
		waitFor(() -> depots.getCount() > 0 && ((Spinner) setup.findViewById(R.id.exchange_selection)).getCount() > 0);
		// Selects the depot whose spinner item equals "Depot", so the buy goes to the depot the
		// test then reads back.
		for (int i = 0; i < depots.getCount(); i++) {
			if (depots.getItemAtPosition(i).equals("Depot")) {
				depots.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		type(setup, R.id.amount, "7");
		shadowOf(Looper.getMainLooper()).idle();
		setup.findViewById(R.id.fab).performClick();
		// 7 units bought into an empty depot give AmountRaw 7.0.
		waitForBackend("position bought", () -> detailOf(user, depot).contains("\"AmountRaw\":7.0"));
		assertTrue(detailOf(user, depot).contains("Nordwerk AG"));
	}

	// ---- job 39: sell a depot position ----

	@Test
	public void entrySellReducesThePosition() throws Exception {
		// The depot starts with 10 units, so selling 4 leaves AmountRaw 10 - 4 = 6.0.
		User user = webUser();
		Depot depot = depotOf(user, "Depot");
		buy(user, depot, "DE000NRDW001", 10);
		Navigator.startDepotDetail(app(), depot, false);
		Activity detail = startedActivity(de.oblefen.net.common.ui.depotdetail.DepotDetailActivity.class);
		Host.waitForText(detail, t -> t.equals("Nordwerk AG"));
		// The sell entry of the row menu is identified by the label_amount_to_sell string id.
		positionAction(detail, "Nordwerk AG", R.string.label_amount_to_sell);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		Activity sell = opened(Robolectric.buildActivity(de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity.class, intent).setup()).get();
		// The sell form is ready once the current amount is filled in.
		waitFor(() -> ((EditText) sell.findViewById(R.id.edt_current_amount_value)).getText().length() > 0);
		type(sell, R.id.edt_amount_to_sell_value, "4");
		shadowOf(Looper.getMainLooper()).idle();
		sell.findViewById(R.id.fab).performClick();
		waitForBackend("position sold", () -> detailOf(user, depot).contains("\"AmountRaw\":6.0"));
	}

	// ---- job 44: background limit sync ----

	@Test
	public void limitsSyncStoresTheBackendsLimits() throws Exception {
		// One limit in the backend with threshold 150; after a sync the local table holds exactly
		// that one.
		User user = webUser();
		createLimit(user, 150);
		syncLimits(1);
		// The stored threshold must equal the backend's 150 exactly, hence the delta 0.
		assertEquals(150, storedLimits().get(0).threshold(), 0);
	}

	@Test
	public void limitsSyncWaitsForTheNetworkWhenOffline() throws Exception {
		User user = webUser();
		createLimit(user, 120);
		// The active network is saved so it can be put back after the offline run.
		android.net.ConnectivityManager connectivity = app().getSystemService(android.net.ConnectivityManager.class);
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// With no active network the service stores nothing.
		Robolectric.buildService(LimitsSyncService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, storedLimits().size());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// The connectivity broadcast, sent once the network is back, makes the app start the sync
		// service again.
		app().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(app()).getNextStartedService();
		assertNotNull("no restart once online", restart);
		// The restarted service runs with start id 2 and then fills the table with the one limit.
		Robolectric.buildService(LimitsSyncService.class, restart).create().startCommand(0, 2);
		waitFor(() -> storedLimits().size() == 1);
	}

	// ---- job 42: price limits overview ----

	@Test
	public void limitOverviewListsTheLimitsAndOpensTheEditor() throws Exception {
		// The overview lists what is stored locally, so the limit is synced first.
		User user = webUser();
		createLimit(user, 150);
		syncLimits(1);
		Activity host = opened(Robolectric.buildActivity(SearchResultActivity.class).setup()).get();
		host.startActivity(Navigator.createLimitOverviewIntent(host));
		Activity overview = startedActivity(app.limit.LimitOverviewActivity.class);
		List<String> texts = Host.waitForText(overview, t -> t.contains("Nordwerk AG"));
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Nordwerk AG")));
		RecyclerView list = overview.findViewById(R.id.rv_limits);
		// The first row is the only limit; a click opens the editor with that limit as a
		// parcelable extra.
		list.getChildAt(0).performClick();
		Intent editor = shadowOf(overview).getNextStartedActivity();
		assertEquals(storedLimits().get(0).id(), ((Limit) editor.getParcelableExtra("DortaTixActivity.LIMIT_EXTRA_KEY")).id());
	}

	// ---- job 43: price limit editor ----

	@Test
	@Config(qualifiers = "de-rDE")
	public void limitEditorCreatesAndDeletesALimit() throws Exception {
		// The de-rDE qualifier gives a German locale, where the decimal separator is a comma.
		User user = webUser();
		Instrument instrument = ApplicationBase.getInstance(app()).getAppComponent().getAccountService()
				.getInstrument(1, 101, null, null).blockingFirst();
		Activity host = opened(Robolectric.buildActivity(SearchResultActivity.class).setup()).get();
		Navigator.startLimitAuth(host, instrument);
		Activity editor = startedActivity(dortatix.DortaTixActivity.class);
		// A signed-in user goes straight to the editor, with no login screen started before it.
		assertEquals("no login for a logged-in user", null, shadowOf(app()).getNextStartedActivity());
		waitFor(() -> ((Spinner) editor.findViewById(R.id.spin_exchange)).getCount() > 0);
		// Text that is not a number hides the save button.
		type(editor, R.id.edt_value, "abc");
		assertEquals("no save for a rejected value", android.view.View.GONE, editor.findViewById(R.id.fab).getVisibility());
		EditText value = editor.findViewById(R.id.edt_value);
		value.getText().replace(0, value.length(), "47,25");
		assertEquals("a German device types the decimal comma", "47,25", value.getText().toString());
		// Inserting a second comma at index 3 is refused, so the text stays "47,25".
		assertEquals("a second decimal comma is refused", "47,25", value.getText().insert(3, ",").toString());
		type(editor, R.id.edt_value, "150");
		shadowOf(Looper.getMainLooper()).idle();
		editor.findViewById(R.id.fab).performClick();
		// The new limit reaches the backend with threshold 150.
		waitForBackend("limit created", () -> limitsOf(user).contains("\"threshold\":150"));
		waitFor(editor::isFinishing);

		// A sync gives the limit a local row, which the editor is opened with.
		syncLimits(1);
		backend.setDelay(3000); // a slow network: the value is overtyped before the exchanges arrive
		Navigator.startDortaTixForLimit(host, storedLimits().get(0));
		Activity edit = startedActivity(dortatix.DortaTixActivity.class);
		waitFor(() -> ((EditText) edit.findViewById(R.id.edt_value)).length() > 0);
		// The stored value is overtyped while the delayed exchange call is still pending.
		type(edit, R.id.edt_value, "60");
		// Save stays hidden until the exchanges are there.
		assertEquals("no save before the exchanges arrive", android.view.View.GONE, edit.findViewById(R.id.fab).getVisibility());
		// A device reports the first exchange selection once; Robolectric reports it again after layout, so save before that.
		for (int i = 0; i < 15000 && ((Spinner) edit.findViewById(R.id.spin_exchange)).getCount() == 0; i++) {
			// Runs one main-looper task per step, for at most 15000 steps, and stops as soon as
			// the spinner has items, before any later layout pass.
			shadowOf(Looper.getMainLooper()).runOneTask();
			Thread.sleep(1);
		}
		edit.findViewById(R.id.fab).performClick();
		backend.setDelay(0);
		// 60 is under the current price, so the edit turns the created "moreThan" limit into
		// "lessThan".
		waitForBackend("a limit edited below the price waits for a fall", () -> limitsOf(user).contains("\"comparator\":\"lessThan\""));
		backend.setDelay(3000); // the value is emptied before the exchanges arrive
		Navigator.startDortaTixForLimit(host, storedLimits().get(0));
		Activity again = startedActivity(dortatix.DortaTixActivity.class);
		waitFor(() -> ((EditText) again.findViewById(R.id.edt_value)).length() > 0);
		// The value is cleared before the exchanges arrive, so save must stay hidden once they do.
		type(again, R.id.edt_value, "");
		waitFor(() -> ((Spinner) again.findViewById(R.id.spin_exchange)).getCount() > 0);
		backend.setDelay(0);
		assertEquals("no save for an emptied value", android.view.View.GONE, again.findViewById(R.id.fab).getVisibility());
		// The delete entry shows up once the editor has loaded the limit.
		waitFor(() -> again.findViewById(R.id.tv_delete).getVisibility() == android.view.View.VISIBLE);
		again.findViewById(R.id.tv_delete).performClick();
		((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// After the delete the backend answers "200 []", an empty list.
		waitForBackend("limit deleted", () -> limitsOf(user).equals("200 []"));
	}

	/** Opens the detail of a web user's depot that holds one Nordwerk position, then shows the groups made from that position. */
	private Activity depotDetailWithGroups(java.util.function.Function<de.oblefen.net.common.data.model.DepotInstrument, List<de.oblefen.net.common.data.model.DepotInstrumentGroup>> groups) throws Exception {
		// The helper reaches the detail as the other depot tests do, then replaces the adapter's
		// data with groups built from the real position. Adapter index 1 is the row after the
		// first header, so getInstrument(1) is that position.
		User user = webUser();
		Depot depot = depotOf(user, "Depot");
		buy(user, depot, "DE000NRDW001", 10);
		Navigator.startDepotDetail(app(), depot, false);
		Activity detail = startedActivity(de.oblefen.net.common.ui.depotdetail.DepotDetailActivity.class);
		Host.waitForText(detail, t -> t.equals("Nordwerk AG"));
		de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter adapter =
				(de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter) ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter();
		// setData takes the groups, the depot id and the currency, and notifyDataSetChanged makes
		// the list rebind.
		adapter.setData(groups.apply(adapter.getInstrument(1)), depot.id(), "EUR");
		adapter.notifyDataSetChanged();
		return detail;
	}

	/** 37: a depot detail whose groups start with an empty one lists the next group's positions under its header. */
	@Test
	public void depotDetailListsPositionsAfterAnEmptyGroup() throws Exception {
		// An empty group first, then "Aktien" holding the one position.
		Activity detail = depotDetailWithGroups(position -> java.util.Arrays.asList(
				de.oblefen.net.common.data.model.DepotInstrumentGroup.builder().name("Leere Gruppe").instruments(new java.util.ArrayList<>()).build(),
				de.oblefen.net.common.data.model.DepotInstrumentGroup.builder().name("Aktien").instruments(java.util.Arrays.asList(position)).build()));
		RecyclerView.Adapter<?> adapter = ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter();
		// Two items: the "Aktien" header (view type 1) and its position (view type 0). The empty
		// group adds no row.
		assertEquals(2, adapter.getItemCount());
		assertEquals(1, adapter.getItemViewType(0));
		assertEquals(0, adapter.getItemViewType(1));
		assertEquals("Nordwerk AG", ((de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter) adapter).getInstrument(1).name());
		List<String> texts = Host.waitForText(detail, t -> t.equals("Nordwerk AG"));
		assertTrue(texts.toString(), texts.contains("Aktien") && !texts.contains("Leere Gruppe"));
	}

	/** 37: a depot detail whose group holds an empty entry lists the group's position and skips the entry. */
	@Test
	public void depotDetailSkipsAnEmptyEntryOfAGroup() throws Exception {
		// A group whose entries are the position and a null.
		Activity detail = depotDetailWithGroups(position -> java.util.Collections.singletonList(
				de.oblefen.net.common.data.model.DepotInstrumentGroup.builder().name("Aktien").instruments(java.util.Arrays.asList(position, null)).build()));
		List<String> texts = Host.waitForText(detail, t -> t.equals("Nordwerk AG"));
		// The null entry leaves the header and the position on screen.
		assertTrue(texts.toString(), texts.contains("Aktien") && texts.contains("Nordwerk AG"));
	}
}
