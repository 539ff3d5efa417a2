/*
 * Wraps the remote services behind one injected singleton that mostly forwards calls, after
 * turning integer instrument types into names with InstrumentTypeNames and dates into strings with
 * DateFormatter. Home and definitions responses go through TimedCache instances built in the
 * constructor with a three-minute span and the service observables. getNewsWithConsent reads the
 * cached definitions synchronously and, when none are cached, fetches them through
 * getCachedDefinitions before building its request. A BehaviorSubject lets pushString publish
 * strings to subscribers of getStringStream. Preferences are only held and handed out through
 * getSettings.
 */
package app.market2;

import android.text.TextUtils;
import android.util.Base64;

import de.oblefen.net.common.data.model.Arbitrages;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.JsonAnalysisList;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonDepotDetail;
import de.oblefen.net.common.data.model.JsonDepotExchanges;
import de.oblefen.net.common.data.model.JsonDepotOrder;
import de.oblefen.net.common.data.model.JsonDepotOverview;
import de.oblefen.net.common.data.model.JsonHome;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.JsonNews;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.JsonSearch;
import de.oblefen.net.common.data.model.JsonTopRanking;
import de.oblefen.net.common.data.model.JsonTopRankingGroup;
import de.oblefen.net.common.data.model.JsonVideoList;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.User;
import de.oblefen.net.common.data.model.chart.ChartData;
import de.oblefen.net.common.data.remote.BangService;
import de.oblefen.net.common.data.remote.ChartService;
import de.oblefen.net.common.data.remote.StringService;

import app.market.InstrumentTypeNames;
import app.elneto.Preferences;
import app.core.DateFormatter;
import app.core.TimedCache;

