/*
 * Carries a list position set at construction and read through getPosition, alongside an
 * Instrument field returned by getInstrument.
 */
package app.holder;

import de.oblefen.net.common.data.model.Instrument;

public class InstrumentHolder {

  private Instrument instrument;
  private int position;

  public InstrumentHolder(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  public Instrument getInstrument() {
    return instrument;
  }
}
