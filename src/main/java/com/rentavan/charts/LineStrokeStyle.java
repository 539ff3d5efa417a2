/*
 * Strategies for how a series' line is stroked. Each one gives a width scaled by a factor, a
 * colour above and below the baseline, and a visibility test. FillStrategySelector chooses among
 * the four shared instances. The three stroking strategies pass their own colours and width to
 * LineVisibilityChecker.DEFAULT, so visibility follows the same values they draw with.
 */
package com.rentavan.charts;

interface LineStrokeStyle
{
    /**
     * Compute the width for this stroke.
     */
    float getWidth(LineStyleable props, float scale);

    int getColor(LineStyleable props);

    int getColorBelowBaseline(LineStyleable props);

    boolean isVisible(LineStyleable props, float scale);


    LineStrokeStyle DOUBLE_WIDTH = new LineStrokeStyle()
    {
        @Override
        public float getWidth(LineStyleable props, float scale)
        {
            // Twice the configured line width; for example, width 1.5 at scale 2 gives 6.
            return props.getLineWidth() * scale * 2.0f;
        }

        @Override
        public boolean isVisible(LineStyleable props, float scale)
        {
            return LineVisibilityChecker.DEFAULT.isVisible(getColor(props), getColorBelowBaseline(props), getWidth(props, scale));
        }

        @Override
        public int getColor(LineStyleable props)
        {
            return props.getLineColor();
        }

        @Override
        public int getColorBelowBaseline(LineStyleable props)
        {
            return props.getLineColorBelowBaseline();
        }
    };

    /**
     * Reports zero width and colours and is never visible. It never reads props, so props may be
     * null here.
     */
    LineStrokeStyle NO_STROKE = new LineStrokeStyle()
    {
        @Override
        public float getWidth(LineStyleable props, float scale)
        {
            return 0;
        }

        @Override
        public int getColor(LineStyleable props)
        {
            return 0;
        }

        @Override
        public int getColorBelowBaseline(LineStyleable props)
        {
            return 0;
        }

        @Override
        public boolean isVisible(LineStyleable props, float scale)
        {
            return false;
        }
    };

    LineStrokeStyle SINGLE_WIDTH = new LineStrokeStyle()
    {
        @Override
        public float getWidth(LineStyleable props, float scale)
        {
            // Width 1.5 at scale 2 gives 3.
            return props.getLineWidth() * scale;
        }

        @Override
        public boolean isVisible(LineStyleable props, float scale)
        {
            return LineVisibilityChecker.DEFAULT.isVisible(getColor(props), getColorBelowBaseline(props), getWidth(props, scale));
        }

        @Override
        public int getColor(LineStyleable props)
        {
            return props.getLineColor();
        }

        @Override
        public int getColorBelowBaseline(LineStyleable props)
        {
            return props.getLineColorBelowBaseline();
        }
    };

    LineStrokeStyle AREA_LINE = new LineStrokeStyle()
    {
        @Override
        public float getWidth(LineStyleable props, float scale)
        {
            // Assumes the style also implements AreaLineStyle; any other LineStyleable makes this
            // cast throw ClassCastException.
            return ((AreaLineStyle) props).getAreaLineWidth() * scale;
        }

        @Override
        public boolean isVisible(LineStyleable props, float scale)
        {
            return LineVisibilityChecker.DEFAULT.isVisible(getColor(props), getColorBelowBaseline(props), getWidth(props, scale));
        }

        @Override
        public int getColor(LineStyleable props)
        {
            return ((AreaLineStyle) props).getAreaLineColor();
        }

        @Override
        public int getColorBelowBaseline(LineStyleable props)
        {
            return ((AreaLineStyle) props).getAreaLineColorBelowBaseline();
        }
    };
}
