/*
 * Presenter base that follows the injected instrument subject. It stores each emitted instrument
 * in a field and passes each non-null one to onInstrumentLoaded.
 */
package app.base;

import app.core.Disposables;

import de.oblefen.net.common.data.model.Instrument;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Named;

public abstract class InstrumentFragment<T extends PresenterView> extends BasePresenter<T> {
    protected Instrument instrument;
    protected BehaviorSubject<Instrument> instrumentSubject;
    private Disposable instrumentSubscription;

    public InstrumentFragment(@Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        this.instrumentSubject = instrumentSubject;
    }

    private void onInstrumentChanged(Instrument instrument) throws Exception {
        // The field is set before the callback runs, so onInstrumentLoaded implementations can
        // read it as well.
        this.instrument = instrument;
        if (instrument != null) {
            onInstrumentLoaded(instrument);
        }
    }

    @Override
    public void unsubscribe() {
        // Disposes both the view subscription and the instrument subscription.
        super.unsubscribe();
        Disposables.dispose(instrumentSubscription);
    }

    public void subscribeInstrument() {
        Disposables.dispose(instrumentSubscription);
        // subscribeOn only moves the act of subscribing. The replayed current instrument arrives
        // on a computation thread, and later ones arrive on whichever thread calls onNext, so
        // onInstrumentLoaded must not assume the main thread. The earlier subscription is disposed
        // first, so only one exists at a time.
        instrumentSubscription = instrumentSubject.subscribeOn(Schedulers.computation()).subscribe(this::onInstrumentChanged);
    }

    protected abstract void onInstrumentLoaded(Instrument instrument);
}
