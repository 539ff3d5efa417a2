/*
 * Abstract tabbed screen whose subclasses must report an integer chart type id.
 */
package chart;

import app.navigation3.TabbedNewsActivity;

public abstract class ChartFragmentBase extends TabbedNewsActivity {

    public abstract int getChartTypeId();
}
