package instrument.api;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.Instrument;

import g8.g_2;

/**
 * Instrument search, narrowed by category, with limit and offset passed through unchanged.
 */
public interface InstrumentSearchService {
    g_2<Instrument> searchInstruments(MarketRepository request, CharSequence category, int limit, int offset);
}
