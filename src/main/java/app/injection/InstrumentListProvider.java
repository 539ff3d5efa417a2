package app.injection;

import java.util.List;

import ui.listeners.ViewHolderBinder;

/**
 * Exposes an instrument stream together with the binders for the instrument list rows.
 */
public interface InstrumentListProvider {

    j8.a_2 getInstrumentSubject();

    List<ViewHolderBinder> getInstrumentItems();
}
