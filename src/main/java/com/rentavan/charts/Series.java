package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.util.Collection;

/**
 * A series of data shown on a chart. Its data comes from a {@link DataAdapter}; when that
 * changes, the series converts the data to internal points and the chart updates its axes.
 *
 * @param <T> the type of the series' style
 */
public abstract class Series<T extends SeriesStyle> implements Selectable, StyleSource<T>, PointSelectionSource {

    /**
     * Which way the series runs: HORIZONTAL series have their categories on the x axis.
     */
    public enum Orientation {
        HORIZONTAL(0f),
        VERTICAL(1f);

        private final float glValue;

        Orientation(float glValue) {
            this.glValue = glValue;
        }

        /**
         * The orientation as the GL renderers take it: 0 for horizontal, 1 for vertical.
         */
        float getGlValue() {
            return glValue;
        }
    }

    /**
     * Something told when a series changed in a way that needs the chart redrawn.
     */
    interface ChangeNotifier {
        void onSeriesChanged(Series<?> series);
    }

    /**
     * Stand-in for the GL render pass a series is drawn in; the GL drawing is not part of this
     * source.
     */
    interface RenderContext {
    }

    private static int nextDrawId = 1;

    final Orientation orientation;
    ChartContext chart;
    DataAdapter<?, ?> dataAdapter;
    final SeriesPointCache pointCache = new SeriesPointCache(new PointSelectionSet());

    final Collection<DataChangeListener> dataChangeListeners;
    final DataPointFactory pointFactory;
    final PointCallback pointCallback;
    final AxisPairPicker axisPairPicker;
    final SeriesCallback dataValidator;
    final SeriesFilter updateFilter;
    final InternalDataSeriesUpdater updater;
    final InternalDataSeriesUpdater.PreUpdateCallback preUpdateCallback;
    final InternalDataSeriesUpdater.PostUpdateCallback postUpdateCallback;
    final SeriesCoordinator coordinator;
    final SeriesListener seriesListener;
    final SeriesStyleProvider<T> defaultStyleProvider;

    StackedSeriesGroup stackedSeriesGroup;
    UpdatableRenderer renderer;
    T style;
    T selectedStyle;
    private SeriesStyleProvider<T> seriesStyleProvider;
    boolean selected;
    float scaleX = 1f;
    float scaleY = 1f;
    /** The series' opacity while it fades in or out. */
    float alpha = 1f;
    private int visibility = View.VISIBLE;
    /** 1 while the series is drawn as it is; 0 while an entry animation brings it in. */
    private int drawState = 1;
    private final int drawId;

    Animation<?> currentAnimation;
    Animation<?> entryAnimation = new CurveAnimation();
    Animation<?> exitAnimation = new CurveAnimation();

    final AnimationLifecycle animationLifecycle = new AnimationLifecycle() {
        @Override
        public void prepare() {
            if (renderer != null) {
                renderer.requestRedraw();
            }
        }

        @Override
        public void finish() {
            redraw();
        }
    };

    final ChangeNotifier changeNotifier = new ChangeNotifier() {
        @Override
        public void onSeriesChanged(Series<?> series) {
            series.redraw();
        }
    };

    Series(Orientation orientation, SeriesComponents<T> components) {
        this.orientation = orientation;
        this.dataChangeListeners = components.getDataPoints();
        this.pointFactory = components.getTransformer();
        this.pointCallback = components.getCollector();
        this.axisPairPicker = components.getCanvas();
        this.dataValidator = components.getStyleHolder();
        this.updateFilter = components.getUpdateQueue();
        this.updater = components.getUpdater();
        this.preUpdateCallback = components.getPreUpdateCallback();
        this.postUpdateCallback = components.getPostUpdateCallback();
        this.coordinator = components.getCoordinator();
        this.seriesListener = components.getBinder();
        this.defaultStyleProvider = components.getStyleProvider();
        synchronized (Series.class) {
            drawId = nextDrawId++;
        }
    }

    public DataAdapter<?, ?> getDataAdapter() {
        return dataAdapter;
    }

