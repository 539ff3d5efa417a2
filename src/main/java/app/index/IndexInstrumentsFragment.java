/*
 * Fragment that shows instrument groups from IndexInstrumentsPresenter, optionally with endless
 * paging. When the "load more" argument is set, an EndlessScrollListener asks the presenter for
 * the next page, and onGroupsUpdated appends that page to the adapter; a first page, or any page
 * when paging is off, replaces the adapter's groups and resets the listener. The presenter's
 * subscriptions follow the lifecycle: subscribed in onCreate and onResume, released in onPause and
 * onDestroy.
 */
package app.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ServiceLocator;
import app.instrumentlist.InstrumentListFragment;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.index.R;
import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;

import instrument.api.InstrumentGroupService;

import java.util.List;

import javax.inject.Inject;

public class IndexInstrumentsFragment extends InstrumentListFragment<IndexInstrumentsPresenter, InstrumentGroupAdapter> {

    private EndlessScrollListener scrollListener;

    private boolean loadMoreEnabled;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindAdapterCallbacks() {
        super.bindAdapterCallbacks();

        // Existing scroll listeners are cleared first so repeated calls never stack several paging
        // listeners.
        if (loadMoreEnabled && recyclerView != null) {
            recyclerView.clearOnScrollListeners();

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // The page number is passed as the page to load; see selectTab.
                        presenter.selectTab(currentPage);
                    }
                };

                recyclerView.addOnScrollListener(scrollListener);
            }

            recyclerView.setOnTouchListener(this::onRecyclerTouch);
        }
    }

    /**
     * Any touch on the visible fragment marks the presenter as refreshing; returning false leaves
     * the touch to the list for normal scrolling.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (getUserVisibleHint()) {
            presenter.setRefreshing(true);
        }
        return false;
    }

    @Inject
    protected void injectAdapter(InstrumentGroupAdapter adapter) {
        this.adapter = adapter;
        setupAdapterState();
    }

    @Override
    public void onGroupsUpdated(List<InstrumentGroup> groups, boolean forDate) {
        // forDate is true for page 0, so a fresh load replaces the list and the listener counts
        // pages again from 1.
        if (!loadMoreEnabled || forDate) {
            if (scrollListener != null) {
                scrollListener.reset(0, true);
            }
            adapter.setGroups(groups);
        } else {
            // Empty or null pages are ignored so the adapter is never asked to append nothing.
            if (groups != null && groups.size() > 0) {
                adapter.appendGroups(groups);
            }
        }
    }

    @Inject
    protected void injectPresenter(IndexInstrumentsPresenter presenter) {
        super.setPresenter(presenter);

        // Only an overview host gets a list provider, built from the bond tabs of the push
        // component.
        if (getActivity() != null && getActivity() instanceof IndexOverviewActivity) {
            presenter.setListProvider(ServiceLocator.locate(InstrumentGroupService.class,
                    ApplicationBase.getInstance(getActivity()).getPushComponent().getBondTabs()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments are present, the host must be an IndexDetailActivity, as the cast
            // below assumes.
            loadMoreEnabled = getArguments().getBoolean("ShareListFragment.LOAD_MORE_ARG", false);
            ((IndexDetailActivity) getActivity()).createNavigationConfig().register(this);
        }
        if (presenter != null) {
            presenter.subscribeInstrument();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read again here because bindAdapterCallbacks below depends on it.
            loadMoreEnabled = getArguments().getBoolean("ShareListFragment.LOAD_MORE_ARG", false);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        applyHorizontalMargin(recyclerView, R.dimen.tablet_landscape_recycler_view_margin);

        bindAdapterCallbacks();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener here means a recreated view gets a new one bound to its own layout
        // manager.
        recyclerView.clearOnScrollListeners();
        scrollListener = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribeInstrument();
    }
}
