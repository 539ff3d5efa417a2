package app.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.JsonAnalysisList;

import app.base.BaseActivity;
import app.base.BaseConfigFragment;
import app.core.SnackbarUtils;
import app.fragment.factory.Refreshable;
import app.navigation.Navigator;

import java.util.Date;

import javax.inject.Inject;

/**
 * Shows the analysis list. Premium users pass a selection to the presenter; others open the detail
 * screen directly.
 */
public class AnalysisOverviewListFragment extends BaseConfigFragment implements AnalysisOverviewListView, Refreshable {

    /**
     * Defaults to 0 when the argument is absent. The presenter sends 0 as no key.
     */
    private int argumentKey;

    private boolean isPremium;

    @Inject
    AnalysisOverviewPresenter presenter;

    private AnalysisOverviewAdapter adapter;

    RecyclerView recyclerView;

    /**
     * Called when an {@link JsonAnalysis} was clicked.
     *
     * @param analysis Selected analysis.
     */
    private void onAnalysisSelected(JsonAnalysis analysis) {
        // Null analyses from the adapter are ignored.
        if (analysis == null) {
            // ignored
        } else if (isPremium) {
            //Pass the selection to the presenter.
            presenter.selectAnalysis(analysis, true);
        } else {
            //Open the analysis detail screen.
            Navigator.startAnalysisDetail(getActivity(), analysis.id());
        }
    }

    /**
     * Sets the callback listeners called by the adapter.
     */
    private void bindAdapterCallbacks() {
        // Set the listener that will get notified on item selections.
        adapter.setItemClickListener(new AnalysisOverviewAdapter.AnalysisClickListener() {
            @Override
            public void onAnalysisClicked(JsonAnalysis analysis) {
                // react on selected item
                AnalysisOverviewListFragment.this.onAnalysisSelected(analysis);
            }
        });
        // Set the listener that will get notified when the last item is bound.
        adapter.setDateListener(new AnalysisOverviewAdapter.DateSelectionListener() {
            // The last row's date loads a follow-up page with loadMore set to true. That page is
            // appended rather than replacing the list.
            @Override
            public void onDateSelected(Date date) {
                // react on last item
                AnalysisOverviewListFragment.this.loadAnalysesForDate(date);
            }
        });
    }

    /**
     * Only restarts the delegates; no data is reloaded.
     */
    @Override
    public void refresh2() {
        if (adapter != null) {
            adapter.startDelegates();
        }
    }

    /**
     * Reads the qualified argument key used for loading the analyses.
     *
     * @param savedInstanceState Saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, otherwise getArguments() returns null and this throws.
        argumentKey = getArguments().getInt("AnalysisOverviewListFragment.QUALIFIED_ARGUMENT_KEY", 0);

        ApplicationBase application = ApplicationBase.getInstance(ApplicationBase.getAppContext());
        isPremium = application.getAppComponent().isPremium();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inject presenter and adapter.
    	((BaseActivity)getActivity()).createNavigationConfig().injectLinkBuilder(this);
        // Presenter and adapter only exist after the inject call above. attach, setAdapter and the
        // callbacks must therefore follow it.
        presenter.attach(this);

        View rootView = inflater.inflate(R.layout.fragment_analysis_overview_list, container, false);

        //Bind subviews
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_instrument);

        //Configure recycler
        recyclerView.setHasFixedSize(true);

        // Configure the layout manager for the recycler-view
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        bindAdapterCallbacks();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detach();
        // Delegates are destroyed together with the view, after the presenter is detached.
        adapter.destroyDelegates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the running load and the event subscription while paused. For premium users the
        // pending delayed task is also dropped.
        presenter.unsubscribe();

        if (isPremium) {
            presenter.cancelPendingNotification();
        }

        adapter.pauseDelegates();
    }

    @Override
    public void onResume() {
        // Every resume resubscribes to events and reloads the first page from now. A null date
        // means the screen is not tracked again.
        super.onResume();

        //Change appearance state
        presenter.onAppear();

        //Reload the list.
        presenter.loadAnalyses(argumentKey, null, false);

        //Pass the current visibility to the adapter.
        adapter.setUserVisible(getUserVisibleHint());

        adapter.resumeDelegates();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When the fragment is not resumed, onResume calls onAppear itself later.
            if (isResumed()) {
                presenter.onAppear();
            }
            if (isPremium) {
                //Schedule the delayed task for the selected analysis.
                presenter.scheduleNotificationNoReload();
            }
        } else {
            //User opens another page.
            if (presenter != null) {
                //Cancel the pending task.
                presenter.cancelPendingNotification();
            }
        }

        // This hint can arrive before injection, so the adapter may still be null.
        if (adapter != null) {
            //Pass the visibility to the adapter.
            adapter.setUserVisible(isVisibleToUser);
        }
    }

    /**
     * Runs during injection. It needs an attached activity and the config id to bind the recycler
     * adapter.
     */
    @Inject
    public void injectAdapter(AnalysisOverviewAdapter adapter) {
        this.adapter = adapter;
        adapter.bindTo(ApplicationBase.getInstance(ApplicationBase.getAppContext()).createRecyclerAdapter(getActivity(), this.adapter, getConfigId()));
    }

    @Override
    public void showAnalyses(JsonAnalysisList analysisList, boolean triggeredByUser) {
        // A null list leaves the display unchanged.
        if (analysisList != null) {
            //Show new list to user. A first page replaces the list, a follow-up page is appended.
            if (!triggeredByUser) {
                adapter.setAnalyses(null);
            }
            adapter.setAnalyses(analysisList);

            // triggeredByUser carries the presenter's loadMore flag. Only a visible non-follow-up
            // page reschedules the delayed task for premium users.
            if (getUserVisibleHint() && isPremium && !triggeredByUser) {
                //Schedule the delayed task for the selected analysis.
                presenter.scheduleNotificationNoReload();
            }
        }
    }

    /**
     * Called when a user clicks on the "retry" button in a snack bar when the data could
     * not be loaded.
     *
     * @param view Button that triggered the event.
     */
    private void onRetryClicked(View view) {
        //Reload starting from the current date
        presenter.loadAnalyses(argumentKey, new Date(), false);
    }

    /**
     * Loads the analyses for the given date. Will be called when the last item
     * is bound.
     *
     * @param date Date.
     */
    private void loadAnalysesForDate(Date date) {
        //Last entry reached, load next items.
        presenter.loadAnalyses(argumentKey, date, true);
    }

    /**
     * The snackbar stays until dismissed. Retry reloads from the current date with a non-null
     * date, so the presenter tracks the screen again.
     */
    @Override
    public void refresh() {
        //Error callback
        SnackbarUtils.showActionSnackbar(getActivity(), recyclerView, R.string.loading_failed, R.string.retry_data_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClicked(v);
            }
        }, Snackbar.LENGTH_INDEFINITE);
    }
}
