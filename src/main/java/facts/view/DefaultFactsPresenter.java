/*
 * Injectable presenter built from the market repository and the shared named instrument subject;
 * all its behaviour comes from HorizontalTablePresenter.
 */
package facts.view;

import de.oblefen.net.common.data.model.Instrument;

import app.market2.MarketRepository;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import javax.inject.Named;

public class DefaultFactsPresenter extends HorizontalTablePresenter {

    @Inject
    public DefaultFactsPresenter(MarketRepository repository, @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> instrumentSubject) {
        super(repository, instrumentSubject);
    }
}
