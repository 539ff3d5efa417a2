/*
 * Drawer view that is also told when an instrument and chart type are picked.
 */
package chart;

import app.navigation3.DrawerView;

import de.oblefen.net.common.data.model.Instrument;

public interface ChartListener extends DrawerView {
    void onInstrumentSelected(Instrument instrument, int chartType);
}
