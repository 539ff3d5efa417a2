/*
 * A news list fragment that runs injectRouter on its activity's navigation config, passing itself,
 * when its view is created. It reloads data on every resume. The injected adapter is wrapped in a
 * recycler adapter that the application base creates for this activity and config id.
 */
package app.news2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.oblefen.net.common.ApplicationBase;

import javax.inject.Inject;

import app.base.BaseActivity;

public class NewsFragment extends NewsListFragment {
    @Inject
    NewsOverviewPresenter presenter;

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).createNavigationConfig().injectRouter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the inherited topRankingOnly flag set, this loads the top ranking as
        // loadTopRanking(0, false). Otherwise it loads a news page with a null argument.
        if (topRankingOnly)
            getPresenter().loadTopRanking(0, false);
        else
            getPresenter().loadNewsPage(null, false);
    }

    /**
     * Setter injection stores the adapter first, then binds it to the wrapper, so getAdapter-style
     * access in the base class sees the same instance.
     */
    @Inject
    protected void setNewsAdapter(NewsListAdapter adapter) {
        this.adapter = adapter;
        adapter.bindTo(ApplicationBase.getInstance(ApplicationBase.getAppContext()).createRecyclerAdapter(getActivity(), this.adapter, getConfigId()));
    }


    @Override
    protected NewsListPresenter getPresenter() {
        return presenter;
    }


}
