/*
 * Shows one chart per instrument in a RecyclerView, each with a title, and opens the instrument's
 * detail navigation when a chart is tapped. The adapter keeps every view holder it creates, so the
 * fragment's lifecycle calls (create, pause, resume, destroy) can be passed on to each holder's
 * chart view. `setInstruments` swaps in a new list and chart period and triggers a full rebind. On
 * a tap, a holder subscribes to the shared chart-id observable and hands the ids, with the
 * instrument it is showing now, to `InstrumentNavigator`.
 */
package chartlist;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavan.charts.ShinobiChart;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.ui.chart.ChartMenuView;

import app.core.Disposables;
import app.navigation.InstrumentNavigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class ChartListAdapter extends RecyclerView.Adapter {

    /**
     * Holders are only added, in onCreateViewHolder, so the lifecycle loops below reach every
     * chart view this adapter has inflated, bound or not.
     */
    private ArrayList<ChartViewHolder> holders = new ArrayList<>();
    /**
     * One observable is shared by all holders, and each tap subscribes to it again.
     */
    private Observable<List<Integer>> chartIdsSource;
    private List<Instrument> instruments;
    /**
     * Passed to loadChart for every bind, and changed only together with the list in
     * setInstruments.
     */
    private int chartPeriod;

    @Inject
    public ChartListAdapter(Observable<List<Integer>> chartIds) {
        this.chartIdsSource = chartIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_list_item, parent, false);
        ChartViewHolder vh = new ChartViewHolder(view, chartIdsSource);

        holders.add(vh);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChartViewHolder vh = (ChartViewHolder) holder;

        // Positions past the end of the list are not bound, and the holder keeps what it showed
        // before.
        if (position < instruments.size()) {
            Instrument instrument = instruments.get(position);
            // A null instrument gives null data, which hides the title, but loadChart is still
            // called with the null instrument.
            BaseData data = null;
            if (instrument != null) {
                data = instrument.baseData();
            }
            ChartMenuView chartMenu = vh.chartMenu;

            // Stored on every bind so that a tap on a recycled holder navigates to the instrument
            // it shows now.
            vh.instrument = instrument;

            // The detach/attach pair runs on every bind, before loadChart, so a reused view is
            // rebound before it loads the new instrument.
            chartMenu.detachPresenter(false);
            chartMenu.attachPresenter(false);

            chartMenu.loadChart(instrument, chartPeriod);

            TextView title = vh.title;
            if (data != null) {
                title.setText(data.name());
                title.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the missing title takes no space in the staggered
                // cell.
                title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setInstruments the count is 0, so onBindViewHolder never reads a null
        // list.
        return instruments != null ? instruments.size() : 0;
    }

    public void setInstruments(final List<Instrument> instruments, int chartPeriod) {
        // Compares references: passing the same list instance with a new period changes nothing,
        // while an equal but distinct list still rebinds every item.
        if (this.instruments != instruments) {
            this.instruments = instruments;
            this.chartPeriod = chartPeriod;
            notifyDataSetChanged();
        }
    }

    public void onDestroyCharts() {
        for (ChartViewHolder holder : holders) {
            holder.destroyChart();
        }
    }

    public void createCharts(Bundle savedInstanceState) {
        for (ChartViewHolder holder : holders) {
            holder.createChart(savedInstanceState);
        }
    }

    public void pauseCharts() {
        for (ChartViewHolder holder : holders) {
            holder.pauseChart();
        }
    }

    public void resumeCharts() {
        for (ChartViewHolder holder : holders) {
            holder.resumeChart();
        }
    }

    /**
     * Taps on the menu view, the chart view and the title all go to reloadChart, and of the chart
     * gestures only onSingleTouchUp does the same.
     */
    public static class ChartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ShinobiChart.OnGestureListener {
        private Observable<List<Integer>> chartIdsSource;
        ChartMenuView chartMenu;
        TextView title;
        Instrument instrument;
        /**
         * The latest navigation subscription. It is disposed before it is replaced and in
         * destroyChart.
         */
        private Disposable loadSubscription;

        public ChartViewHolder(View itemView, Observable<List<Integer>> chartIds) {
            super(itemView);

            chartIdsSource = chartIds;
            chartMenu = itemView.findViewById(R.id.chart_list_item_chart);
            title = itemView.findViewById(R.id.chart_list_item_title);
            chartMenu.setOnClickListener(this);

            chartMenu.getChartView().setOnClickListener(this);
            chartMenu.getChartView().getShinobiChart().setOnGestureListener(this);

            title.setOnClickListener(this);
        }

        public void destroyChart() {
            Disposables.dispose(loadSubscription);
            // The subscription is disposed first, so a pending navigation callback cannot run
            // after the chart view is destroyed.
            chartMenu.getChartView().onDestroy();
        }

        public void createChart(Bundle savedInstanceState) {
            chartMenu.getChartView().onCreate(savedInstanceState);
        }

        public void pauseChart() {
            chartMenu.getChartView().onPause();
        }

        public void resumeChart() {
            chartMenu.getChartView().onResume();
        }

        @Override
        public void onClick(View v) {
            reloadChart(v);
        }

        private void reloadChart(final View view) {

            // Disposing the previous subscription means quick repeated taps leave only the latest
            // one alive.
            Disposables.dispose(loadSubscription);
            // The source is subscribed on the io scheduler and observed on the main thread, and
            // each list of ids it emits opens navigation for the holder's current instrument.
            loadSubscription = chartIdsSource
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<List<Integer>>() {
                        @Override
                        public void onNext(List<Integer> chartIds) {
                            // Navigation errors are caught and handed to Timber.e, so they do not
                            // reach the subscription.
                            try {
                                InstrumentNavigator.openInstrument(view.getContext(), instrument, chartIds);
                            } catch (Throwable e) {
                                Timber.e(e);
                            }
                        }

                        // An error from the id source ends the subscription with no navigation.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        }

        /**
         * These gesture callbacks are empty, so only a single touch-up reacts.
         */
        @Override
        public void onSingleTouchDown(ShinobiChart shinobiChart, PointF pointF) {

        }

        @Override
        public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {
            // chartMenu is passed only as the view whose context is used for navigation.
            reloadChart(chartMenu);
        }

        @Override
        public void onSwipe(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {

        }

        @Override
        public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF1) {

        }

        @Override
        public void onPinch(ShinobiChart shinobiChart, PointF pointF, PointF pointF1, PointF pointF2) {

        }

        @Override
        public void onPinchEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF1) {

        }

        @Override
        public void onDoubleTapUp(ShinobiChart shinobiChart, PointF pointF) {

        }

        @Override
        public void onDoubleTapDown(ShinobiChart shinobiChart, PointF pointF) {

        }

        @Override
        public void onLongTouchDown(ShinobiChart shinobiChart, PointF pointF) {

        }

        @Override
        public void onLongTouchUp(ShinobiChart shinobiChart, PointF pointF) {

        }

        @Override
        public void onSecondTouchDown(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {

        }

        @Override
        public void onSecondTouchUp(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {

        }
    }
}
