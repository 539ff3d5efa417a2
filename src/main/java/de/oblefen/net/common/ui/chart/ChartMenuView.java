/*
 * Displays a price chart for an instrument as a vertical layout: an optional row of period chips
 * sits above a chart view with a gradient course line and a red previous-day line. An injected
 * presenter drives it. The view hands the presenter a conversion function that sorts and thins raw
 * date/value pairs, and the presenter calls back showChartData, showError, refresh and
 * showInstrument with results. The host must forward onCreate, onResume, onPause, onDestroy and
 * saveState; these start and stop the presenter's period observation and keep the selected period
 * in the saved-state bundle. Live prices reach the intraday chart through appendLivePoint.
 */
package de.oblefen.net.common.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rentavan.charts.AxisStyle;
import com.rentavan.charts.ChartView;
import com.rentavan.charts.Data;
import com.rentavan.charts.DataPoint;
import com.rentavan.charts.DateRange;
import com.rentavan.charts.DateTimeAxis;
import com.rentavan.charts.GridlineStyle;
import com.rentavan.charts.LineSeries;
import com.rentavan.charts.LineSeriesStyle;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.SeriesStyle;
import com.rentavan.charts.ShinobiChart;
import com.rentavan.charts.SimpleDataAdapter;
import com.rentavan.charts.TickStyle;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.ChartUrl;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.chart.ComputedChartData;
import de.oblefen.net.common.ui.ChipMenuView;

import app.holder.InstrumentHolder;

import app.market.LifecycleEvent;

import app.base.ActivityStateProxy;
import app.base.BaseActivity;

import app.core.ChartPatterns;
import app.core.Pair2;
import app.core.RxBus;

import config.remote.RemoteConfigManager;

import io.reactivex.functions.Function;
import ui.widgets.ChipView;

import chart.ChartView2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Chart view with an optional chip menu for selecting the chart period.
 */
public class ChartMenuView extends LinearLayout implements ChartView2 {

    /**
     * Hosts the chart; created in initView and used by the rendering methods, which therefore
     * assume initView has run.
     */
    private ChartView chartView;

    /**
     * Price line series fed from courseAdapter and styled with a gradient fill in initView.
     */
    private LineSeries courseSeries;

    /**
     * Reference line series fed from previousDayAdapter and drawn as a plain red line.
     */
    private LineSeries previousDaySeries;

    /**
     * True from a chip tap until showChartData or refresh runs; while it is true, onChipClick
     * ignores taps.
     */
    private boolean loading;

    /**
     * Null unless the showChipMenu attribute is true, so every method that touches the chips
     * checks for null first.
     */
    private ChipMenuView chipMenu;

    /**
     * Read from the showInNavDrawer attribute and returned unchanged by isChartReady.
     */
    private boolean showInNavDrawer;

    /**
     * Read from the showFullscreen attribute; onCreate passes it to presenter.setRealtime, and
     * when it is false showInstrument appends a fullscreen chip.
     */
    private boolean showFullscreen;

    /**
     * Holds the course points; updateSeries replaces its contents and appendLivePoint adds to it.
     */
    private final SimpleDataAdapter<Date, Double> courseAdapter = new SimpleDataAdapter<>();

    /**
     * Holds the previous-day points; updateSeries clears it on every call.
     */
    private final SimpleDataAdapter<Date, Double> previousDayAdapter = new SimpleDataAdapter<>();

    private OnFullscreenClickListener fullscreenListener;

    @Inject
    AssetChartPresenter presenter;

    @Inject
    protected RxBus eventBus;

    /**
     * Bundle key shared by saveState, which writes the selected period, and onCreate, which reads
     * it back.
     */
    private static final String CHART_EXTRA_PERIOD_KEY = "ChartMenuView.CHART.CHART_EXTRA_PERIOD_KEY";

    /**
     * Height saved by collapseHeight before it switches to wrap-content; -1 means nothing has been
     * saved, and restoreHeight then does nothing.
     */
    private int savedHeight = -1;

    /**
     * Created on the first showError call and afterwards only shown or hidden.
     */
    private TextView errorView;

    /**
     * Supplies remote config for the thinning resolution in convertData; it is null when initView
     * got no context.
     */
    RemoteConfigManager remoteConfigHolder;

    /**
     * Lets updateSeries call disableTickMarkCaching only once per view.
     */
    private boolean tickMarkCachingDisabled;

