/*
 * Shows the news list for one instrument, using InstrumentNewsPresenter and an injected adapter.
 * onCreateView injects this fragment before the base view setup runs, so the presenter and adapter
 * exist when the base class attaches and uses them. applyConfigTitle then hands the page size from
 * the arguments and the app's NewsService loader to the presenter.
 */
package app.news2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseActivity;
import app.base.TitleView;

import de.oblefen.net.common.ApplicationBase;

import instrument.api.NewsService;

import javax.inject.Inject;

public class InstrumentNewsListFragment extends NewsListFragment {

    @Inject
    InstrumentNewsPresenter presenter;

    @Inject
    protected void injectAdapter(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void applyConfigTitle(TitleView titleView) {
        super.applyConfigTitle(titleView);
        Bundle args = this.getArguments();
        if (args != null) {
            // A missing key makes getInt return 0, and the presenter then uses 0 as its page size.
            int newsPageSize = args.getInt("FRAGMENT_CONFIG_NEWS_TAG");
            presenter.setPageSize(newsPageSize);
        }

        // The loader is set every time the title is applied, whether or not arguments exist.
        NewsService service = ApplicationBase.getInstance(getActivity()).getAppComponent().getClock();
        presenter.setNewsLoader(service);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).createNavigationConfig().injectCallback(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected NewsListPresenter getPresenter() {
        return presenter;
    }
}
