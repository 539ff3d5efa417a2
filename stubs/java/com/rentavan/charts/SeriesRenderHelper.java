package com.rentavan.charts;

/**
 * Stand-in for the GL render pass that draws bar and column series into a render context; the
 * GL drawing is not part of this source. It draws nothing and tells the listener that the
 * series was rendered.
 */
final class SeriesRenderHelper {

    /**
     * Told when a series was rendered.
     */
    interface SeriesRenderListener {
        void onSeriesRendered(Series<?> series);
    }

    private SeriesRenderHelper() {
    }

    static void render(CartesianSeries<?> series, Series.RenderContext context, DoublePoint plotAreaSize, boolean faded,
                       SeriesRenderListener listener) {
        if (listener != null) {
            listener.onSeriesRendered(series);
        }
    }

    static void renderColumns(CartesianSeries<?> series, Series.RenderContext context, DoublePoint plotAreaSize, boolean faded,
                              SeriesRenderListener listener) {
        render(series, context, plotAreaSize, faded, listener);
    }
}
