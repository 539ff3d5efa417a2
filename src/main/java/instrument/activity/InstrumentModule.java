package instrument.activity;

import android.app.Activity;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import io.reactivex.subjects.a_2;

import javax.inject.Named;

/**
 * Holds an {@link Activity} and provides it together with the subjects for the
 * {@link Instrument} and the {@link JsonInstrumentGroup}.
 */
public class InstrumentModule {

    private Activity activity;
    /**
     * Each subject is created once and never reassigned, so every caller of an accessor shares it,
     * and new subscribers get its latest value.
     */
    private a_2<Instrument> beforeRequestSubject = a_2.x0();
    private a_2<JsonInstrumentGroup> instrumentSubject = a_2.x0();
    private a_2<Instrument> groupSubject = a_2.x0();

    public InstrumentModule(Activity activity) {
        this.activity = activity;
    }

    Activity activity() {
        return activity;
    }

    @Named("instrumentBeforeRequestInstrumentBehaviorSubject")
    public a_2<Instrument> beforeRequestInstrumentSubject() {
        return groupSubject;
    }

    @Named("instrumentBehaviorSubject")
    public a_2<Instrument> instrumentSubject() {
        return beforeRequestSubject;
    }

    public a_2<JsonInstrumentGroup> instrumentGroupSubject() {
        return instrumentSubject;
    }
}
