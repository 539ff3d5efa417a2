package instrument.api;

import app.holder.StringPair;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonNewsList;

import g8.g_2;

import java.util.Date;

/**
 * Two ways to load a news list: by provider and topic, or by date with filter and sort types.
 */
public interface NewsService {
    g_2<JsonNewsList> getNews(StringPair provider, MarketRepository market,
                              CharSequence topic, int tabIndex, int limit, Date fromDate, int count);

    g_2<JsonNewsList> getNewsByDate(MarketRepository market, int queryConfig, int limit, Date fromDate, int filterType, int sortType);
}
