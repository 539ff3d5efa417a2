/*
 * Shows recommendation and objective rows for a share in one RecyclerView, fed by two injected
 * presenters that share one adapter. onCreate injects through the hosting share detail activity,
 * passes a config id string to the shares presenter, applies the config title and subscribes both
 * presenters. The view is attached to both presenters when created and detached when destroyed.
 * Each resume empties the adapter and loads again, and each pause unsubscribes, so the list is
 * rebuilt whenever the fragment returns. Presenter callbacks reach the adapter through the
 * RecommendationView methods.
 */
package app.sharedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseConfigFragment;
import app.core.SnackbarUtils;

import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.R;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class RecommendationFragment extends BaseConfigFragment implements RecommendationView {

    @Inject
    RecommendationPresenter recommendationPresenter;
    @Inject
    SharesPresenter sharesPresenter;
    @Inject
    RecommendationAdapter recommendationAdapter;

    private RecyclerView recyclerView;

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_instrument);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recommendationAdapter);
    }

    private void loadData() {
        recommendationPresenter.subscribeInstrument();
        sharesPresenter.subscribeInstrument();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ShareDetailActivity) getActivity()).createNavigationConfig().inject(this);
        // The presenters are injected fields, so they can be used only after the injection call
        // above.
        sharesPresenter.showMessage(getString(R.string.activity_share_detail_config_id_objectives));
        applyConfigTitle(recommendationPresenter);
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recommendation, container, false);

        setupRecyclerView(view);
        recommendationPresenter.attach(this);
        sharesPresenter.attach(this);
        // Needs the injected adapter, and the listener it installs calls into the shares
        // presenter.
        setupLoadMore();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recommendationPresenter.unsubscribe();
        sharesPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recommendationPresenter.detach();
        sharesPresenter.detach();
        // The fragment outlives its view, and so does the adapter it holds. Clearing the adapter
        // here keeps a new view from showing the old rows plus a reload.
        recommendationAdapter.removeObjectives();
        recommendationAdapter.removeRecommendations();
    }

    @Override
    public void onPause() {
        super.onPause();
        recommendationPresenter.unsubscribe();
        sharesPresenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The add methods append, so without this clear every resume would stack another copy of
        // the objectives and summaries.
        recommendationAdapter.removeObjectives();
        recommendationAdapter.removeRecommendations();
        loadData();
    }

    @Override
    public void clearRecommendations() {
        if (recommendationAdapter != null && recommendationAdapter.getItemCount() > 0) {
            recommendationAdapter.removeRecommendations();
        }
    }

    private void onRetryClicked(View view) {
        // Retrying just subscribes both presenters again.
        loadData();
    }

    private void setupLoadMore() {
        recommendationAdapter.setLoadMoreListener(new RecommendationAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int category) {
                // Example: 50 or 100 loaded objectives request the next page, while a count such
                // as 37 requests nothing.
                if (category % 50 == 0) {
                    sharesPresenter.loadShares(category);
                }
            }
        });
    }

    @Override
    public void showRecommendationSummary(TableInfo info) {
        recommendationAdapter.addRecommendationSummary(info);
    }

    @Override
    public void showPriceTarget(TableInfo info) {
        recommendationAdapter.addPriceTarget(info);
    }

    @Override
    public void refresh() {
        // The snackbar stays until dismissed, and its action runs loadData again.
        SnackbarUtils.showActionSnackbar(getActivity(),
                recyclerView,
                R.string.activity_share_detail_recommendation_error_msg,
                R.string.activity_share_detail_recommendation_retry_msg,
                v -> this.onRetryClicked(v),
                Snackbar.LENGTH_INDEFINITE
        );
    }

    @Override
    public void showObjectives(List<TableInfo> facts) {
        recommendationAdapter.addObjectives(facts);
    }

    @Override
    public void showRecommendationTrends(TableInfo info) {
        recommendationAdapter.addRecommendationTrends(info);
    }
}
