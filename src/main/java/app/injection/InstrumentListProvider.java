/*
 * Two getters: a CompositeDisposable under getInstrumentSubject, and the list of ViewHolderBinder
 * items.
 */
package app.injection;

import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

import ui.listeners.ViewHolderBinder;

public interface InstrumentListProvider {

    CompositeDisposable getInstrumentSubject();

    List<ViewHolderBinder> getInstrumentItems();
}
