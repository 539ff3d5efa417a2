/*
 * Turns news requests into repository getInstrumentNews calls, passing an integer news-type code.
 * getNews takes the code from a chip tag held in the second value of a StringPair, and only
 * answers the share-detail news tab. getNewsByDate instead reads the first entry of the chip tag
 * array resource. Both return null unless their kind or sdk argument is 1.
 */
package app.market.tabs;

import android.text.TextUtils;

import de.oblefen.ch.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonNewsList;

import io.reactivex.Observable;
import java.util.Date;

import app.holder.StringPair;
import app.market2.MarketRepository;
import instrument.api.NewsService;

public class NewsListProvider implements NewsService {

    // news types: 0 relevant, 1 all, 2 company
    @Override
    public Observable<JsonNewsList> getNews(StringPair group, MarketRepository marketRepository, CharSequence kind, int sdk, int limit, Date date, int offset) {
        int instrumentNews = 1;
        // Any sdk other than 1 returns null before the other arguments are checked.
        if (sdk != 1) {
            return null;
        }
        // The kind must equal the localized share-detail news tab title, and the group must carry
        // a non-empty tag; otherwise the method returns null.
        if (!TextUtils.isEmpty(kind) && group != null && !TextUtils.isEmpty(group.getSecond()) && kind.equals(ApplicationBase.getAppContext().getString(R.string.activity_share_detail_tab_news))) {
            switch (group.getSecond()) {
                case "shares#detail#news#all": instrumentNews = 1; break;
                case "shares#detail#news#company": instrumentNews = 2; break;
                case "shares#detail#news#relevant": instrumentNews = 0; break;
                // An unknown tag returns null rather than falling back to the initial value of 1.
                default: return null;
            }
            return marketRepository.getInstrumentNews(sdk, limit, date, offset, instrumentNews);
        }
        return null;
    }

    @Override
    public Observable<JsonNewsList> getNewsByDate(MarketRepository marketRepository, int kind, int limit, Date date, int offset, int newsTypes) {
        int instrumentNews = newsTypes;
        if (kind != 1) {
            return null;
        }
        // The first chip tag in resources replaces the newsTypes argument when it is one of the
        // three known tags. For example, a first tag of "shares#detail#news#relevant" sends 0
        // whatever newsTypes was. The argument passes through only if the array is empty or its
        // first tag is unknown.
        final String[] stringArray = ApplicationBase.getAppContext().getResources().getStringArray(R.array.activity_share_detail_news_tab_chip_tags);
        if (stringArray != null && stringArray.length > 0) {
            final String firstSub = stringArray[0];
            if (firstSub.equals("shares#detail#news#all")) {
                instrumentNews = 1;
            } else if (firstSub.equals("shares#detail#news#relevant")) {
                instrumentNews = 0;
            } else if (firstSub.equals("shares#detail#news#company")) {
                instrumentNews = 2;
            }
        }
        return marketRepository.getInstrumentNews(kind, limit, date, offset, instrumentNews);
    }
}
