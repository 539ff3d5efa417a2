/*
 * Base for screens that show videos in a RecyclerView and can auto-play one. The subclass supplies
 * the VideoPresenter and the adapter. onCreateView attaches the presenter, reads the paywall and
 * auto-play settings and picks the layout; after that the presenter calls back showVideoList,
 * clearVideos and refresh. Visibility and lifecycle changes start or cancel delayed playback and
 * subscriptions, and clicks either schedule playback or open the video detail screen.
 */
package video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseConfigFragment;
import app.core.SnackbarUtils;
import app.navigation.Navigator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonVideo;
import de.oblefen.net.common.data.model.JsonVideoList;

import videolist.AutoPlayable;
import videolist.PriceHistoryStore;
import videolist.VideoListView;

import java.util.Date;
import java.util.List;

public abstract class VideoListFragment extends BaseConfigFragment implements VideoListView {

    protected RecyclerView recyclerView;

    /**
     * Set by the subclass; onCreateView, setupListeners and clearVideos dereference it, so it must
     * be assigned before onCreateView runs.
     */
    protected PriceHistoryStore adapter;

    /**
     * Read in onCreateView, so it is false until the view exists, including during any earlier
     * setUserVisibleHint call.
     */
    private boolean autoPlay;

    @Override
    public void showVideoList(JsonVideoList videoList, boolean preload) {
        if (videoList == null) {
            return;
        }

        List<JsonVideo> items = videoList.videos();

        if (items == null) {
            return;
        }

        adapter.setVideos(items);

        // Playback targets the adapter's current index, not the first video: with five items and
        // index 2 the third video is scheduled, while index 5 schedules nothing.
        int index = adapter.getCurrentIndex();

        if (getUserVisibleHint() && autoPlay && !preload && index < items.size()) {
            JsonVideo video = items.get(index);

            getPresenter().scheduleVideo(video);
        }
    }

    @Override
    public void clearVideos() {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().attach(this);
        applyConfigTitle(getPresenter());
        setupListeners();

        boolean showPaywall = ApplicationBase.getInstance(getActivity()).getAppComponent().isPaywallEnabled();
        autoPlay = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isAutoPlayEnabled();
        View rootView = inflater.inflate(R.layout.fragment_video_list, container, false);

        // create and init recycle view
        recyclerView = rootView.findViewById(R.id.rv_instrument);
        recyclerView.setHasFixedSize(true);

        // A single column is used whenever the paywall or auto-play is on; otherwise a staggered
        // grid takes its span count from video_list_row_items.
        if (showPaywall || autoPlay) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.video_list_row_items),
                    StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            recyclerView.setLayoutManager(layoutManager);
        }

        adapter.clear();
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // VideoPresenter.detach also unsubscribes, so no load or event callback reaches the
        // destroyed view.
        getPresenter().detach();
        adapter.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (autoPlay) {
            getPresenter().cancelScheduledPlayback();
        }

        // Dropping the subscriptions also resets the presenter's loading flag; onResume only
        // resubscribes to events and does not reload.
        getPresenter().unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint() && isResumed()) {
            getPresenter().onAppear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Each branch checks for a null presenter; a hidden hint cancels any playback still
        // waiting on the timer.
        VideoPresenter presenter = getPresenter();

        if (visible && presenter != null) {
            if (isResumed()) {
                presenter.onAppear();
            }

            if (autoPlay) {
                presenter.scheduleDefault();
            }
        }
        else if (presenter != null) {
            presenter.cancelScheduledPlayback();
        }
    }

    protected void setupListeners() {
        adapter.setVideoClickListener(new PriceHistoryStore.OnVideoClickListener() {
            @Override
            public void onVideoClick(JsonVideo video) {
                if (video != null) {
                    // Playback is scheduled in place only for subclasses implementing AutoPlayable
                    // while auto-play is on; otherwise a non-empty video URL opens the detail
                    // screen and an empty one does nothing.
                    if (autoPlay && AutoPlayable.class.isAssignableFrom(VideoListFragment.this.getClass())) {
                        getPresenter().scheduleVideoWithAutoPlay(video, true);
                    }
                    else {
                        String videoUrl = video.videoUrl();

                        if (!TextUtils.isEmpty(videoUrl)) {
                            Navigator.startVideoDetail(getActivity(), videoUrl);
                        }
                    }
                }
            }
        });

        // A picked date reloads with preload true, so the list is not cleared first and
        // showVideoList schedules no playback.
        if (isDateFilterEnabled()) {
            adapter.setDateChangeListener(new PriceHistoryStore.OnDateChangeListener() {
                @Override
                public void onDateChange(Date date) {
                    getPresenter().loadVideos(date, true);
                }
            });
        }
    }

    /**
     * Retry loads without a date, so the presenter clears the list before showing the result.
     */
    private void onRetryClicked(View view) {
        // load data
        getPresenter().loadVideos(null, false);
    }

    @Override
    public void refresh() {
        // -2: snackbar stays until dismissed
        SnackbarUtils.showActionSnackbar(getActivity(), recyclerView, R.string.fragment_video_list_loading_failed, R.string.fragment_video_list_retry_data_loading, this::onRetryClicked, -2);
    }

    protected abstract VideoPresenter getPresenter();

    protected abstract boolean isDateFilterEnabled();

}
