package instrument.api;

import app.holder.StringPair;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import io.reactivex.Observable;

/**
 * Group lookup either by free-text query or by a StringPair request plus access token.
 */
public interface InstrumentGroupService {
    Observable<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository request, CharSequence query);

    Observable<JsonInstrumentGroup> loadInstrumentGroups(StringPair request, MarketRepository groupId, CharSequence accessToken);
}
