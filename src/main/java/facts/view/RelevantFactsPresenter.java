/*
 * Injectable FactsTablePresenter without changes, so it filters tables by relevant idents and
 * feeds them to the facts table view one at a time.
 */
package facts.view;

import de.oblefen.net.common.data.model.Instrument;

import app.market2.MarketRepository;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import javax.inject.Named;

public class RelevantFactsPresenter extends FactsTablePresenter {

    @Inject
    public RelevantFactsPresenter(MarketRepository repository, @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(repository, instrumentSubject);
    }
}
