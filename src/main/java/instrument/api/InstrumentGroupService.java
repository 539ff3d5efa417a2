package instrument.api;

import app.holder.StringPair;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import io.reactivex.Observable;

/**
 * Group lookup either by free-text query or by a StringPair request plus tab title.
 */
public interface InstrumentGroupService {
    Observable<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository repository, CharSequence query);

    Observable<JsonInstrumentGroup> loadInstrumentGroups(StringPair group, MarketRepository repository, CharSequence title);
}
