/*
 * Base screen for paged news: it wires a ViewPager to a NewsPagerAdapter sized by the presenter's
 * display count, feeds presenter results to the adapter through the NewsView methods and posts
 * drag start and end events while the pager is touched. On resume it reloads news, subscribes the
 * presenter and starts the auto-swipe timer, which stops on pause; the presenter is detached on
 * destroy. A static flag limits the Play in-app update check to one per process unless a
 * high-priority update is declined.
 */
package app.news;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.core.ScreenUtils;

import app.holder.AnalysisEvent;
import app.holder.DragEndedEvent;
import app.holder.DragStartedEvent;

import app.navigation3.MainMenuPresenter;

import chart.ChartFragmentBase;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NewsInfo;

import news.NewsAutoSwipe;
import news.NewsPagerAdapter;

import java.util.Date;
import java.util.List;
import timber.log.Timber;

public abstract class NewsActivity<T> extends ChartFragmentBase implements NewsView,
		AppBarLayout.OnOffsetChangedListener {

	/**
	 * Static, so the check is shared by all instances in the process until onActivityResult clears
	 * it.
	 */
	private static boolean updateFlowStarted;
	protected NewsAutoSwipe pollingTimer;
	protected NewsPagerAdapter adapter;
	private AppBarLayout appBarLayout;
	/**
	 * True from the first move of a gesture until it ends, so DragStartedEvent is posted once per
	 * drag.
	 */
	private boolean dragStarted;
	/**
	 * Set when a finger leaves the pager and cleared by scrollToNextNews; onPageSelected passes it
	 * to refreshIfNeeded.
	 */
	private boolean userScrolled;

	/**
	 * Nothing happens unless an update is available and the immediate type is allowed; send
	 * failures are only logged.
	 */
	private void startUpdateFlow(AppUpdateManager appUpdateManager, AppUpdateInfo info) {
		if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
			if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
				try {
					// high-priority updates get their own request code
					appUpdateManager.startUpdateFlowForResult(info,
							AppUpdateType.IMMEDIATE, this,
							info.updatePriority() == 5 ? 1981
									: 1980);
				} catch (IntentSender.SendIntentException e) {
					Timber.d(e);
				}
			}
		}
	}

	/**
	 * Always reports this activity as task root, whatever the real task stack is.
	 */
	@Override public boolean isTaskRoot() {
		return true;
	}

	protected abstract NewsPresenter<T> getPresenter2();

	/**
	 * Hands the typed news presenter to the base, so both getters return the same object.
	 */
	@Override protected MainMenuPresenter getPresenter() {
		return getPresenter2();
	}

	protected abstract ViewPager getPager();

	/**
	 * ACTION_UP always ends the drag and marks the scroll as user-made, while ACTION_CANCEL ends
	 * it only if a drag began; returning false leaves the event to the pager's own scrolling.
	 */
	private boolean onPagerTouch(View v, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_UP:
				dragStarted = false;
				userScrolled = true;
				actionDispatcher.post(new DragEndedEvent());
				break;
			case MotionEvent.ACTION_CANCEL:
				if (dragStarted) {
					dragStarted = false;
					actionDispatcher.post(new DragEndedEvent());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragStarted) {
					dragStarted = true;
					actionDispatcher.post(new DragStartedEvent());
				}
				break;
		}
		return false;
	}

	@Override public void showNews(List<NewsInfo> newsList) {
		adapter.addNews(newsList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Runs only while the pager is visible. It moves one page forward but wraps to page 0 from the
	 * last page or from the cached more-news item: with 5 pages, page 4 goes to 0 and page 2 goes
	 * to 3.
	 */
	@Override public void scrollToNextNews() {
		final ViewPager pager = getPager();
		if (pager != null && ScreenUtils.isViewVisibleOnScreen(pager, this)) {
			userScrolled = false;
			int currentItem = pager.getCurrentItem();
			final NewsInfo info = adapter.getNewsInfo(currentItem);
			final int count = adapter.getCount();
			int lastItem = count - 1;
			if (currentItem != Integer.MIN_VALUE && info != null) {
				if (getPresenter2().isInCache(info) || currentItem == lastItem) {
					pager.setCurrentItem(0, true);
				} else {
					pager.setCurrentItem(currentItem + 1, true);
				}
			}
		}
	}

	protected void setupPager() {
		// The adapter needs the presenter's display count, so getPresenter2 must return a
		// presenter by the time setupPager runs.
		adapter = new NewsPagerAdapter(this, getSupportFragmentManager(), getPresenter2().getDisplayCount());

		float dimension = getResources().getDimension(R.dimen.news_pager_page_margin);
		getPager().setPageMargin((int) dimension);

		getPager().setAdapter(adapter);

		getPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// nothing
			}

			@Override public void onPageSelected(int position) {
				getPresenter2().refreshIfNeeded(userScrolled, false);
				// If the resource gives 3, count is 4, and with 20 pages selecting page 16 or
				// later requests news older than the last item's publish date, unless that last
				// item is the cached more-news headline.
				int count = getResources().getInteger(R.integer.news_pager_pages_display_count) + 1;
				// close to the end: load the next page of older news
				if (position >= adapter.getCount() - count) {
					final NewsInfo info = adapter.getNewsInfo(adapter.getCount() - 1);
					if (info != null && !getPresenter2().isInCache(info)) {
						Date date = info.publishFrom();
						getPresenter2().loadNews(date);
					}
				}
			}

			@Override public void onPageScrollStateChanged(int state) {
				if (swipeRefreshLayout != null && isTablet) {
					// On tablets pull-to-refresh is enabled only while the pager is idle, so
					// horizontal swipes do not start it.
					swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
				}
			}
		});

		getPager().setOnTouchListener((v, event) -> onPagerTouch(v, event));
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// a declined high-priority update is offered again on the next resume
		if (requestCode == 1981) {
			if (resultCode != RESULT_OK) {
				updateFlowStarted = false;
			}
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The timer comes from the app component's getChartService; pause and resume guard against
		// null.
		pollingTimer = ApplicationBase.getInstance(this).getAppComponent().getChartService();
		appBarLayout = findViewById(R.id.app_bar_layout);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		getPresenter2().detach();
	}

	@Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
		if (swipeRefreshLayout != null) {
			if (!isTablet) {
				// On phones refresh is allowed only when the app bar offset is 0, that is fully
				// expanded.
				swipeRefreshLayout.setEnabled(i == 0);
			}
		}
	}

	@Override protected void onPause() {
		super.onPause();
		if (appBarLayout != null) {
			// Removed on pause and added again on resume, so offsets are tracked only while the
			// screen is in front.
			appBarLayout.removeOnOffsetChangedListener(this);
		}
		if (pollingTimer != null) {
			pollingTimer.stop();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		if (appBarLayout != null) {
			appBarLayout.addOnOffsetChangedListener(this);
		}
		// loadNews(null) asks for a restart; the presenter decides whether this resets the list or
		// returns without loading.
		getPresenter2().loadNews(null);
		getPresenter2().subscribe();
		if (pollingTimer != null) {
			pollingTimer.start();
		}

		try {
			// The flag is set before the asynchronous check, so another resume while it runs
			// starts no second check.
			if (!updateFlowStarted) {
				updateFlowStarted = true;
				AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
				Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
				appUpdateInfoTask.addOnSuccessListener(
						appUpdateInfo -> startUpdateFlow(appUpdateManager, appUpdateInfo));
			}
		} catch (Exception e) {
			Timber.e(e, "Err AppUpdateManager");
		}
	}

	@Override public void onRefresh() {
		super.onRefresh();
		getPresenter2().loadNews(null);
		// Besides reloading from the newest items, posts an AnalysisEvent for other listeners.
		actionDispatcher.post(new AnalysisEvent());
	}

	@Override public void resetNews() {
		adapter.clearNews();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Also serves as the key of the presenter's shared headline cache, so this text decides which
	 * cached item is reused.
	 */
	@Override public String getMoreNewsLabel() {
		return getResources().getString(R.string.news_pager_headline_more_news);
	}
}
