package app.instrument;

import de.oblefen.net.common.data.model.Instrument;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Static setter for the instrument subject that TalraRenActivity declares as an injected field.
 */
public final class PresenterInjector {
    public static void injectInstrumentSubject(TalraRenActivity<?> activity, BehaviorSubject<Instrument> instrumentSubject) {
        activity.instrumentSubject = instrumentSubject;
    }
}