    /**
     * Creates the chart view. Options are read from the given {@link AttributeSet}.
     *
     * @param attrs {@link AttributeSet} <br>
     */
    public ChartMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a BaseActivity or this cast throws. Injection runs before initView,
        // so presenter and eventBus are set before any chip or callback can use them.
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.createNavigationConfig()
                .injectChartMenu(this);
        initView(context, attrs);
    }

    /**
     * Turns the presenter's list of Pair2<Date, Double> into DataPoints sorted by date. Above 100
     * points it drops points that would land within the same few pixels. Null input gives null.
     */
    private Object convertData(List data) throws Exception {
        if (data != null) {
            List<DataPoint<Date, Double>> currentDataConverted = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                Pair2<Date, Double> pair = (Pair2<Date, Double>) data.get(i);
                currentDataConverted.add(new DataPoint<>(pair.getFirst(),
                        pair.getSecond()));
            }
            // Sorting is required, because thinning walks the points in time order and takes the
            // first and last entries as the time span.
            Collections.sort(currentDataConverted,
                    (currentDataPoint, dataPoint) -> compareByX(currentDataPoint, dataPoint)
            );
            // Lists of 100 points or fewer are returned without thinning.
            if (currentDataConverted.size() > 100) {
                long lastX = currentDataConverted.get(0)
                        .getX().getTime();
                long lastDataMs = currentDataConverted.get(currentDataConverted.size() - 1)
                        .getX().getTime();
                int viewWidth = getResources().getDisplayMetrics().widthPixels;
                FirebaseRemoteConfig firebaseRemoteConfig = null;
                if (remoteConfigHolder != null && remoteConfigHolder.getInstance() != null) {
                    firebaseRemoteConfig = remoteConfigHolder.getInstance();
                }
                // The remote value chart_resolution sets how many pixels apart kept points must
                // be; without remote config it is 2, and values below 1 are raised to 1.
                long resolution = firebaseRemoteConfig != null
                        ? firebaseRemoteConfig.getLong(
                        "chart_resolution") : 2L;
                if (resolution < 1) resolution = 1;

                // When the first and last points share one timestamp the span is zero and no
                // thinning happens.
                if (lastX < lastDataMs) {
                    double wholeTimeSpan = (double) (lastDataMs - lastX);
                    // Example: one day (86,400,000 ms) across a 1080-pixel display with resolution
                    // 2 gives 86,400,000 / 1080 * 2 = 160,000 ms, so a point is kept only if it
                    // lies more than 160 seconds after the last kept point.
                    double timeSpanPerPixel = wholeTimeSpan / (double) viewWidth * (double) resolution;
                    long msThreshold = (long) Math.ceil(timeSpanPerPixel);
                    List<DataPoint> toDelete = new ArrayList<>();

                    // Starting at index 1 always keeps the first point. lastX moves only to kept
                    // points, so a run of close points is measured from the last kept point rather
                    // than from each neighbour.
                    for (int i = 1; i < currentDataConverted.size(); i++) {
                        DataPoint<Date, Double> currentDataPoint = currentDataConverted.get(
                                i);
                        long xMs = currentDataPoint.getX().getTime();
                        long diff = xMs - lastX;
                        if (diff <= msThreshold) {
                            toDelete.add(currentDataPoint);
                        } else {
                            lastX = xMs;
                        }
                    }

                    // Points are removed after the scan so the indices don't shift while scanning.
                    for (DataPoint deleteDataPoint : toDelete) {
                        currentDataConverted.remove(deleteDataPoint);
                    }
                }
            }
            return currentDataConverted;
        }
        return null;
    }

    /**
     * Picks the x-axis label pattern for a period selection. Unknown selections give null, and
     * callers then leave the axis format unchanged.
     */
    private DateFormat createDateFormat(long startDate, long endDate, int intervalSelection) {
        switch (intervalSelection) {
            case 0:
                // Intraday: if the first and last dates fall on different weekdays, labels include
                // the weekday. For example, Monday 17:00 to Tuesday 10:00 gives "EEE HH:mm";
                // otherwise the pattern is "HH:mm".
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startDate);
                int startWeekDay = cal.get(Calendar.DAY_OF_WEEK);
                cal.setTimeInMillis(endDate);
                int endWeekDay = cal.get(Calendar.DAY_OF_WEEK);
                if (startWeekDay != endWeekDay) {
                    return new SimpleDateFormat("EEE HH:mm", Locale.getDefault());
                } else {
                    return new SimpleDateFormat("HH:mm", Locale.getDefault());
                }
            case 1:
                return new SimpleDateFormat("dd.MM", Locale.getDefault());
            case 2:
                return new SimpleDateFormat("dd.MM", Locale.getDefault());
            case 3:
                return new SimpleDateFormat("MM.yy", Locale.getDefault());
            case 4:
                return new SimpleDateFormat("MM.yy", Locale.getDefault());
            case 5:
                return new SimpleDateFormat("MM.yy", Locale.getDefault());
            case 6:
                return new SimpleDateFormat("yyyy", Locale.getDefault());
            case 7:
                return new SimpleDateFormat("yyyy", Locale.getDefault());
        }
        return null;
    }

    /**
     * Builds a new style object on each call, because setLegendVisible applies a separate one to
     * each axis.
     */
    private AxisStyle getAxisStyle() {
        // Set axis style attributes
        AxisStyle axisStyle = new AxisStyle();
        axisStyle.setLineWidth(1f);
        axisStyle.setLineColor(Color.BLACK);

        // Set tick style attributes
        TickStyle tickStyle = new TickStyle();
        tickStyle.setLabelColor(Color.rgb(122, 122, 122));
        tickStyle.setMajorTicksShown(true);
        tickStyle.setMinorTicksShown(true);
        tickStyle.setLabelTextSize(10f);
        tickStyle.setTickGap(0f);
        tickStyle.setLineLength(4f);

        axisStyle.setTickStyle(tickStyle);

        // Set gridline style attributes
        GridlineStyle gridlineStyle = new GridlineStyle();
        gridlineStyle.setLineColor(Color.LTGRAY);
        gridlineStyle.setGridlinesShown(true);
        axisStyle.setGridlineStyle(gridlineStyle);

        return axisStyle;
    }

    /**
     * Price line style: a dark blue outline over a gradient area fill.
     */
    private LineSeriesStyle getCourseLineStyle() {
        LineSeriesStyle lineStyle = new LineSeriesStyle();
        lineStyle.setFillStyle(SeriesStyle.FillStyle.GRADIENT);
        lineStyle.setAreaColor(Color.argb(255, 242, 242, 242));
        lineStyle.setAreaColorGradient(Color.argb(180, 118, 139, 156));
        lineStyle.setAreaLineColor(Color.rgb(11, 86, 151));
        lineStyle.setAreaLineWidth(1f);
        return lineStyle;
    }

    /**
     * Previous-day style: a one-pixel red line with no fill.
     */
    private LineSeriesStyle getPreviousDayLineStyle() {
        LineSeriesStyle lineStyle = new LineSeriesStyle();
        lineStyle.setLineColor(Color.RED);
        lineStyle.setLineWidth(1);
        return lineStyle;
    }

    /**
     * While a load is running, further chip taps are ignored. loading is reset only in
     * showChartData and refresh, so a load that never reports back blocks all later taps.
     */
    private void onChipClick(int chartSelection, View v) {
        if (!loading) {
            loading = true;
            // The chip's tag holds the period Integer set in showInstrument. The same period is
            // also posted on the event bus inside an InstrumentHolder.
            presenter.loadChart((Integer) v.getTag(), true, true);
            // The lifecycle event is sent only when the context implements ActivityStateProxy.
            if (getActivityStateProxy() != null) {
                getActivityStateProxy().onActivityState(LifecycleEvent.CONTENT_CHANGE);
            }
            this.eventBus.post(new InstrumentHolder(chartSelection));
        }
    }

    private void onFullscreenChipClick(View v) {
        // Passes on the tag of the currently selected chip, cast to int, so that chip must carry
        // an Integer period tag. Without a listener or a selection the tap does nothing.
        FrameLayout selectedChip = chipMenu.getSelectedChip();
        if (fullscreenListener == null || selectedChip == null) {
            return;
        }
        fullscreenListener.onFullscreenRequested((int) selectedChip.getTag());
    }

    private void scrollToChip(ChipView chip) {
        // Scrolls so the chip's right edge lines up with the menu's right edge; for example, a
        // chip ending at 900 px in a 600 px wide menu gives a scroll offset of 300.
        double menuWidth = chipMenu.getWidth();
        double diff = chip.getRight() - menuWidth;
        chipMenu.scrollTo((int) (diff), 0);
    }

    /**
     * Adds a {@link ChipMenuView} for selecting the chart period.
     */
    private void addChipMenu() {
        chipMenu = new ChipMenuView(getContext());
        // Full width and natural height, so the chart added afterwards takes the remaining space.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(chipMenu, layoutParams);
    }

    /**
     * Create view elements from context and {@link AttributeSet}.
     *
     * @param context The context for layout inflation.
     * @param attrs   The attribute set for inflation attributes.
     */
    private void initView(Context context, AttributeSet attrs) {
        // Vertical orientation stacks the chip menu, if there is one, above the chart.
        setOrientation(LinearLayout.VERTICAL);

        // Attributes are read before the chart is added, so a chip menu added by readAttributes
        // comes first in the layout.
        if (attrs != null) {
            readAttributes(context, attrs);
        }

        chartView = new ChartView(context);
        ShinobiChart shinobiChart = chartView.getShinobiChart();
        // Transparent backgrounds let the surrounding layout show through the chart.
        shinobiChart.getStyle()
                .setBackgroundColor(Color.TRANSPARENT);
        shinobiChart.getStyle()
                .setPlotAreaBackgroundColor(Color.TRANSPARENT);

        // The series are created and styled here but are added to the chart only in updateSeries,
        // once data arrives.
        courseSeries = new LineSeries();
        previousDaySeries = new LineSeries();
        courseSeries.setStyle(getCourseLineStyle());
        previousDaySeries.setStyle(getPreviousDayLineStyle());
        LayoutParams chartLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(chartView, chartLayoutParams);

        // Fetched once here and read later by convertData.
        remoteConfigHolder = context != null ? ApplicationBase.getInstance(
                context).getAppComponent()
                .getCache() : null;
    }

    /**
     * Undoes collapseHeight when data is shown again; it changes nothing unless a height was
     * saved.
     */
    private void restoreHeight() {
        if (savedHeight != -1) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = savedHeight;
            setLayoutParams(params);
        }
    }

    private void collapseHeight() {
        // Only tablets collapse; on other devices showing the error leaves the height unchanged.
        boolean isTablet = ApplicationBase.getInstance(
                ApplicationBase.getAppContext()).getAppComponent()
                .isTablet();
        if (isTablet) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Skipping the save when the view is
            // already collapsed keeps a second showError from overwriting the stored height with
            // wrap-content.
            if (params.height != -2) savedHeight = params.height;
            params.height = -2;
            setLayoutParams(params);
        }
    }

    /**
     * Called on each onResume; it installs a chart gesture listener whose callbacks have empty
     * bodies, so gestures trigger nothing in this view.
     */
    private void attachGestureListener() {
        if (chartView != null) {
            ShinobiChart shinobiChart = chartView.getShinobiChart();
            if (shinobiChart != null) {
                shinobiChart.setOnGestureListener(new ShinobiChart.OnGestureListener() {
                    @Override
                    public void onSingleTouchDown(ShinobiChart shinobiChart, PointF pointF) {

                    }

                    @Override
                    public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {

                    }

                    @Override
                    public void onDoubleTapDown(ShinobiChart shinobiChart, PointF pointF) {

                    }

                    @Override
                    public void onDoubleTapUp(ShinobiChart shinobiChart, PointF pointF) {

                    }

                    @Override
                    public void onLongTouchDown(ShinobiChart shinobiChart, PointF pointF) {

                    }

                    @Override
                    public void onLongTouchUp(ShinobiChart shinobiChart, PointF pointF) {

                    }

                    @Override
                    public void onSwipe(ShinobiChart shinobiChart, PointF pointF,
                                        PointF pointF1) {

                    }

                    @Override
                    public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF,
                                           boolean b, PointF pointF1) {

                    }

                    @Override
                    public void onSecondTouchDown(ShinobiChart shinobiChart, PointF pointF,
                                                  PointF pointF1) {

                    }

                    @Override
                    public void onSecondTouchUp(ShinobiChart shinobiChart, PointF pointF,
                                                PointF pointF1) {

                    }

                    @Override
                    public void onPinch(ShinobiChart shinobiChart, PointF pointF,
                                        PointF pointF1, PointF pointF2) {

                    }

                    @Override
                    public void onPinchEnd(ShinobiChart shinobiChart, PointF pointF,
                                           boolean b, PointF pointF1) {

                    }
                });
            }
        }
    }

    /**
     * Attributes come from the theme with no default style, and each flag is false when its
     * attribute is missing.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ChartMenuView, 0, 0);
        boolean showChips = typedArray.getBoolean(R.styleable.ChartMenuView_showChipMenu, false);
        this.showInNavDrawer = typedArray.getBoolean(R.styleable.ChartMenuView_showInNavDrawer,
                false);
        this.showFullscreen = typedArray.getBoolean(R.styleable.ChartMenuView_showFullscreen,
                false);
        if (showChips) {
            addChipMenu();
        }
    }

    /**
     * Loads one list into a series. NaN for both min and max marks previous-day data, which goes
     * to previousDaySeries without touching the axes. Any other range marks course data, which
     * resets the default y range, minor ticks and label format before filling courseSeries.
     */
    private void updateSeries(List<DataPoint<Date, Double>> converted, double minValue, double maxValue) {
        ShinobiChart shinobiChart = chartView.getShinobiChart();
        restoreHeight();
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        if (!chartView.isShown()) {
            chartView.setVisibility(VISIBLE);
        }
        // This runs on every call, course data included, so previous-day data must be passed after
        // current data or the reference line ends up empty.
        previousDayAdapter.clear();
        if (Double.isNaN(minValue) && Double.isNaN(maxValue)) {
            // Each series is removed and then added again so the chart picks up the replaced
            // adapter contents.
            shinobiChart.removeSeries(previousDaySeries);
            previousDayAdapter.addAll(converted);
            if (previousDaySeries.getDataAdapter() == null) {
                previousDaySeries.setDataAdapter(previousDayAdapter);
            }
            shinobiChart.addSeries(previousDaySeries);
        } else {
            // The presenter's current period decides the minor ticks and the label pattern.
            int intervalSelection = presenter.getPeriod();
            shinobiChart.removeSeries(courseSeries);
            courseAdapter.clear();
            NumberAxis yAxis = (NumberAxis) shinobiChart.getYAxis();
            DateTimeAxis xAxis = (DateTimeAxis) shinobiChart.getXAxis();

            // Done once per view; the flag stops later calls from repeating it.
            if (!this.tickMarkCachingDisabled) {
                xAxis.disableTickMarkCaching(true);
                this.tickMarkCachingDisabled = true;
            }

            // Animations are switched off so the new range applies at once.
            yAxis.enableAnimation(false);
            xAxis.enableAnimation(false);
            yAxis.setDefaultRange(new NumberRange(minValue,
                    maxValue));
            // Minor ticks are shown only for the intraday period, 0.
            xAxis.getStyle()
                    .getTickStyle()
                    .setMinorTicksShown(intervalSelection == 0);
            // A label format needs a first and a last date, so with one point or none the old
            // format stays.
            if (converted.size() > 1) {
                DataPoint startPoint = converted.get(0);
                DataPoint endPoint = converted.get(converted.size() - 1);
                DateFormat dateFormat = createDateFormat(((Date) startPoint.getX()).getTime(), ((Date) endPoint.getX()).getTime(), intervalSelection);
                if (dateFormat != null) {
                    xAxis.setLabelFormat(dateFormat);
                }
            }
            courseAdapter.addAll(converted);
            // The same adapter instance is reused, so it is attached only the first time.
            if (courseSeries.getDataAdapter() == null) {
                courseSeries.setDataAdapter(courseAdapter);
            }

            if (shinobiChart.getXAxis() == null) {
                shinobiChart.setXAxis(new DateTimeAxis());
            }

            if (shinobiChart.getYAxis() == null) {
                shinobiChart.setYAxis(new NumberAxis());
            }

            shinobiChart.addSeries(courseSeries);
        }
    }

    /**
     * @param zoomSelection The zoom selection whose chip will be selected.
     */
    @Override
    public void setZoomEnabled(int zoomSelection, boolean noScroll) {
        // Selects the chip whose tag equals the given period; without a chip menu or a matching
        // chip nothing happens. The scroll is posted so it runs after layout.
        if (chipMenu != null) {
            ChipView chip = chipMenu.findChipByTag(zoomSelection);
            if (chip != null) {
                chip.select();
                if (!noScroll) {
                    scrollChipLater(chip);
                }
            }
        }
    }

    /**
     * Attaches this view to the presenter.
     */
    public void attachPresenter(boolean fromState) {
        // Attaching always happens; only when restoring from state does the presenter also
        // subscribe to the instrument again.
        presenter.attach(this);
        if (fromState) {
            presenter.subscribeInstrument();
        }
    }

    /**
     * Detaches the presenter and optionally unsubscribes.
     */
    public void detachPresenter(boolean fromState) {
        // Mirrors attachPresenter: it always detaches and unsubscribes only when fromState is
        // true. onDestroy passes true.
        presenter.detach();
        if (fromState) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void refresh() {
        // Clearing loading lets the next chip tap start a load; the chart is then replaced by the
        // error message.
        loading = false;
        showError();
    }

    /**
     * @param zoomSelection The current zoom selection which the label format is applied for.
     */
    @Override
    public void setLegendVisible(int zoomSelection, boolean animated) {
        // With animated true, the existing x axis is kept and only its label format changes. With
        // animated false, or when the chart has no x axis yet, new date and number axes are
        // created, styled and installed.
        DateTimeAxis dateTimeAxis = animated ? (DateTimeAxis) chartView.getShinobiChart()
                .getXAxis() : null;
        boolean hasOldAxis = dateTimeAxis != null && animated;
        if (dateTimeAxis == null) {
            dateTimeAxis = new DateTimeAxis();
        }
        // The label pattern for the period comes from ChartPatterns.
        String logicalZoomRangeFormat = ChartPatterns.getDateFormatPattern(zoomSelection);
        DateFormat dateFormat = new SimpleDateFormat(logicalZoomRangeFormat, Locale.getDefault());
        dateTimeAxis.setLabelFormat(dateFormat);

        if (!hasOldAxis) {
            ShinobiChart shinobiChart = chartView.getShinobiChart();
            shinobiChart.setXAxis(dateTimeAxis);

            NumberAxis valueAxis = new NumberAxis();
            shinobiChart.setYAxis(valueAxis);

            dateTimeAxis.setStyle(getAxisStyle());
            valueAxis.setStyle(getAxisStyle());
        }
    }

    /**
     * @return The width of the chart view or, without one, the display width.
     */
    @Override
    public int getDisplayWidthForChartUrl() {
        // Before layout the chart view's width is 0; the display width is used then.
        return chartView != null && chartView.getWidth() > 0 ? chartView.getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public double getViewWidth() {
        // Falls back to the display width while the view has not been laid out and reports a width
        // of 0.
        double viewWidth = getWidth();
        if (!(viewWidth > 0d)) {
            viewWidth = getContext().getResources()
                    .getDisplayMetrics().widthPixels;
        }
        return viewWidth;
    }

    /**
     * Rebuilds the chip menu from the chart urls of the instrument.
     *
     * @param instrument The instrument whose chart periods are shown.
     */
    @Override
    public void showInstrument(Instrument instrument) {
        // Chips are rebuilt only while the menu exists and is on screen; otherwise the call is
        // ignored.
        if (chipMenu != null && chipMenu.isShown() && instrument != null) {
            BaseData baseData = instrument.baseData();
            if (baseData != null) {
                List<ChartUrl> instruments = baseData.chartUrls();
                // Old chips are cleared only when the instrument has chart urls, so an instrument
                // without urls leaves the previous chips in place.
                if (instruments != null && instruments.size() > 0) {
                    chipMenu.clearChips();

                    List<ChipView> chips = new ArrayList<>();
                    for (int i = 0; i < instruments.size(); i++) {
                        ChartUrl chart = instruments.get(i);
                        ChipView ch = null;
                        boolean toAdd = true;
                        int tag = chart.period();
                        String name = "";
                        // The period number picks the label. Periods 0 and 1 get a chip only if
                        // the presenter accepts the instrument type. Other known periods always
                        // get one, and an unknown period gets a chip with an empty label.
                        switch (tag) {
                            case 0:
                                toAdd = presenter.isValidPeriod(baseData.instrumentType());
                                name = getContext().getString(R.string.chart_selection_intraday);
                                break;
                            case 1:
                                toAdd = presenter.isSpecialPeriod(baseData.instrumentType());
                                name = getContext().getString(R.string.chart_selection_one_week);
                                break;
                            case 2:
                                name = getContext().getString(R.string.chart_selection_one_month);
                                break;
                            case 3:
                                name = getContext().getString(R.string.chart_selection_three_month);
                                break;
                            case 4:
                                name = getContext().getString(R.string.chart_selection_six_month);
                                break;
                            case 5:
                                name = getContext().getString(R.string.chart_selection_one_year);
                                break;
                            case 6:
                                name = getContext().getString(R.string.chart_selection_ten_years);
                                break;
                            case 7:
                                name = getContext().getString(R.string.chart_selection_five_years);
                                break;
                        }

                        if (toAdd) {
                            ch = new ChipView(getContext());
                            chips.add(ch);
                            ch.setTag(tag);
                            ch.setText(name);
                            // tag is effectively final, so each listener captures its own period.
                            ch.setOnClickListener(v -> onChipClick(tag, v));
                        }

                        // The fullscreen chip is appended once, after the chip for the last url,
                        // and only when showFullscreen is false; its tag is a String rather than a
                        // period number.
                        if (!showFullscreen && i == instruments.size() - 1) {
                            ch = new ChipView(getContext());
                            chips.add(ch);
                            ch.setText(getContext().getString(
                                    R.string.chart_chip_fullscreen));
                            ch.setTag("fullscreen");
                            ch.setOnClickListener(v -> onFullscreenChipClick(v));
                        }
                    }
                    // If no chip passed the filters, the menu stays empty after clearChips.
                    if (chips.size() > 0) {
                        ChipView[] chipsArr = new ChipView[chips.size()];
                        chips.toArray(chipsArr);
                        chipMenu.setChips(chipsArr);
                    }
                }
            }
        }
    }

    /**
     * Forwards onCreate to the chart view and restores the saved chart period.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The chart view gets the lifecycle call first. The period written by saveState is then
        // restored, with 999 used when the bundle lacks the key.
        chartView.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            int selection = savedInstanceState.getInt(CHART_EXTRA_PERIOD_KEY, 999);
            presenter.setPeriod(selection);
        }
        // Realtime mode follows the showFullscreen attribute.
        presenter.setRealtime(this.showFullscreen);
    }

    public void onDestroy() {
        // The presenter is detached and unsubscribed before the chart view is destroyed, and the
        // chip menu's scroll listener is cleared.
        detachPresenter(true);
        setScrollStateChangedListener(null);
        chartView.onDestroy();
        presenter.onDestroy();
    }

    public void onPause() {
        // Stops the period subscription that onResume starts, so the two calls must come in pairs.
        chartView.onPause();
        presenter.cancelPeriodSubscription();
    }

    public void onResume() {
        presenter.observePeriodChanges();
        chartView.onResume();
        // The gesture listener is installed anew on each resume.
        attachGestureListener();
    }

    public void saveState(Bundle bundle) {
        // Stores the period that onCreate reads back from the same key.
        if (bundle != null && this.presenter != null) {
            bundle.putInt(CHART_EXTRA_PERIOD_KEY, presenter.getPeriod());
        }
    }

    /**
     * Adds a new {@link DataPoint} based on double and date values to existing series.
     *
     * @param newValue New y axis point.
     * @param lastDate New x axis point which should be add afterwards.
     */
    public void appendLivePoint(double newValue, Date lastDate) {
        // Live values are used only when realtime push is on and the intraday period is selected;
        // otherwise they are ignored.
        if (presenter != null && presenter.isRealtimePushEnabled()) {
            int intervalSelection = this.presenter.getPeriod();
            if (intervalSelection == 0 && courseAdapter != null) {

                ShinobiChart shinobiChart = chartView.getShinobiChart();

                // The instanceof checks leave an axis or range null when its type differs, and the
                // block that needs it is then skipped.
                NumberAxis yAxis = shinobiChart.getYAxis() instanceof NumberAxis ? (NumberAxis) shinobiChart.getYAxis() : null;
                NumberRange numberRange = yAxis != null && yAxis.getDataRange() instanceof NumberRange ? (NumberRange) yAxis.getDataRange() : null;

                DateTimeAxis dateTimeAxis = shinobiChart.getXAxis() instanceof DateTimeAxis ? (DateTimeAxis) shinobiChart.getXAxis() : null;
                DateRange dateRange = dateTimeAxis != null && dateTimeAxis.getDataRange() instanceof DateRange ? (DateRange) dateTimeAxis.getDataRange() : null;

                if (numberRange != null) {
                    try {
                        NumberRange newYRange = null;
                        // The y range only widens to include the new value; for example, a range
                        // of 10 to 12 and a value of 12.5 gives 10 to 12.5. A value inside the
                        // range leaves it unchanged.
                        if (newValue < numberRange.getMinimum()) {
                            newYRange = new NumberRange(newValue, numberRange.getMaximum());
                        } else if (newValue > numberRange.getMaximum()) {
                            newYRange = new NumberRange(numberRange.getMinimum(), newValue);
                        }

                        // Ranges with infinite bounds or zero width are not applied.
                        if (newYRange != null && !Double.isInfinite(newYRange.getMinimum()) && !Double.isInfinite(newYRange.getMaximum())) {
                            double range = newYRange.getMaximum() - newYRange.getMinimum();
                            if (range > 0) {
                                yAxis.setDefaultRange(newYRange);
                            }
                        }
                    } catch (IllegalStateException e) {
                        // the y range is left unchanged
                    }
                }

                if (dateRange != null) {
                    // update labels
                    Date endDate = dateRange.getMaximum()
                            .getTime() > lastDate.getTime() ? dateRange.getMaximum() : lastDate;
                    // The label span ends at the later of the range maximum and the new date, so
                    // the weekday check in createDateFormat sees the extended span.
                    DateFormat dateFormat = createDateFormat(dateRange.getMinimum()
                            .getTime(), endDate.getTime(), intervalSelection);
                    if (dateFormat != null) {
                        dateTimeAxis.setLabelFormat(dateFormat);
                    }
                }

                // Live points skip the thinning in convertData, so each one is kept.
                courseAdapter.add(new DataPoint<>(lastDate, newValue));

                // update series
                courseAdapter.notifyDataChanged();

                // The previous-day line is extended flat: its last y value is repeated at the new
                // date so the reference line reaches as far as the price line.
                if (previousDayAdapter != null && previousDayAdapter.size() > 0) {
                    Data previousDayData = previousDayAdapter.get(previousDayAdapter.size() - 1);
                    DataPoint<Date, Double> previousDayPoint = new DataPoint<>(lastDate,
                            (Double) previousDayData.getY());
                    previousDayAdapter.add(previousDayPoint);
                    previousDayAdapter.notifyDataChanged();
                }
            }
        }
    }

    public void setScrollStateChangedListener(ChipMenuView.ScrollStateListener listener) {
        if (chipMenu != null) {
            chipMenu.setScrollStateChangedListener(listener);
        }
    }

    /**
     * Orders points by their x values, which must both be Dates.
     */
    private static int compareByX(DataPoint dataPoint1, DataPoint dataPoint2) {
        Date x1 = (Date) dataPoint1.getX();
        Date x2 = (Date) dataPoint2.getX();
        return x1.compareTo(x2);
    }

    /**
     * Posts the scroll to this chip to the view's message queue.
     */
    private void scrollChipLater(ChipView chip) {
        // Chip positions and the menu width are 0 until layout, so the scroll is posted to run
        // later on the UI thread rather than immediately.
        post(() -> scrollToChip(chip));
    }

    @Override
    public synchronized void showChartData(ComputedChartData computedChartData) {
        // Current data is handled before previous-day data because updateSeries clears the
        // previous-day adapter on every call; a null list is skipped.
        if (computedChartData.currentDataConverted != null) {
            updateSeries((List<DataPoint<Date, Double>>) computedChartData.currentDataConverted, computedChartData.minMaxValue.getFirst()
                    .doubleValue(), computedChartData.minMaxValue.getSecond()
                    .doubleValue());
        }

        if (computedChartData.previousDataConverted != null) {
            updateSeries((List<DataPoint<Date, Double>>) computedChartData.previousDataConverted, Double.NaN, Double.NaN);
        }

        // Cleared last, so another chip tap can start a load only after both series are updated.
        loading = false;
    }

    public void showError() {
        // Hides the chart and shows a centred message instead. The message view is created once
        // and reused, and updateSeries hides it again.
        chartView.setVisibility(GONE);
        if (errorView == null) {
            // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
            // second time.
            int msgSize = (getResources().getDimensionPixelSize(R.dimen.chart_error_text_size));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            errorView = new TextView(getContext());
            errorView.setText(getResources().getString(R.string.chart_error_msg));
            errorView.setGravity(Gravity.CENTER);
            errorView.setTextColor(Color.BLACK);
            errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, msgSize);
            addView(errorView, layoutParams);
            collapseHeight();
        } else {
            collapseHeight();
            errorView.setVisibility(VISIBLE);
        }
    }

    /**
     * @return The context as {@link ActivityStateProxy}, or null if it is none.
     */
    @Override
    public ActivityStateProxy getActivityStateProxy() {
        return getContext() instanceof ActivityStateProxy ? (ActivityStateProxy) getContext() : null;
    }

    /**
     * @return The chart view reference.
     */
    public ChartView getChartView() {
        return this.chartView;
    }

    /**
     * @return The chart data result will be converted here.
     */
    @Override
    public Function<List<Pair2<Date, Double>>, Object> getConvertFunction() {
        // The presenter applies this to each raw result; the value is a List of DataPoints, or
        // null for null input.
        return origValue -> convertData(origValue);
    }

    /**
     * @return The currently selected chart period.
     */
    public int getCurrentChartPeriodSelection() {
        return presenter.getPeriod();
    }

    /**
     * @return The placeholder string for a chart url string.
     */
    @Override
    public String getPlaceholderSequence() {
        return getResources().getString(R.string.chart_url_placeholder_width);
    }

    /**
     * Sets the default chart period on the presenter.
     *
     * @param selection The value which will be set.
     */
    public void setDefaultChartPeriodSelection(int selection) {
        presenter.setDefaultPeriod(selection);
    }

    public void setOpenFullscreenClickListener(OnFullscreenClickListener listener) {
        this.fullscreenListener = listener;
    }

    public void setTagSection(String section) {
        this.presenter.setChartKey(section);
    }

    /**
     * @return Whether the chart is shown in the navigation drawer.
     */
    @Override
    public boolean isChartReady() {
        // Returns the showInNavDrawer attribute value read in readAttributes.
        return this.showInNavDrawer;
    }

    /**
     * This is a delegation to the presenter.
     *
     * @param instrument The instrument for which chart data will be loaded.
     * @param period     The chart period.
     */
    public void loadChart(Instrument instrument, int period) {
        presenter.setInstrumentAndPeriod(instrument, period);
    }

    /**
     * This is a delegation to the presenter.
     *
     * @param instrument The instrument for which chart data will be loaded.
     * @param period     The chart period.
     */
    public void loadChartWithOptions(Instrument instrument, int period, boolean loadLatest, boolean fromState) {
        presenter.setInstrumentAndLoad(instrument, period, loadLatest, fromState);
    }

    /**
     * Set through setOpenFullscreenClickListener; it receives the period tag of the chip selected
     * when the fullscreen chip is tapped.
     */
    public interface OnFullscreenClickListener {
        void onFullscreenRequested(int currentChartPeriodSelection);
    }
}
