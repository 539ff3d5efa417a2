package de.oblefen.net.common.data.model;

/**
 * Event to update the set of instruments visible in the navigation drawer.
 */
public class DrawerInstrumentUpdateEvent {

    /**
     * Stored by reference; the event does not copy the instrument.
     */
    private final Instrument mInstrument;

    public DrawerInstrumentUpdateEvent(Instrument instrument) {
        mInstrument = instrument;
    }

    public Instrument getInstrument() {
        return mInstrument;
    }

}
