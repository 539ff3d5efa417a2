/*
 * Chooses how a data point is painted. A hidden point gets NONE; otherwise one coordinate is
 * compared with bs to pick BELOW_BASELINE or SOLID.
 */
package com.rentavan.charts;

interface PointRendererFactory {

    PointRendererFactory DEFAULT = new PointRendererFactory() {
        @Override
        public PointStyleRenderer selectRenderer(boolean visible, InternalDataPoint pt, float bs,
                                                 Series.Orientation orientation) {
            if (!visible) {
                return PointStyleRenderer.NONE;
            }

            // Horizontal series compare y with bs, others compare x. Example: y 2 against bs 5
            // picks BELOW_BASELINE, and a value equal to bs counts as SOLID.
            float value = (float) (orientation == Series.Orientation.HORIZONTAL ? pt.y : pt.x);

            return (value < bs) ? PointStyleRenderer.BELOW_BASELINE : PointStyleRenderer.SOLID;
        }
    };

    PointStyleRenderer selectRenderer(boolean visible, InternalDataPoint pt, float bs,
                                      Series.Orientation orientation);
}
