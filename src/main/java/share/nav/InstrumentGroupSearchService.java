/*
 * Fetches instrument groups for a market repository and criteria text as an RxJava Observable,
 * with limit and offset arguments.
 */
package share.nav;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import io.reactivex.Observable;

public interface InstrumentGroupSearchService {
    Observable<JsonInstrumentGroup> fetchInstrumentGroups(MarketRepository request, CharSequence criteria, int limit, int offset);
}
