package share.nav;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import g8.g_2;

/**
 * Instrument group search with a criteria text, limit and offset.
 */
public interface InstrumentGroupSearchService {
    g_2<JsonInstrumentGroup> fetchInstrumentGroups(MarketRepository request, CharSequence criteria, int limit, int offset);
}
