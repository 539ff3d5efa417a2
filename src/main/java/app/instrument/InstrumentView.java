/*
 * Declares the view calls a presenter uses to bind an instrument and to show or hide the
 * trade-state and limit badges.
 */
package app.instrument;

import de.oblefen.net.common.data.model.Instrument;

import app.base.PresenterView;

public interface InstrumentView extends PresenterView {
	void bindInstrument(Instrument instrument);
	
	void setTradeStateVisible(boolean visible);
	
	void setLimitVisible(boolean visible);
}
