package com.rentavan.charts;

import java.util.List;

/**
 * Draws a frame of the chart's series through their renderers: a renderer whose series changed
 * (or every renderer, when the whole chart must be redrawn) first rebuilds its draw data.
 */
class SeriesRenderDispatcher {

    private final StyleSelector<SeriesStyle> styleSelector;

    SeriesRenderDispatcher(StyleSelector<SeriesStyle> styleSelector) {
        this.styleSelector = styleSelector;
    }

    @SuppressWarnings("unchecked")
    void render(List<Series<?>> seriesList, boolean redraw, DisplayScaleCoordinator renderState, SChartGLDrawer drawer) {
        for (int i = 0, size = seriesList.size(); i < size; i++) {
            Series<SeriesStyle> series = (Series<SeriesStyle>) seriesList.get(i);
            UpdatableRenderer renderer = series.renderer;
            if (renderer == null || styleSelector.selectStyle(series) == null || !series.shouldBeDrawn()) {
                continue;
            }
            if (redraw || renderer.needsUpdate()) {
                renderer.prepareRender(renderState, drawer);
                renderer.clearNeedsUpdate();
            }
            renderer.renderFrame(renderState, drawer);
        }
    }
}