    /**
     * Sets the adapter that holds the series' data, and loads the data.
     */
    public void setDataAdapter(DataAdapter<?, ?> dataAdapter) {
        synchronized (ChartGLRenderer.lock) {
            if (this.dataAdapter != null) {
                this.dataAdapter.removeSeries(this);
            }
            this.dataAdapter = dataAdapter;
            if (dataAdapter != null) {
                dataAdapter.addSeries(this);
            }
        }
        onDataChanged();
    }

    /**
     * Reloads the data from the adapter: checks it, converts it to internal points, works out
     * the series' ranges and lets the chart update its axes.
     */
    void onDataChanged() {
        synchronized (ChartGLRenderer.lock) {
            if (!updateFilter.accepts(this)) {
                return;
            }
            dataValidator.onSeries(this);
            updater.update(this, preUpdateCallback, postUpdateCallback);
            coordinator.update(this);
            if (renderer != null) {
                renderer.markNeedsUpdate();
            }
        }
        if (chart != null) {
            chart.onSeriesDataChanged(this);
        }
    }

    public ShinobiChart getChart() {
        return chart;
    }

    public Axis<?, ?> getXAxis() {
        return chart == null ? null : chart.getXAxisForSeries(this);
    }

    public Axis<?, ?> getYAxis() {
        return chart == null ? null : chart.getYAxisForSeries(this);
    }

    @Override
    public T getStyle() {
        return style;
    }

    public void setStyle(T style) {
        synchronized (ChartGLRenderer.lock) {
            this.style = style;
        }
        redraw();
    }

    @Override
    public T getSelectedStyle() {
        return selectedStyle;
    }

    public void setSelectedStyle(T selectedStyle) {
        synchronized (ChartGLRenderer.lock) {
            this.selectedStyle = selectedStyle;
        }
        redraw();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isPointSelected(int index) {
        return pointCache.isPointSelected(index);
    }

    /**
     * Chooses the style of each data point; without one set, the series' type chooses.
     */
    public SeriesStyleProvider<T> getSeriesStyleProvider() {
        return seriesStyleProvider != null ? seriesStyleProvider : defaultStyleProvider;
    }

    public void setSeriesStyleProvider(SeriesStyleProvider<T> seriesStyleProvider) {
        this.seriesStyleProvider = seriesStyleProvider;
        redraw();
    }

    SeriesStyleProvider<T> createDefaultSeriesStyleProvider() {
        return defaultStyleProvider;
    }

    /**
     * {@link View#VISIBLE}, {@link View#INVISIBLE} or {@link View#GONE}.
     */
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        if (chart != null) {
            chart.onSeriesDataChanged(this);
        }
    }

    /**
     * Whether {@code visibility} takes the series off the chart.
     */
    static boolean isHidden(int visibility) {
        return visibility == View.GONE;
    }

    /**
     * Whether {@code visibility} leaves the series undrawn.
     */
    static boolean isInvisible(int visibility) {
        return visibility != View.VISIBLE;
    }

    void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        requestRender();
    }

    void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        requestRender();
    }

    void setAlpha(float alpha) {
        this.alpha = alpha;
        requestRender();
    }

    void setDrawState(int drawState) {
        this.drawState = drawState;
    }

    boolean isAnimating() {
        return currentAnimation != null;
    }

    /**
     * The id the GL drawer keeps this series' buffers under.
     */
    int getDrawId() {
        return drawId;
    }

    /**
     * Whether the renderer should draw the series now: it is visible, on a chart with axes,
     * and has points.
     */
    boolean shouldBeDrawn() {
        return visibility == View.VISIBLE && chart != null && getXAxis() != null && getYAxis() != null
                && pointCache.visiblePoints.length > 0 && (drawState == 1 || currentAnimation != null);
    }

    /**
     * Whether the series keeps the points of the series stacked below it.
     */
    boolean shouldTrackStackedPoints() {
        return false;
    }

    /**
     * Draws what the series shows on a canvas rather than through GL. A series draws nothing
     * there unless its type does.
     */
    void drawOnCanvas(Canvas canvas, Rect plotBounds) {
    }

    void redraw() {
        if (renderer != null) {
            renderer.requestRedraw();
        }
        if (chart != null) {
            chart.redrawChart();
        }
    }

    void requestRender() {
        if (chart != null) {
            chart.redrawChart();
        }
    }
}
