/*
 * Declares two news queries returning RxJava Observables of news lists: one by provider pair,
 * topic and tab index, the other by numeric query, filter and sort settings, both with limits and
 * a start date.
 */
package instrument.api;

import app.holder.StringPair;

import app.market2.MarketRepository;

import de.oblefen.net.common.data.model.JsonNewsList;

import io.reactivex.Observable;
import java.util.Date;

public interface NewsService {
    Observable<JsonNewsList> getNews(StringPair provider, MarketRepository market,
                              CharSequence topic, int tabIndex, int limit, Date fromDate, int count);

    Observable<JsonNewsList> getNewsByDate(MarketRepository market, int queryConfig, int limit, Date fromDate, int filterType, int sortType);
}
