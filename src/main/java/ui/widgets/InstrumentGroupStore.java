/*
 * App-wide singleton holding the latest list of instrument groups. It starts with no value, and
 * the subject replays the newest list to each new subscriber.
 */
package ui.widgets;

import de.oblefen.net.common.data.model.InstrumentGroup;

import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InstrumentGroupStore {

    public BehaviorSubject<List<InstrumentGroup>> instrumentGroups = BehaviorSubject.create();

    @Inject
    public InstrumentGroupStore() {
    }

}
