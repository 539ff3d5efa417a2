/*
 * Robolectric tests that drive the app's push, notification, settings, widget, realtime-quote and
 * link-routing code and check the results on Android shadows: the notification tray, alarms,
 * widgets and the queue of started activities. Much of the work finishes later, so most checks
 * poll through waitFor, which idles the main looper before each try and sleeps between tries. A
 * push enters through receivePush, which hands a built RemoteMessage straight to a new messaging
 * service; posted and stored then find the result by title in the tray and in the app's
 * notification store. waitForStarted drains the started-activity queue, so an intent it passes
 * over cannot be found again. Stores and services come from the application component held by
 * ApplicationBase.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import alvotec.AlvoTecSettingsFragment;

import app.core.QuoteColorAnimator;
import app.core.UrlRouter;
import app.elneto.Preferences;
import app.injection.AppComponent;
import app.market2.RealtimeQuoteManager;
import app.navigation.Navigator;
import app.widget.AlvoTecHelper;

import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.ch.util.notification.ChFirebaseMessagingService;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.data.model.QuoteInfo;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsFragment;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.settings.SettingsActivity;
import de.oblefen.net.common.ui.settings.SettingsFragment;
import de.oblefen.net.common.ui.widgets.AlvoTecConfigurationActivity;
import de.oblefen.net.common.widgets.marketoverview.MarketOverviewWidgetProvider;
import de.oblefen.net.common.widgets.marketoverview.MarketOverviewWidgetUpdateService;
import de.oblefen.net.common.widgets.news.AlvoTecProvider;
import de.oblefen.net.common.widgets.news.AlvoTecUpdateService;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.push.data.proto.RtPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import widget.MarketOverviewLoader;

/**
 * Jobs 45-55: push messages and notifications, settings, widgets, realtime quotes, deep links and
 * URL routing, run against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndSystemJobsTest extends BackendTest {

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the supplier gives a non-null value. */
	private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
		// Tries at most 100 times with 100 ms sleeps, so a value that never appears gives null
		// after roughly ten seconds; callers turn that null into a failed assertion.
		for (int i = 0; i < 100; i++) {
			// Idling first runs the tasks posted to the main looper, so a value produced by a
			// posted callback is visible to this check.
			shadowOf(Looper.getMainLooper()).idle();
			T v = value.get();
			if (v != null) {
				return v;
			}
			// The sleep gives work running off the main looper time to finish before the next try.
			Thread.sleep(100);
		}
		return null;
	}

	/** The next started activity that the predicate accepts, skipping the others. */
	private static Intent waitForStarted(Predicate<Intent> wanted) throws InterruptedException {
		// Keeps every drained intent across all tries, so a failure message lists what was started
		// instead of the wanted screen.
		List<Intent> seen = new ArrayList<>();
		Intent found = waitFor(() -> {
			Intent next;
			// getNextStartedActivity removes each intent from the queue. An intent rejected here
			// is gone for later calls, so a test that expects several screens must wait for them
			// in the order they start.
			while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
				seen.add(next);
				if (wanted.test(next)) {
					return next;
				}
			}
			// A null result makes waitFor idle the looper and try again.
			return null;
		});
		assertNotNull("started: " + seen, found);
		return found;
	}

	private static boolean opens(Intent intent, String classNamePart) {
		// Matches a substring of the class name, so "Index" accepts any class whose name contains
		// it. Implicit intents, such as a browser ACTION_VIEW, have no component and never match.
		return intent.getComponent() != null && intent.getComponent().getClassName().contains(classNamePart);
	}

	private static List<NotificationObject> storedNotifications() {
		// Takes the first list that getNotificationsByFlag emits for false; if the stream
		// completes without emitting, the result is an empty list.
		return ApplicationBase.getInstance(app()).getAppComponent().getPushNotifier()
				.getNotificationsByFlag(false).blockingFirst(Collections.emptyList());
	}

	private static NotificationObject stored(String title) {
		// Returns the first notification whose title matches exactly, or null, which waitFor
		// treats as "not yet".
		for (NotificationObject n : storedNotifications()) {
			if (title.equals(n.title())) {
				return n;
			}
		}
		return null;
	}

	private static void receivePush(String kind, String title, String link, String... more) {
		// Every message carries the kind, title and link data keys that the service reads.
		RemoteMessage.Builder message = new RemoteMessage.Builder("standin@fcm.googleapis.com")
				.addData("kind", kind).addData("title", title).addData("link", link);
		// The extra arguments are read as key-value pairs. A trailing key without a value is
		// ignored because the loop needs i + 1 < length; for example ("externalNewsUrl", url) adds
		// one entry.
		for (int i = 0; i + 1 < more.length; i += 2) {
			message.addData(more[i], more[i + 1]);
		}
		// Calls onMessageReceived directly on a newly created service, so no messaging transport
		// is involved, and each push gets its own service instance.
		Robolectric.buildService(ChFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
	}

	private static Notification posted(String title) throws InterruptedException {
		NotificationManager manager = app().getSystemService(NotificationManager.class);
		return waitFor(() -> {
			for (Notification n : shadowOf(manager).getAllNotifications()) {
				// String.valueOf turns a missing title into "null", so a notification without
				// EXTRA_TITLE is skipped instead of throwing.
				if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
					return n;
				}
			}
			return null;
		});
	}

	// Job 45: a data message is stored and shown in the tray, its tap opens the news.
	@Test
	public void pushMessageIsStoredAndShown() throws Exception {
		receivePush("NEWS_PUSH", "Nordwerk hebt Prognose an", "news.9001");
		Notification shown = posted("Nordwerk hebt Prognose an");
		// The assertion message lists every posted notification, which shows what appeared when
		// the expected one did not.
		assertNotNull(shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().toString(), shown);
		assertEquals("-2", shown.getChannelId());
		assertNotNull(stored("Nordwerk hebt Prognose an"));
		// When the PendingIntent holds several intents, the last one is the activity shown on top,
		// so the target screen is checked there.
		Intent target = shadowOf(shown.contentIntent).getSavedIntents()[shadowOf(shown.contentIntent).getSavedIntents().length - 1];
		assertTrue(target.toString(), opens(target, "NewsDetail"));
		// a second news push adds a summary of the unread news
		receivePush("NEWS_PUSH", "Leitindex DE 40 schliesst fester", "news.9002");
		assertNotNull(posted("Leitindex DE 40 schliesst fester"));
		// The summary title is built from the same format resource with the count "2" and the news
		// type name, so it matches only after both news pushes have been handled.
		Notification summary = posted(String.format(app().getString(R.string.notification_summary_title_pattern), "2",
				app().getString(R.string.notification_type_name_news)));
		assertNotNull(summary);
	}

	// Job 46: dismissing a shown notification marks it read; the delete action removes it.
	@Test
	public void notificationActionsMarkReadAndDelete() throws Exception {
		receivePush("INDEX_PUSH", "DE 40 auf Rekord", "index.55442");
		Notification shown = posted("DE 40 auf Rekord");
		assertNotNull(shown);
		// Sending the deleteIntent imitates the user swiping the notification away.
		shown.deleteIntent.send();
		// The read flag is set asynchronously, so the test polls until the stored copy reports
		// flagRead.
		NotificationObject read = waitFor(() -> {
			NotificationObject n = stored("DE 40 auf Rekord");
			return n != null && n.flagRead() ? n : null;
		});
		assertNotNull(read);
		Navigator.getDeleteNotificationIntent(app(), read).send();
		// waitFor needs a non-null value, so the condition is mapped to Boolean.TRUE or null;
		// later tests use the same idiom.
		assertNotNull(waitFor(() -> stored("DE 40 auf Rekord") == null ? Boolean.TRUE : null));
	}

	// Job 47: the launcher intent with the push extras opens its target.
	@Test
	public void notificationFromTrayOpensTarget() throws Exception {
		// The extras use the same keys as the push data, as when a tap in the tray reaches the
		// launcher activity.
		Intent launch = new Intent(app(), HomeActivity.class)
				.putExtra("kind", "NEWS_PUSH").putExtra("title", "Gold").putExtra("link", "news.9003");
		Robolectric.buildActivity(HomeActivity.class, launch).setup();
		Intent target = waitForStarted(i -> opens(i, "NewsDetail"));
		// Checks only that the id appears somewhere in the string form of the extras, not under
		// which key.
		assertTrue(target.getExtras().toString(), target.getExtras().toString().contains("9003"));
	}

	// Job 54: each deep-link target ident opens its screen.
	@Test
	public void deepLinksOpenTheirScreens() throws Exception {
		// Each pair holds a path that follows the app's URL scheme and a part of the expected
		// target class name.
		String[][] links = {
				{"share_detail/nordwerk/xetr/101/aktie", "ShareDetail"},
				{"index_list/x/xetr/0/x", "Index"},
				{"news_detail/x/x/9001/x", "NewsDetail"},
				{"video_list/x/x/0/x", "Video"},
				{"home/x/x/0/x", "Home"},
		};
		for (String[] link : links) {
			Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("oblefench://app/" + link[0]));
			// Each link builds a new HomeActivity. Non-matching intents from earlier rounds were
			// already drained, so they cannot satisfy a later link.
			Robolectric.buildActivity(HomeActivity.class, view).setup();
			Intent target = waitForStarted(i -> opens(i, link[1]));
			// Only logs the mapping; the check itself is the non-null assertion inside
			// waitForStarted.
			System.out.println(link[0] + " -> " + target);
		}
	}

	// Job 55: site links open natively (news, instrument), other links in the browser.
	@Test
	public void urlsRouteNativelyOrToTheBrowser() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Both values are read with blockingFirst(null), so a missing definition surfaces as a
		// NullPointerException at websiteLink().
		JsonDefinition definition = ApplicationBase.getInstance(app()).getAppComponent().getAccountService()
				.getDefinitions().blockingFirst(null);
		List<Integer> sections = ApplicationBase.getInstance(app()).getAppComponent().getPriceSubject().blockingFirst(null);
		String site = definition.websiteLink();
		// Site URLs are built on the configured website link, so they count as the app's own
		// pages.
		UrlRouter.openUrl(home, definition, site + "news/nordwerk-hebt-prognose-an-9001", sections);
		Intent news = waitForStarted(i -> opens(i, "NewsDetail"));
		assertTrue(news.getExtras().toString(), news.getExtras().toString().contains("9001"));
		UrlRouter.openUrl(home, definition, site + "aktien/nordwerk-aktie", sections);
		// The instrument screen is accepted as any explicit component other than Home, since its
		// class name is not pinned down here.
		Intent instrument = waitForStarted(i -> i.getComponent() != null && !opens(i, "Home"));
		assertTrue(instrument.getExtras().toString(), instrument.getExtras().toString().contains("nordwerk"));
		UrlRouter.openUrl(home, definition, "https://example.org/seite", sections);
		// The browser is opened through an implicit ACTION_VIEW intent, so it is matched by action
		// rather than by component.
		Intent browser = waitForStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
		assertEquals("https://example.org/seite", browser.getDataString());
	}

	// Job 48: the inbox lists the stored notifications; "delete all" empties it.
	@Test
	public void inboxListsNotificationsAndDeletesAll() throws Exception {
		receivePush("NEWS_PUSH", "Nordwerk hebt Prognose an", "news.9001");
		assertNotNull(posted("Nordwerk hebt Prognose an"));
		NotificationOverviewActivity inbox = Robolectric.buildActivity(NotificationOverviewActivity.class,
				Navigator.getLastNotificationsIntent(app())).setup().get();
		List<String> texts = Host.waitForText(inbox, t -> t.contains("Nordwerk hebt Prognose an"));
		// The predicate above matches substrings, while this check requires one text to equal the
		// title exactly.
		assertTrue(texts.toString(), texts.contains("Nordwerk hebt Prognose an"));
		// the indices tab lists only the index notifications
		receivePush("INDEX_PUSH", "DE 40 auf Rekord", "index.55442");
		assertNotNull(posted("DE 40 auf Rekord"));
		ViewPager pager = inbox.findViewById(R.id.main_pager);
		// Changing the page makes the pager create that page's fragment. The loop below finds it
		// by its type argument rather than by its position.
		pager.setCurrentItem(2);
		List<String> indexTab = new ArrayList<>();
		assertNotNull(waitFor(() -> {
			for (Fragment f : inbox.getSupportFragmentManager().getFragments()) {
				if (f.getArguments() != null && f.getView() != null
						&& f.getArguments().getInt("NotificationListFragment.NOTIFICATION_TYPE_ARGUMENT_KEY") == -3) {
					// The list is cleared on each try, so the assertion after the loop sees only
					// the texts from the last look.
					indexTab.clear();
					indexTab.addAll(Host.texts(f.getView()));
					return indexTab.contains("DE 40 auf Rekord") ? indexTab : null;
				}
			}
			return null;
		}));
		// The tab filters by type, so the news notification must not appear there.
		assertTrue(indexTab.toString(), !indexTab.contains("Nordwerk hebt Prognose an"));
		pager.setCurrentItem(0);
		// Returns to the first page and idles so its views are attached before the window is
		// searched.
		shadowOf(Looper.getMainLooper()).idle();
		// a tap on the row opens the news
		ArrayList<View> found = new ArrayList<>();
		inbox.getWindow().getDecorView().findViewsWithText(found, "Nordwerk hebt Prognose an", View.FIND_VIEWS_WITH_TEXT);
		View row = found.get(0);
		// Climbs from the matched text view to the direct child of the RecyclerView, the row item
		// that takes the click. The text must therefore sit inside a RecyclerView.
		while (!(row.getParent() instanceof RecyclerView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		assertTrue(opens(waitForStarted(i -> i.getComponent() != null), "NewsDetail"));
		// clickMenuItem returns whether the activity handled the item.
		assertTrue(shadowOf(inbox).clickMenuItem(R.id.action_delete_all));
		assertNotNull(waitFor(() -> storedNotifications().isEmpty() ? Boolean.TRUE : null));
	}

	// Job 49: one switch per push channel; switching one on subscribes its topic.
	@Test
	public void pushSettingsSubscribeAChannel() throws Exception {
		NotificationSettingsHolderActivity settings = Robolectric.buildActivity(NotificationSettingsHolderActivity.class,
				Navigator.createNotificationSettingsIntent(app())).setup().get();
		List<String> texts = Host.waitForText(settings, t -> t.contains("Eilmeldungen"));
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Eilmeldungen", "Marktberichte")));
		// The cast and the android.preference.SwitchPreference below show that this screen uses a
		// platform fragment, so the platform fragment manager is used.
		NotificationSettingsFragment fragment = (NotificationSettingsFragment) settings.getFragmentManager()
				.findFragmentById(R.id.notification_settings_container);
		((SwitchPreference) fragment.findPreference("news_breaking")).setChecked(true);
		// Idling runs the work triggered by the preference change before the stored value is read.
		shadowOf(Looper.getMainLooper()).idle();
		Preferences preferences = new Preferences(app());
		// The subscription is stored under a fixed prefix plus the topic that PushTopics builds
		// for the channel; the failure message lists all stored keys.
		assertTrue(preferences.getAllKeys().toString(), preferences.getBoolean(
				"de.oblefen.PUSH_SUBSCRIPTION_PREFIX_" + PushTopics.buildChannelTopic("news_breaking")));
	}

	// Job 50: the settings screen shows the realtime, tracking and depot-login switches and keeps them.
	@Test
	public void appSettingsShowAndKeepTheKeys() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Navigator.startSettings(home);
		// Robolectric only records started activities, so the settings screen is then built by
		// hand from the intent that was recorded.
		Intent intent = waitForStarted(i -> opens(i, "SettingsActivity"));
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		List<String> texts = Host.waitForText(settings, t -> t.equals(app().getString(R.string.pref_general_realtime)));
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(app().getString(R.string.pref_general_realtime),
				app().getString(R.string.pref_general_tracking), app().getString(R.string.pref_web_depot_auto_login))));
		SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager()
				.findFragmentById(R.id.notification_settings_container);
		TwoStatePreference realtime = fragment.findPreference("pref_key_general_realtime");
		// Precondition: realtime quotes are on by default.
		assertTrue(realtime.isChecked());
		realtime.setChecked(false);
		// switched off, the realtime quotes are off: no quote stream for a share
		AppComponent component = ApplicationBase.getInstance(app()).getAppComponent();
		BaseData share = component.getAccountService().getInstrument(1, 101, null, null).blockingFirst(null).baseData();
		// With realtime switched off, subscribeQuote must return null rather than a stream.
		assertEquals(null, component.getInstrumentService().subscribeQuote(share));
		assertTrue(!fragment.findPreference("pref_key_web_depot_auto_login").isEnabled());
	}

	/** Fires the alarm that is due, as the alarm manager would. */
	private static void fireAlarm() throws Exception {
		ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
		// Only the next scheduled alarm is fired, so a test relies on the widget it just created
		// having scheduled it.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertNotNull("no alarm scheduled", alarm);
		// Firing sends the alarm's PendingIntent, which runs the update the widget scheduled.
		alarms.fireAlarm(alarm);
	}

	/** The texts that a list widget's row shows, from the widget's own remote-views factory. */
	private static List<String> rowTexts(RemoteViewsService.RemoteViewsFactory factory, int row) {
		RemoteViews views = factory.getViewAt(row);
		// Applying the RemoteViews into a throwaway FrameLayout inflates real views whose texts
		// Host can collect.
		return Host.texts(views.apply(app(), new FrameLayout(app())));
	}

	// Job 51: a placed market-overview widget loads the overview by its alarm and lists it.
	@Test
	public void marketOverviewWidgetListsTheOverview() throws Exception {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
		int widgetId = widgets.createWidget(MarketOverviewWidgetProvider.class, R.layout.widget_market_overview);
		fireAlarm();
		// Polls until the loader has data cached for this widget id, which the alarm's update
		// produces.
		assertNotNull(waitFor(() -> MarketOverviewLoader.loadInstrumentGroup(widgetId)));
		RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(MarketOverviewWidgetUpdateService.class).create().get()
				.onGetViewFactory(new Intent(app(), MarketOverviewWidgetUpdateService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
		// Called first, as a widget host would, so the factory reads current data before rows are
		// counted and built.
		factory.onDataSetChanged();
		assertTrue(factory.getCount() > 0);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < factory.getCount(); i++) {
			texts.addAll(rowTexts(factory, i));
		}
		assertTrue(texts.toString(), texts.contains("Leitindex DE 40"));
		// a tap on the index's row (the row's fill-in extras on the list's template) opens the index
		app().sendBroadcast(new Intent(app(), MarketOverviewWidgetProvider.class)
				.setAction("MarketOverviewWidgetUtil.INTENT_ACTION_OPEN_INSTRUMENT1")
				.putExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_INSTRUMENT_ID", 55442)
				.putExtra("MarketOverviewWidgetUtil.INTENT_EXTRA_INSTRUMENT_TYPE", 2));
		Intent index = waitForStarted(i -> i.getComponent() != null);
		assertTrue(index.toString(), opens(index, "Index"));
	}

	// Job 52: the news widget's configuration picks a resort; its alarm loads that resort's headlines.
	@Test
	public void newsWidgetShowsTheConfiguredResort() throws Exception {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
		int widgetId = widgets.createWidget(AlvoTecProvider.class, R.layout.widget_news);
		ActivityController<AlvoTecConfigurationActivity> config = Robolectric.buildActivity(AlvoTecConfigurationActivity.class,
				new Intent(app(), AlvoTecConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup();
		PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) config.get().getSupportFragmentManager()
				.findFragmentByTag(AlvoTecSettingsFragment.TAG);
		((ListPreference) fragment.findPreference("Widget.PREF_KEY_NEWS_RESSORT_" + widgetId)).setValue("3");
		// Leaving the configuration screen with Back must set RESULT_OK, which the next line
		// checks.
		config.get().onBackPressed();
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(config.get()).getResultCode());
		// Idling runs the work that follows the configuration, so the alarm exists before
		// fireAlarm looks for it.
		shadowOf(Looper.getMainLooper()).idle();
		fireAlarm();
		assertNotNull(waitFor(() -> AlvoTecHelper.loadNewsCache(widgetId)));
		RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(AlvoTecUpdateService.class).create().get()
				.onGetViewFactory(new Intent(app(), AlvoTecUpdateService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
		factory.onDataSetChanged();
		assertTrue(factory.getCount() > 0);
		assertTrue(rowTexts(factory, 0).toString(), rowTexts(factory, 0).contains("Goldpreis steigt auf Wochenhoch"));
		// getViewFor gives the view hosted for the widget; its heading must name the chosen
		// resort.
		List<String> heading = Host.texts(widgets.getViewFor(widgetId));
		assertTrue(heading.toString(), heading.contains("Rohstoffe – News"));
		// a tap on the headline opens the news
		app().sendBroadcast(new Intent(app(), AlvoTecProvider.class)
				.setAction("AlvoTec.INTENT_ACTION_OPEN_NEWS1").putExtra("AlvoTec.INTENT_EXTRA_NEWS_ID", 9003));
		Intent news = waitForStarted(i -> i.getComponent() != null);
		assertTrue(news.toString(), opens(news, "NewsDetail"));
	}

	// Job 53: with a screen started, a quote subscribed over the socket gets pushed updates.
	@Test
	public void realtimeQuotesArriveOverTheSocket() throws Exception {
		Robolectric.buildActivity(HomeActivity.class).setup();
		AppComponent component = ApplicationBase.getInstance(app()).getAppComponent();
		BaseData share = component.getAccountService().getInstrument(1, 101, null, null).blockingFirst(null).baseData();
		RealtimeQuoteManager manager = component.getInstrumentService();
		// The socket is connected before subscribing, so the subscription can be sent over it.
		manager.connect();
		AtomicReference<IQuoteInfo> pushed = new AtomicReference<>();
		// The AtomicReference holds the latest quote, so the thread that emits and the main thread
		// that polls see the same value.
		manager.subscribeQuote(share).subscribe(pushed::set);
		IQuoteInfo quote = waitFor(pushed::get);
		assertNotNull("no quote pushed for " + share.pushIdentifier(), quote);
		assertEquals(share.pushIdentifier(), quote.pushIdentifier());
		// A positive bid shows that a real price arrived, not an empty quote.
		assertTrue(quote.bid() > 0);
	}

	// Job 45: a new token subscribes the stored topics again.
	@Test
	public void newTokenResubscribesTopics() throws Exception {
		Preferences preferences = new Preferences(app());
		// Stores the channel subscription in preferences, which the token callback reads back.
		PushTopics.subscribeChannel("news_market", preferences);
		String topic = PushTopics.buildChannelTopic("news_market");
		ChFirebaseMessagingService service = Robolectric.buildService(ChFirebaseMessagingService.class).create().get();
		service.onNewToken("standin-token");
		// The topic operations wait in the messaging library's topic queue (nothing reaches a
		// server here); its store is bound to the context Firebase was first started with.
		Task<?> subscriberTask = field(FirebaseMessaging.getInstance(), "topicsSubscriberTask");
		// The task resolves asynchronously to the topics subscriber, so it is polled until
		// complete.
		Object subscriber = waitFor(() -> subscriberTask.isComplete() ? subscriberTask.getResult() : null);
		SharedPreferences queue = field(field(subscriber, "store"), "sharedPreferences");
		String operations = waitFor(() -> {
			String q = queue.getAll().toString();
			// The queue must hold an unsubscribe followed by a subscribe of the same topic, in
			// that order, in its string form.
			return q.contains("U!" + topic + ",S!" + topic) ? q : null;
		});
		assertNotNull(queue.getAll().toString(), operations);
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the runtime class itself, so a field
		// declared in a superclass throws NoSuchFieldException.
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		// The cast is unchecked, so a wrong T shows up as a ClassCastException in the caller.
		return (T) field.get(owner);
	}

	// Job 45, the kinds: a generic push opens its link in the browser, a limit push without its
	// limit is stored but not shown, a silent limits change is neither stored nor shown.
	@Test
	public void pushKindsAreShownByTheirRules() throws Exception {
		receivePush("Silent.Limits.Modified", "Limits geaendert", "limit.l1");
		receivePush("Limit.Match", "Limit erreicht", "limit.unbekannt");
		// The extra pair sets externalNewsUrl to the same address as the link.
		receivePush("GENERIC", "Aktion", "https://example.org/aktion", "externalNewsUrl", "https://example.org/aktion");
		Notification generic = posted("Aktion");
		assertNotNull(generic);
		Intent[] targets = shadowOf(generic.contentIntent).getSavedIntents();
		// The last saved intent carries the address as its data, as a browser ACTION_VIEW needs.
		assertEquals("https://example.org/aktion", targets[targets.length - 1].getDataString());
		// The limit push is stored even though it is not shown; storing is polled because it may
		// finish later.
		assertNotNull(waitFor(() -> stored("Limit erreicht")));
		assertEquals(null, stored("Limits geaendert"));
		// Exactly one tray entry, the generic push, shows that the limit and silent pushes posted
		// nothing.
		assertEquals(1, shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().size());
	}

	// Job 53: a pushed quote of an instrument quoted in hundredths (value divider 100) gets its
	// change from the scaled previous close: 10.00 to 11.00 is +10 %.
	@Test
	public void pushedQuoteWithValueDividerShowsItsPercentChange() throws Exception {
		// Traced: previous close 1000 with divider 100 is 10.00; a pushed bid of 11 gives absolute
		// 11 − 10 = 1 and percent 1 / 10 × 100 = 10.
		IQuoteInfo data = QuoteInfo.builder().instrumentType(1).bid(10).ask(0).absolute(0).percent(0)
				.previousDayQuote(1000).absoluteToPreviousQuote(0).valueDivider(100d).build();
		RtPush push = new RtPush.Builder().Room("101.xetr").Bid(11f).BidTimestamp(System.currentTimeMillis()).build();
		// quoteFromPush combines the pushed bid with the static data to derive the change fields.
		IQuoteInfo quote = QuoteColorAnimator.quoteFromPush(push, data);
		assertEquals(1d, quote.absolute(), 0.0001);
		assertEquals(10d, quote.percent(), 0.0001);
	}

	// Job 48: a multi-line notification whose last line has no "key: value" separator is listed.
	@Test
	public void inboxListsAMultiLineNotificationWithALineWithoutSeparator() throws Exception {
		// The title's first line has a "key: value" separator and the second line has none.
		receivePush("INDEX_PUSH", "DE 40: 15000 Punkte\nSchlussstand", "index.55442");
		assertNotNull(waitFor(() -> stored("DE 40: 15000 Punkte\nSchlussstand")));
		NotificationOverviewActivity inbox = Robolectric.buildActivity(NotificationOverviewActivity.class,
				Navigator.getLastNotificationsIntent(app())).setup().get();
		List<String> texts = Host.waitForText(inbox, t -> t.contains("Schlussstand"));
		// The row is expected to show "DE 40" from the first line and the second line whole, each
		// ending in a newline.
		assertTrue(texts.toString(), texts.contains("DE 40\nSchlussstand\n"));
	}

	// Job 53: a quote whose prices are scaled by a fraction (here hundredths) is pushed scaled, not zeroed.
	@Test
	public void realtimeQuoteWithAFractionalMultiplierKeepsItsPrice() throws Exception {
		Robolectric.buildActivity(HomeActivity.class).setup();
		AppComponent component = ApplicationBase.getInstance(app()).getAppComponent();
		BaseData share = component.getAccountService().getInstrument(1, 102, null, null).blockingFirst(null).baseData();
		RealtimeQuoteManager manager = component.getInstrumentService();
		manager.connect();
		AtomicReference<IQuoteInfo> pushed = new AtomicReference<>();
		// The multiplier is set on a copy built with toBuilder, so share keeps its own bid as the
		// expected base.
		manager.subscribeQuote(share.toBuilder().valueMultiplier(0.01).build()).subscribe(pushed::set);
		IQuoteInfo quote = waitFor(pushed::get);
		assertNotNull("no quote pushed for " + share.pushIdentifier(), quote);
		// Expects a hundredth of the share's bid, within a tenth of that value: a bid of 250
		// expects 2.5 ± 0.25.
		assertEquals(share.bid() / 100, quote.bid(), share.bid() / 1000);
	}
}
