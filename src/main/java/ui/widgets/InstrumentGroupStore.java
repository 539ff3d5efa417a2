package ui.widgets;

import de.oblefen.net.common.data.model.InstrumentGroup;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InstrumentGroupStore {

    /**
     * One stream shared by every holder of this singleton.
     */
    public io.reactivex.subjects.a_2<List<InstrumentGroup>> instrumentGroups = io.reactivex.subjects.a_2.x0();

    @Inject
    public InstrumentGroupStore() {
    }

}
