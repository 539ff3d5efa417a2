/*
 * Keeps an Activity plus three BehaviorSubjects per instance, and the factories in this package
 * read them through the accessor methods.
 */
package instrument.activity;

import android.app.Activity;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Named;

/**
 * Holds an {@link Activity} and provides it together with the subjects for the
 * {@link Instrument} and the {@link JsonInstrumentGroup}.
 */
public class InstrumentModule {

    private Activity activity;
    /**
     * Each subject is created when the module is constructed and never reassigned, so every
     * factory reading one module sees the same subject. A BehaviorSubject replays its latest value
     * to new subscribers.
     */
    private BehaviorSubject<Instrument> beforeRequestSubject = BehaviorSubject.create();
    private BehaviorSubject<JsonInstrumentGroup> instrumentSubject = BehaviorSubject.create();
    private BehaviorSubject<Instrument> groupSubject = BehaviorSubject.create();

    public InstrumentModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Package-private. ActivityFactory.provideActivity reads it and throws NullPointerException if
     * the module was built with a null Activity.
     */
    Activity activity() {
        return activity;
    }

    @Named("instrumentBeforeRequestInstrumentBehaviorSubject")
    public BehaviorSubject<Instrument> beforeRequestInstrumentSubject() {
        return groupSubject;
    }

    @Named("instrumentBehaviorSubject")
    public BehaviorSubject<Instrument> instrumentSubject() {
        return beforeRequestSubject;
    }

    public BehaviorSubject<JsonInstrumentGroup> instrumentGroupSubject() {
        return instrumentSubject;
    }
}
