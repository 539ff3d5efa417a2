package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.navigation.Navigator;
import de.oblefen.ch.BackendTest;
import de.oblefen.ch.Host;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;

/**
 * Jobs 25-31 as the user reaches them: the menu's screen names through Navigator.getNavigationIntent,
 * taps on list items, and the intents the app builds from them, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest extends BackendTest {

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

	/** The user leaves every screen the test opened: paused, stopped and destroyed. */
	@After
	public void leaveScreens() {
		for (int i = started.size() - 1; i >= 0; i--) {
			started.get(i).pause().stop().destroy();
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private Activity start(Intent intent) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		started.add(controller);
		return controller.get();
	}

	private static List<String> waitFor(Activity activity, String wanted) throws Exception {
		List<String> texts = Host.waitForText(activity, t -> t.contains(wanted));
		System.out.println(activity.getClass().getSimpleName() + " shows " + texts);
		assertTrue(wanted + " not in " + texts, texts.stream().anyMatch(t -> t.contains(wanted)));
		return texts;
	}

	/** Taps the list row that shows the text and returns the screen the app starts for it. */
	private static Intent tap(Activity activity, String text) throws InterruptedException {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text, view);
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		Intent next = nextStarted();
		assertNotNull("nothing started for " + text, next);
		return next;
	}

	/** Scrolls every list on the screen to its last row, as a swipe up does. */
	private static void scrollToEnd(View view) {
		if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
			((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				scrollToEnd(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** The next screen the app started, once its background call is back. */
	private static Intent nextStarted() throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 50 && next == null; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Thread.sleep(100);
		}
		return next;
	}

	/** What one tab of the pager shows. */
	private static List<String> pageTexts(ViewPager pager, int position) {
		return Host.texts(((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView());
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// Job 25: menu "NewsOverview" -> tabs per resort; the resort tab lists that resort's news.
	@Test
	public void newsOverviewShowsTheResortTabs() throws Exception {
		Activity overview = start(Navigator.getNavigationIntent(context(), "NewsOverview"));
		waitFor(overview, "Nordwerk hebt Prognose");
		ViewPager pager = overview.findViewById(R.id.main_pager);
		pager.setCurrentItem(6); // Rohstoffe
		waitFor(overview, "Goldpreis steigt auf Wochenhoch");
		List<String> commodities = pageTexts(pager, 6);
		assertTrue(commodities.toString(), commodities.contains("Goldpreis steigt auf Wochenhoch") && !commodities.contains("Nordwerk hebt Prognose nach starkem Quartal an"));
		assertFalse(commodities.toString(), commodities.contains("...")); // a teaser "..." stays hidden
	}

	// Job 26: a tap on a news opens the article with its related instruments; the fab shares it.
	@Test
	public void newsDetailFromTheList() throws Exception {
		Activity overview = start(Navigator.getNavigationIntent(context(), "NewsOverview"));
		waitFor(overview, "Leitindex DE 40 schliesst fester");
		Intent detailIntent = tap(overview, "Leitindex DE 40 schliesst fester");
		assertEquals(NewsDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		Activity detail = start(detailIntent);
		waitFor(detail, "Hanse Logistik");
		WebView web = detail.findViewById(R.id.news_text);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Der Leitindex DE 40 beendete den Handel"));
		detail.findViewById(R.id.fab).performClick();
		Intent chooser = nextStarted();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/news/leitindex-de-40-schliesst-fester-9002"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Indizes: Leitindex DE 40 schliesst fester"));
	}

	// Job 27: a push message's article -> its related index -> the index's news tab lists the news about it.
	@Test
	public void instrumentNewsTab() throws Exception {
		Activity article = start(Navigator.getNewsDetailIntent(context(), NewsInfo.builder().id(9010).build()));
		waitFor(article, "Leitindex DE 40");
		Activity index = start(tap(article, "Leitindex DE 40"));
		waitFor(index, "News");
		((ViewPager) index.findViewById(R.id.main_pager)).setCurrentItem(3);
		waitFor(index, "Leitindex DE 40 schliesst fester");
		scrollToEnd(index.findViewById(R.id.main_pager));
		waitFor(index, "Hebelprodukte auf Indizes stark gehandelt");
	}

	// Job 28: a top-ranking article in the news list opens its slides.
	@Test
	public void topRankingSlidesFromTheList() throws Exception {
		Activity overview = start(Navigator.getNavigationIntent(context(), "NewsOverview"));
		ViewPager pager = overview.findViewById(R.id.main_pager);
		pager.setCurrentItem(1); // Aktien
		waitFor(overview, "Gletscher Pharma enttäuscht");
		scrollToEnd(pager);
		waitFor(overview, "Lumen Solar erhält Grossauftrag");
		Intent slidesIntent = tap(overview, "Lumen Solar erhält Grossauftrag");
		Activity slides = start(slidesIntent);
		List<String> texts = waitFor(slides, "Die fünf Gewinner der Woche");
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("1. ")));
		// swiped through, the slides show their week's performance highest first
		ViewPager slidePager = slides.findViewById(R.id.main_pager);
		List<Double> shown = new ArrayList<>();
		for (int k = 0; k < 5; k++) {
			slidePager.setCurrentItem(k);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			pageTexts(slidePager, k).stream().filter(t -> t.startsWith("Performance 1 Woche "))
					.forEach(t -> shown.add(Double.parseDouble(t.substring(20, t.length() - 2).replace(',', '.'))));
		}
		assertTrue(shown.toString(), shown.size() == 5 && java.util.stream.IntStream.range(1, 5).allMatch(k -> shown.get(k - 1) >= shown.get(k)));
	}

	// Job 29: menu "AnalysisOverview" -> the analysts' studies; an index tab lists those of the index's members.
	@Test
	public void analysisOverview() throws Exception {
		Activity overview = start(Navigator.getNavigationIntent(context(), "AnalysisOverview"));
		waitFor(overview, "Südbank Research");
		// its newest study rates "Kaufen": the row shows the rising arrow
		ImageView icon = ((View) find(overview.getWindow().getDecorView(), "Südbank Research").getParent().getParent()).findViewById(R.id.iv_icon);
		assertEquals(R.drawable.arrow_up, shadowOf(icon.getDrawable()).getCreatedFromResId());
		ViewPager pager = overview.findViewById(R.id.main_pager);
		pager.setCurrentItem(1); // SMI: the Swiss Leader 20's members
		waitFor(overview, "Alpenbank Holding AG");
		List<String> smiTexts = pageTexts(pager, 1);
		assertTrue(smiTexts.toString(), smiTexts.contains("Gletscher Pharma AG") && !smiTexts.contains("Nordwerk AG"));
		// pull to refresh loads page 1 again: it replaces the list instead of being appended
		((app.analysis.AnalysisOverviewActivity) overview).onRefresh();
		for (int i = 0; i < 20; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100); }
		assertEquals(smiTexts, pageTexts(pager, 1));
	}

	// Job 30: a tap on an analysis opens its rating, target and text.
	@Test
	public void analysisDetailFromTheList() throws Exception {
		Activity overview = start(Navigator.getNavigationIntent(context(), "AnalysisOverview"));
		waitFor(overview, "Alpen Equity");
		Activity detail = start(tap(overview, "Alpen Equity"));
		waitFor(detail, "Nach den Studiendaten senken die Experten");
	}

	// Job 31: menu "VideoOverview" -> the video list; a tap opens the player with the video's URL.
	@Test
	public void videoListAndPlayer() throws Exception {
		// the list is left before its first answer, and opened again
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(videooverview.VideoOverviewActivity.class,
				Navigator.getNavigationIntent(context(), "VideoOverview")).create().start().postCreate(null).resume();
		started.add(screen.pause().resume().visible());
		Activity overview = screen.get();
		waitFor(overview, "Nordwerk nach den Zahlen");
		Intent player = tap(overview, "Nordwerk nach den Zahlen");
		assertTrue(player.getStringExtra("VideoDetailActivity.VIDEO_URL_EXTRA"), player.getStringExtra("VideoDetailActivity.VIDEO_URL_EXTRA").contains("5001"));
		Activity detail = start(player);
		assertFalse(detail.isFinishing());
	}

	// Job 25: a further page appended to the news list is announced news by news, so the list knows every news it holds.
	@Test
	public void newsListAnnouncesEachNewsOfAFurtherPage() throws Exception {
		Activity overview = start(Navigator.getNavigationIntent(context(), "NewsOverview"));
		waitFor(overview, "Nordwerk hebt Prognose");
		ViewPager pager = overview.findViewById(R.id.main_pager);
		app.news2.NewsListFragment page = (app.news2.NewsListFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		RecyclerView.Adapter<?> adapter = ((RecyclerView) page.getView().findViewById(R.id.rv_instrument)).getAdapter();
		int[] known = Host.announcedItems(adapter);
		page.showNews(de.oblefen.net.common.data.model.JsonNewsList.builder().news(java.util.Arrays.asList(
				NewsInfo.builder().id(9101).headline("Erste Meldung").build(), NewsInfo.builder().id(9102).headline("Zweite Meldung").build())).build(), true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(adapter.getItemCount(), known[0]);
	}
}
