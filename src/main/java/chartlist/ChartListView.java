/*
 * The screen the presenter uses to receive its filtered instrument list and chart period.
 */
package chartlist;

import de.oblefen.net.common.data.model.Instrument;

import java.util.List;

import app.base.PresenterView;

interface ChartListView extends PresenterView {
    void setInstruments(List<Instrument> result, int chartPeriod);
}
