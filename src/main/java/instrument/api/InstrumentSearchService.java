/*
 * Searches instruments for a market repository and a category, returned as an RxJava Observable,
 * with limit and offset arguments.
 */
package instrument.api;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;
import io.reactivex.Observable;

public interface InstrumentSearchService {
    Observable<Instrument> searchInstruments(MarketRepository request, CharSequence category, int limit, int offset);
}
