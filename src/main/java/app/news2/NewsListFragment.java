/*
 * Shows a paged news list in a RecyclerView and drives its presenter through the fragment
 * lifecycle. onCreateView attaches the presenter, chooses a linear or staggered layout and wires
 * the click, paging and touch listeners. onResume and becoming visible call onAppear, onPause
 * unsubscribes, and onDestroyView detaches. The presenter sends results back through showNews,
 * showEmptyState and setRefreshing, and further pages are requested only while the last page was
 * full. With tracking enabled, taps and visible pages go to the presenter's delayed report instead
 * of opening the detail screen directly.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseConfigFragment;
import app.base.TitleView;
import app.core.SnackbarUtils;
import app.fragment.factory.Refreshable;
import app.instrument.TalraRenActivity;
import app.navigation.Navigator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.NewsInfo;

import java.util.Date;
import java.util.List;

/**
 * Show news in a masonry layout;
 *
 * * set {@link #adapter} in the subclass
 * * implement {@link #getPresenter()}
 */
public abstract class NewsListFragment extends BaseConfigFragment implements NewsView, Refreshable {

    protected NewsListAdapter adapter;
    protected RecyclerView recyclerView;

    /**
     * Read from the arguments. It sends taps to the top-ranking detail screen and switches the
     * adapter to batch paging.
     */
    protected boolean topRankingOnly;

    /**
     * Read once in onCreate. It chooses the linear layout and decides whether showNews and
     * visibility changes schedule a report.
     */
    private boolean trackingEnabled;
    /**
     * Read from the arguments and handed to a presenter title view in applyConfigTitle; the base
     * fetchNewsList then passes it to the overview query.
     */
    private String resortId;

    /**
     * Holds the last setRefreshing value. It starts as true, so paging is allowed before any page
     * has arrived.
     */
    private boolean userVisibleFlag = true;

    protected abstract NewsListPresenter getPresenter();

    protected boolean isUserVisible() {
        return userVisibleFlag;
    }

    private void openNews(final NewsInfo news) {
        // This is re-read on every click, unlike the field set in onCreate. Inside
        // TalraRenActivity or its subclasses, news always opens directly.
        boolean trackingEnabled = ApplicationBase.getInstance(getActivity()).getAppComponent().isTrackingEnabled() && !TalraRenActivity.class.isAssignableFrom(getActivity().getClass());
        if (trackingEnabled) {
            getPresenter().setLatestNews(news, true);
        } else {
            // An item without a ranking id (topRankingId 0) opens as plain news unless the list
            // shows top rankings only. Every other item opens the ranking detail.
            if (!topRankingOnly && news.topRankingId() == 0) {
                Navigator.startNewsDetail(getContext(), news);
            } else {
                Navigator.startTopRankingsDetail(getContext(), news);
            }
        }
    }

