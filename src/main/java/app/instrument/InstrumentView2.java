package app.instrument;

import app.navigation3.DrawerView;

import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;

/**
 * View of an instrument detail screen, driven by InstrumentPresenter.
 */
public interface InstrumentView2 extends DrawerView {

	void showInstrumentInfo(Instrument instrument);

	void setInstrument(Instrument instrument);

	void showQuote(IQuoteInfo quote, boolean animate);

	void showTradeStateHint();

	/**
	 * Limit badge drawable of the instrument, or -1 for none.
	 */
	void showPreferredBroker(int limitIconRes);

	/**
	 * How often the trade state hint is shown on its own.
	 */
	int getTradeStateHintMax();
}
