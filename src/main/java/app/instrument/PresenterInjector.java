package app.instrument;

import de.oblefen.net.common.data.model.Instrument;

/**
 * Static setter for the instrument subject that TalraRenActivity declares as an injected field.
 */
public final class PresenterInjector {
    public static void injectInstrumentSubject(TalraRenActivity<?> activity, io.reactivex.subjects.a_2<Instrument> instrumentSubject) {
        activity.instrumentSubject = instrumentSubject;
    }
}
