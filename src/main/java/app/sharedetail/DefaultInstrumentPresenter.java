/*
 * Injectable InstrumentPresenter that adds no behaviour. Its public constructor lets dependency
 * injection reach the package-private parent constructor, passing the repository and the named
 * instrument subject unchanged.
 */
package app.sharedetail;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;

import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import javax.inject.Named;

public class DefaultInstrumentPresenter extends InstrumentPresenter {

    @Inject
    public DefaultInstrumentPresenter(MarketRepository repository,
                               @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> behaviorSubject) {
        super(repository, behaviorSubject);
    }
}
