package videolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseActivity;
import app.pricehistory.PriceHistoryRepository;

import javax.inject.Inject;

import video.VideoListFragment;
import video.VideoPresenter;

/**
 * The general video list. Only this list plays a clicked video in place when auto-play is on;
 * it pages by date and loads its first page on every resume.
 */
public class AutoPlayable extends VideoListFragment {

    private PriceHistoryRepository presenter;

    @Inject
    public void setRepository(PriceHistoryRepository presenter) {
        this.presenter = presenter;
    }

    @Inject
    public void setStore(PriceHistoryStore store) {
        this.adapter = store;
    }

    /**
     * Injection must run before super.onCreateView, which uses the presenter and adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).createNavigationConfig().injectMapper(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().loadVideos(null, false);
    }

    @Override
    protected VideoPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean isDateFilterEnabled() {
        return true;
    }
}