import gdpr.GdprUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MarketRepository {

  private final BangService bangService;
  private final StringService stringService;
  /**
   * A BehaviorSubject replays its most recent value to each new subscriber, so a late subscriber
   * still sees the last pushed string; before any push it receives nothing. It is fed only by
   * pushString, not by getRemoteString.
   */
  private final BehaviorSubject<String> stringSubject = BehaviorSubject.create();
  private final TimedCache<JsonHome> homeCache;
  private final TimedCache<JsonDefinition> definitionsCache;
  private final ChartService chartService;
  private final Preferences settings;

  @Inject
  public MarketRepository(StringService stringService,
                          BangService bangService,
                          Preferences settings, ChartService chartService) {

    this.stringService = stringService;
    this.bangService = bangService;
    this.settings = settings;
    this.chartService = chartService;

    // Both caches are built from service observables created once, here; only the definitions
    // source gets subscribeOn(io) at this point.
    this.homeCache = new TimedCache<>(TimeUnit.MINUTES.toMillis(3), this.bangService.getHome());
    this.definitionsCache = new TimedCache<>(TimeUnit.MINUTES.toMillis(3), this.bangService.getDefinitions().subscribeOn(Schedulers.io()));
  }

  /**
   * The integer type is converted to its name and the date formatted before the call; the other
   * type-based methods below do the same unless noted.
   */
  public Observable<JsonNewsList> getInstrumentNews(int instrumentType, int instrumentId, Date date, Integer maxElements, Integer requestId) {
    return bangService.getInstrumentNews(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId,
            DateFormatter.format(date), maxElements, requestId);
  }

  /**
   * Unlike getInstrumentNews, maxElements comes before the date here and requestId is a String.
   */
  public Observable<JsonVideoList> getInstrumentVideos(int instrumentType, int instrumentId, int maxElements, Date date, String requestId) {
    return bangService.getInstrumentVideos(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId, maxElements,
            DateFormatter.format(date), requestId);
  }

  public Observable<Instrument> getInstrumentWithForeignId(int instrumentType, int instrumentId, String exchangeCode, Integer requestId) {
    return bangService.getInstrumentWithForeignId(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId, exchangeCode, requestId);
  }

  public Observable<JsonNewsList> getNewsOverviewNews(String limitedCategories, Date date, Integer maxElements, Integer requestId, boolean home, boolean slider) {
    return bangService.getNewsOverviewNews(limitedCategories, DateFormatter.format(date), maxElements, requestId, home, slider);
  }

  public Observable<JsonNewsList> getResortNews(String resort, Date date, Integer maxElements, Integer requestId, boolean home, boolean slider) {
    return bangService.getResortNews(resort, DateFormatter.format(date), maxElements, requestId, home, slider);
  }

  /**
   * Sends the server only the CMP vendor IDs from the definitions that are not in
   * GdprUtil.acceptedVendors.
   */
  public Observable<JsonNews> getNewsWithConsent(int newsId) {
    List<String> cmpVendorIds = new ArrayList<>();

    // A missing cached definitions value ends up here as a NullPointerException. The definitions
    // are then fetched first, and the request is built once they are cached.
    try {
      cmpVendorIds = definitionsCache.getValue().relevantCMPVendorIDs();
    } catch (NullPointerException npe) {
      // Returning here skips the vendor filtering below; the filtering is done inside the
      // recursive call once the definitions observable emits.
      return getCachedDefinitions().flatMap(definitions -> getNewsWithConsent(newsId));
    }

    List<String> nonConsentedVendors = new ArrayList<>();

    // A null vendor list leaves nonConsentedVendors empty rather than failing.
    if (cmpVendorIds != null) {
      for(String id : cmpVendorIds) {
        if (!GdprUtil.acceptedVendors.contains(id)) nonConsentedVendors.add(id);
      }
    }

    // The IDs are joined by stripping brackets and spaces from List.toString, then Base64-encoded
    // without line breaks using the platform default charset. For ["12", "34"], toString gives
    // "[12, 34]" and the text encoded is "12,34". Spaces inside an ID are removed as well.
    String filteredVendors = Base64.encodeToString(nonConsentedVendors.toString()
            .replace("[", "").replace("]", "")
            .replace(" ", "").getBytes(), Base64.NO_WRAP);

    return bangService.getSingleNews(filteredVendors, newsId);
  }

  /**
   * A limit whose created() is non-empty goes to updateLimit. A null limit, or one with an empty
   * created(), goes to createLimit. String concatenation turns a null sessionId into the text
   * "null" instead of throwing, here and in the other limit methods.
   */
  public Observable<Limit> saveLimit(String token, Integer sessionId, Limit limit) {
    String id = "" + sessionId;
    boolean createLimit = limit != null && !TextUtils.isEmpty(limit.created());
    return createLimit ? bangService.updateLimit(token, id, limit) : bangService.createLimit(token, id, limit);
  }

  public Observable<Instrument> getInstrument(int instrumentType, int instrumentId, String exchangeCode, Integer requestId) {
    return bangService.getInstrument(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId, exchangeCode, requestId);
  }

  public Observable<JsonInstrumentGroup> getInstrumentEstimateGroup(int instrumentType, int instrumentId) {
    return bangService.getInstrumentEstimates(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId)
            .map(new Function<Instrument, JsonInstrumentGroup>() {
              @Override
              public JsonInstrumentGroup apply(Instrument instrument) {
                InstrumentGroup group = InstrumentGroup.builder()
                        .instruments(Collections.singletonList(instrument))
                        .build();
                return JsonInstrumentGroup.builder().instrumentGroups(Collections.singletonList(group)).build();
              }
            });
  }

  public Observable<JsonInstrumentGroup> getInstrumentObjectives(String token, int requestType, int maxElements) {
    return bangService.getInstrumentObjectives(token, requestType, maxElements);
  }

  public Observable<JsonInstrumentGroup> getInstrumentSignals(int instrumentType, int instrumentId, Integer maxElements) {
    return bangService.getInstrumentSignals(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId, maxElements);
  }

  public Observable<Arbitrages> getLimitArbitrages(String token, Integer sessionId, String secret) {
    String id = "" + sessionId;
    return bangService.getLimitArbitrages(token, id, secret);
  }

  public Observable<List<Limit>> getLimitsByWebUser(String token, Integer sessionId, String secret, String webuser) {
    String id = "" + sessionId;
    return bangService.getLimitsByWebUser(token, id, secret, webuser);
  }

  public Observable<JsonInstrumentGroup> getMarketOverview() {
    return bangService.getMarketOverview();
  }

  /**
   * RealtimeQuoteManager reads its preferences through this getter.
   */
  public Preferences getSettings() {
    return settings;
  }

  /**
   * Overload of the service's getResortNews that takes a numeric resort ID instead of the resort
   * string.
   */
  public Observable<JsonNewsList> getResortNewsById(int resortId, Date date, Integer maxElements, Integer requestId, boolean home, boolean slider) {
    return bangService.getResortNews(resortId, DateFormatter.format(date), maxElements, requestId, home, slider);
  }

  public Observable<JsonSearch> getSearchResults(String searchString) {
    return bangService.getSearchResults(searchString);
  }

  public Observable<JsonNews> getSingleNews(String newsId) {
    return bangService.getSingleNews(newsId);
  }

  public Observable<String> getRemoteString(String origin) {
    return stringService.getString(origin);
  }

  public Observable<String> getStringStream() {
    return stringSubject;
  }

  public Observable<JsonTopRanking> getTopRankingSlides(int rankingType) {
    return bangService.getTopRankingSlides(rankingType);
  }

  public Observable<JsonTopRankingGroup> getTopRankings(int maxElements) {
    return bangService.getTopRankings(maxElements);
  }

  /**
   * Each login and registration call passes the literal "true" as the service's first argument.
   */
  public Observable<User> loginAppUser(String uuid) {
    return bangService.loginAppUser("true", uuid);
  }

  public Observable<User> loginWebUser(String username, String password) {
    return bangService.loginWebUser("true", username, password);
  }

  public Observable<User> registerAppUser(String uuid) {
    return bangService.registerAppUser("true", uuid);
  }

  public Observable<User> registerWebUser(User user) {
    return bangService.registerWebUser("true", user);
  }

  public void pushString(String result) {
    stringSubject.onNext(result);
  }

  public Observable<Limit> deleteLimit(String token, Integer sessionId, String secret, String limitId) {
    String id = "" + sessionId;
    return bangService.deleteLimit(token, id, secret, limitId);
  }

  public Observable<List<Limit>> deleteLimits(String token, Integer sessionId, String secret, List<String> limitIds) {
    String id = "" + sessionId;
    return bangService.deleteLimits(token, id, secret, limitIds);
  }

  public Observable<JsonDepotOrder> postOrder(String depotOrWatchlist, int depotId, int depotType, int entryId, JsonDepotOrder body, Integer depotUserId) {
    return bangService.postOrder(depotOrWatchlist, depotId, depotType, entryId, body, depotUserId);
  }

  public Observable<JsonAnalysis> getAnalysis(int analysisId) {
    return bangService.getAnalysis(analysisId);
  }

  public Observable<JsonAnalysisList> getAnalysisList(Integer position, Date date, int maxElements) {
    return bangService.getAnalysisList(position, DateFormatter.format(date), maxElements);
  }

  public Observable<Instrument> getArbitrages(int instrumentType, int instrumentId) {
    String instrumentTypeName = InstrumentTypeNames.instrumentTypeName(instrumentType);
    return bangService.getArbitrages(instrumentTypeName, instrumentId);
  }

  /**
   * Served through definitionsCache; getDefinitions below calls the service directly without going
   * through the cache.
   */
  public Observable<JsonDefinition> getCachedDefinitions() {
    return definitionsCache.getOrFetch();
  }

  public Observable<JsonHome> getCachedHome() {
    return homeCache.getOrFetch();
  }

  /**
   * Goes to the separate ChartService, with the request body passed as a raw string.
   */
  public Observable<ChartData> getChartData(String requestBody) {
    return chartService.getChartData(requestBody);
  }

  public Observable<JsonInstrumentGroup> postCharts(JsonInstrumentGroup body) {
    return bangService.postCharts(body);
  }

  public Observable<JsonDefinition> getDefinitions() {
    return bangService.getDefinitions();
  }

  public Observable<JsonDepotDetail> getDepotDetail(String depotOrWatchlist, int depotId, int depotType, String webMail, String password, String token, String hash) {
    return bangService.getDepotDetail(depotOrWatchlist, depotId, depotType, webMail, password, token, hash);
  }

  public Observable<JsonDepotOverview> getDepotOverview(String webMail, String webToken, String anonymousToken, Integer depotUserId) {
    return bangService.getDepotOverview(webMail, webToken, anonymousToken, depotUserId);
  }

  public Observable<JsonDepotExchanges> postExchanges(JsonDepotExchanges body) {
    return bangService.postExchanges(body);
  }

  public Observable<JsonNewsList> getHotStuffNews(int maxElements) {
    return bangService.getHotStuffNews(maxElements);
  }

  /**
   * Unlike the other instrument calls, the integer type is passed as is rather than converted to a
   * name, and the request is subscribed on the io scheduler.
   */
  public Observable<JsonInstrumentGroup> getIndexShares(int instrumentType, int instrumentId) {
    return bangService.getIndexSharesList(instrumentType, instrumentId).subscribeOn(Schedulers.io());
  }

  /**
   * Delegates with a null withImage flag.
   */
  public Observable<Instrument> getInstrumentQuote(int instrumentType, String exchangeCode, String isin, Integer marketplace) {
    return getInstrumentQuoteWithFlag(instrumentType, exchangeCode, isin, marketplace, null);
  }

  public Observable<Instrument> getInstrumentQuoteWithFlag(int instrumentType, String exchangeCode, String isin, Integer marketplace, Boolean withImage) {
    return bangService.getInstrument(InstrumentTypeNames.instrumentTypeName(instrumentType), exchangeCode, isin, marketplace, withImage);
  }

  public Observable<JsonInstrumentGroup> getInstrumentBalances(int instrumentType, int instrumentId) {
    return bangService.getInstrumentBalances(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId);
  }

  public Observable<Instrument> getInstrumentData(int instrumentType, int instrumentId, String exchangeCode, Integer requestId) {
    return bangService.getInstrumentData(InstrumentTypeNames.instrumentTypeName(instrumentType), instrumentId, exchangeCode, requestId);
  }

  /**
   * The three list variants share one service call. The plain one sends a null page, the paged one
   * forwards its page, and ByKey takes an already named type instead of converting an int. All
   * three subscribe on io.
   */
  public Observable<JsonInstrumentGroup> getInstrumentList(int instrumentType, String query, Integer typeFlag) {
    return bangService.getInstrumentList(InstrumentTypeNames.instrumentTypeName(instrumentType), query, typeFlag, null).subscribeOn(Schedulers.io());
  }

  public Observable<JsonInstrumentGroup> getInstrumentListPaged(int instrumentType, String query, Integer typeFlag, Integer page) {
    return bangService.getInstrumentList(InstrumentTypeNames.instrumentTypeName(instrumentType), query, typeFlag, page).subscribeOn(Schedulers.io());
  }

  public Observable<JsonInstrumentGroup> getInstrumentListByKey(String instrumentType, String query, Integer typeFlag) {
    return bangService.getInstrumentList(instrumentType, query, typeFlag, null).subscribeOn(Schedulers.io());
  }
}