    /**
     * Returns false so the RecyclerView still handles the touch itself. A touch while visible
     * turns on auto refresh, so later page loads are tracked again first.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (this.getUserVisibleHint()) {
            getPresenter().setAutoRefresh(true);
            adapter.setLoadingMore(true);
        }
        return false;
    }

    @Override
    public void refresh2() {
        if (adapter != null) adapter.startAll();
    }

    @Override
    public void showPage(int page) {
        // Ignores a page beyond the item count. For example, with 5 items page 6 is dropped, but
        // page 5 is passed on.
        if (adapter == null || adapter.getItemCount() < page) return;
        adapter.setSelectedPosition(page);
    }

    @Override
    public void showEmptyState() {
        // onNewsPage calls this before showNews for the first page, so the list is emptied right
        // before the new items are appended.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void applyConfigTitle(TitleView titleView) {
        super.applyConfigTitle(titleView);
        // Only a title view that is a NewsListPresenter gets the resort id. onCreateView passes
        // the presenter here after onCreate has read resortId.
        if (titleView instanceof NewsListPresenter) {
            ((NewsListPresenter) titleView).setResortId(resortId);
        }
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingEnabled = ApplicationBase.getInstance(getActivity()).getAppComponent().isTrackingEnabled();
        final Bundle args = getArguments();
        if (args != null) {
            resortId = args.getString("news_resort_id_key", null);
            topRankingOnly = args.getBoolean("AbstractNewsListFragment.TOP_RANKING_KEY");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The presenter is attached first, so it has its view before any listener or load can call
        // back.
        getPresenter().attach(this);
        applyConfigTitle(getPresenter());
        boolean isTablet = ApplicationBase.getInstance(getActivity()).getAppComponent().isTablet();
        final View v = inflater.inflate(R.layout.fragment_instrument_news_list, parent, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_instrument);
        recyclerView.setHasFixedSize(false);

        // Tablets and tracking use a single linear column. Otherwise the list is a vertical
        // staggered grid whose column count comes from resources.
        if (isTablet || trackingEnabled) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(
                    getResources().getInteger(R.integer.news_list_row_items), StaggeredGridLayoutManager.VERTICAL);

            manager.setGapStrategy(2);
            recyclerView.setLayoutManager(manager);
        }

        recyclerView.setAdapter(adapter);
        adapter.setBatchPaging(topRankingOnly);

        setupListeners();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching also unsubscribes, cancels a pending report and stops the presenter's timer.
        getPresenter().detach();
        adapter.destroyAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscriptions stop while the fragment is paused; onResume restarts them through onAppear
        // when the fragment is visible.
        getPresenter().unsubscribe();
        adapter.pauseAll();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onAppear runs only for a visible fragment. setUserVisibleHint covers a fragment that
        // becomes visible later while it is resumed.
        if (getUserVisibleHint() && isResumed()){
            getPresenter().onAppear();
        }

        // Ads follow visibility, so a hidden page has them disabled.
        adapter.setAdsEnabled(getUserVisibleHint());
        adapter.resumeAll();
    }

    @Override
    public void showNews(JsonNewsList list, boolean abort) {
        // A null list or null news is ignored, and the shown items stay unchanged.
        if (list == null) return;
        List<NewsInfo> news = list.news();
        if (news == null) return;
        adapter.appendNews(news);
        // A true abort suppresses the report. Pages requested by scrolling pass true, so only
        // reloads of the first page schedule one.
        if (getUserVisibleHint() && trackingEnabled && !abort) {
            getPresenter().scheduleReport(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        NewsListPresenter presenter = getPresenter();
        // Becoming visible restarts subscriptions only if the fragment is resumed, and schedules a
        // report when tracking is on. Becoming hidden cancels a pending report.
        if (isVisibleToUser && presenter != null) {
            if (isResumed()) {
                presenter.onAppear();
            }

            if (trackingEnabled) {
                presenter.scheduleReport(false);
            }
        } else if (presenter != null){
            presenter.cancelScheduledReport();
        }

        // Guarded because the adapter can still be null here, while the other lifecycle methods
        // use it without a check.
        if (adapter != null){
            adapter.setAdsEnabled(isVisibleToUser);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    protected void setupListeners() {
        adapter.setClickListener(item -> openNews(item));
        adapter.setLoadMoreListener(new NewsListAdapter.PagingListener() {
            @Override
            public void onPageRequested(Date before) {

                // Requests are dropped after a short page, which ends paging until
                // setRefreshing(true) arrives again.
                if (NewsListFragment.this.isUserVisible()) {
                    getPresenter().loadNewsPage(before, true);
                }
            }

            @Override
            public void onBatchRequested(final int offset) {

                if (NewsListFragment.this.isUserVisible()) {
                    getPresenter().loadTopRanking(offset, true);
                }
            }
        });
        recyclerView.setOnTouchListener((v, m) -> onRecyclerTouch(v, m));
    }

    private void onRetryClick(View v) {
        // Retry reloads from the first page, which clears the list before the new items are shown.
        getPresenter().loadNewsPage(null, false);
    }

    @Override
    public void refresh() {
        SnackbarUtils.showActionSnackbar(getActivity(),
                recyclerView,
                R.string.fragment_instrument_news_list,
                R.string.fragment_instrument_news_list_retry_data_loading,
                v -> onRetryClick(v),
                -2
        );
    }

    @Override
    public void setRefreshing(boolean hasMorePages) {
        // hasMorePages is true only when the last page or batch held exactly 20 items.
        userVisibleFlag = hasMorePages;
    }
}
