/*
 * Hosts the chart list as a staggered vertical grid and connects `ChartListPresenter` with
 * `ChartListAdapter`. `onCreate` injects both through the host activity, reads the chart period
 * from the arguments and gives it to the presenter through `applyConfigTitle`. The view lifecycle
 * attaches and detaches the presenter. Resume and pause start and stop loading and also resume or
 * pause the adapter's charts. Instrument lists from the presenter arrive through `setInstruments`
 * and go straight to the adapter.
 */
package chartlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import app.base.BaseConfigFragment;
import app.base.TitleView;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;

import java.util.List;

import javax.inject.Inject;

public class ChartListFragment extends BaseConfigFragment implements ChartListView {
    protected RecyclerView recyclerView;

    @Inject
    protected ChartListAdapter adapter;

    @Inject
    ChartListPresenter presenter;

    /**
     * -1 when the arguments lack the key, and 0 when there are no arguments at all.
     */
    private int chartPeriod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_chart);
        // The presenter is attached here, and onResume then calls loadCharts on it.
        presenter.attach(this);

        this.recyclerView.setHasFixedSize(true);
        // The column count comes from a resource integer, so it can differ by device
        // configuration.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.chart_list_item_count), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void refresh() {
        // The indefinite snackbar stays until it is dismissed, and its retry action runs
        // loadCharts again.
        Snackbar.make(recyclerView, R.string.fragment_instrument_list_loading_failed, Snackbar.LENGTH_INDEFINITE).setAction(R.string.activity_splash_retry_data_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCharts();
            }
        }).show();
    }

    @Override
    protected void applyConfigTitle(TitleView view) {
        super.applyConfigTitle(view);
        // Only a ChartListPresenter receives the period, and the base title handling runs first.
        if (view instanceof ChartListPresenter) {
            ((ChartListPresenter) view).setChartPeriod(chartPeriod);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a ChartOverviewActivity, and injection must finish
        // before the presenter and adapter are used below.
        ChartOverviewActivity activity = (ChartOverviewActivity) getActivity();
        activity.createNavigationConfig().injectLoader(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            chartPeriod = arguments.getInt("ChartListFragment.CHART_PERIOD_KEY", -1);
        }

        // This must follow the argument read, or the presenter keeps the default period of 0.
        applyConfigTitle(presenter);
        adapter.createCharts(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the charts are destroyed, so no new list reaches the
        // adapter during teardown.
        presenter.detach();
        adapter.onDestroyCharts();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Loads in flight are dropped while paused, and onResume asks for them again.
        presenter.unsubscribe();
        adapter.pauseCharts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first successful load the presenter reuses its cached list.
        presenter.loadCharts();
        adapter.resumeCharts();
    }

    @Override
    public void setInstruments(List<Instrument> instruments, int chartPeriod) {
        adapter.setInstruments(instruments, chartPeriod);
    }
}
