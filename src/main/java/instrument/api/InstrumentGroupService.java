package instrument.api;

import app.holder.StringPair;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import g8.g_2;

/**
 * Group lookup either by free-text query or by a StringPair request plus access token.
 */
public interface InstrumentGroupService {
    g_2<JsonInstrumentGroup> searchInstrumentGroups(MarketRepository request, CharSequence query);

    g_2<JsonInstrumentGroup> loadInstrumentGroups(StringPair request, MarketRepository groupId, CharSequence accessToken);
}
