package app.holder;

import de.oblefen.net.common.data.model.Instrument;

/**
 * Sent to an instrument detail that is already visible, instead of opening it again. The trade
 * state icon is shown for clickable instruments; a tracked opening also refreshes the instrument.
 */
public class TalraRenEvent {

  private Instrument instrument;

  private boolean tradeStateVisible;

  private boolean refreshNeeded;

  public TalraRenEvent(Instrument instrument, boolean tradeStateVisible, boolean refreshNeeded) {
    this.instrument = instrument;
    this.tradeStateVisible = tradeStateVisible;
    this.refreshNeeded = refreshNeeded;
  }

  public Instrument getInstrument() {
    return instrument;
  }

  public boolean isTradeStateVisible() {
    return tradeStateVisible;
  }

  public boolean isRefreshNeeded() {
    return refreshNeeded;
  }
}
