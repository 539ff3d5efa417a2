/*
 * The screen that lists one table row for each instrument of a share's detail data. The hosting
 * activity injects the presenter and adapter. Lifecycle callbacks start and stop the presenter's
 * subscriptions and attach or detach the view. The presenter pushes rows through showInstruments,
 * and a load failure goes to refresh, which offers a retry. Scrolling to the last row makes the
 * adapter ask the presenter for the next page.
 */
package app.sharedetail2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseConfigFragment;
import app.core.SnackbarUtils;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class ShareDetailFragment extends BaseConfigFragment implements ShareDetailView {

    protected RecyclerView recyclerView;

    @Inject
    ShareDetailPresenter presenter;
    @Inject
    ShareTableAdapter adapter;


    /**
     * Unsubscribing first drops any running request, so the retry starts one fresh subscription.
     */
    private void onRetryClick(View view) {
        presenter.unsubscribe();
        presenter.subscribeInstrument();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShareDetailActivity) getActivity()).createNavigationConfig().inject(this);
        applyConfigTitle(presenter);
        presenter.subscribeInstrument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_instrument_list, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_instrument);
        // Attached here and detached in onDestroyView, so the presenter only calls the view while
        // its views exist.
        presenter.attach(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        applyHorizontalMargin(recyclerView, R.dimen.tablet_landscape_recycler_view_margin);
        recyclerView.setAdapter(adapter);

        setupLoadMore();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so no data arrives while the screen is in the background.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribeInstrument();
    }

    private void setupLoadMore() {
        adapter.setLoadMoreListener(new ShareTableAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int position) {
                // The position is the number of data rows already shown, and the presenter uses it
                // as the paging offset.
                presenter.loadFacts(position);
            }
        });
    }

    @Override
    public void refresh() {
        // Held so the retry lambda calls back into this fragment.
        final ShareDetailFragment fragment = this;

        // -2: the snackbar stays until it is dismissed or its action is used
        SnackbarUtils.showActionSnackbar(getActivity(), recyclerView, R.string.loading_failed, R.string.retry_data_loading,
                view -> fragment.onRetryClick(view), -2);
    }

    @Override
    public void showInstruments(List<TableInfo> instruments) {
        // The adapter replaces its rows when empty and appends otherwise, so later pages extend
        // the list.
        adapter.setItems(instruments);
    }
}
