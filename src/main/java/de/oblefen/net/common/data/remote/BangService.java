/*
 * Declares a Retrofit interface whose annotated methods map to REST endpoints for portfolios,
 * rankings, market and instrument lists, news, analyses, user login and registration, and price
 * limits, each returning an RxJava Observable of a Gson-parsed model. The nested Creator builds
 * the implementation from a Gson instance with a model adapter factory and fixed date pattern, an
 * OkHttp client with a disk cache, 60-second timeouts and four interceptors, and a base URL built
 * from two string resources. Application interceptors add client headers to every call and inject
 * an "AdId" field holding the request path into JSON object responses. Network interceptors count
 * in-flight requests to post start and finish events on a bus and, when a cache policy is given,
 * rewrite caching headers before OkHttp stores the response. Methods carrying the Basic-Encryption
 * header get an extra version header from HeaderInterceptor.
 */
package de.oblefen.net.common.data.remote;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Arbitrages;
import de.oblefen.net.common.data.model.Instrument;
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
import de.oblefen.net.common.data.model.ModelAdapterFactory;
import de.oblefen.net.common.data.model.User;

import app.core.AppVersion;
import app.core.DateFormatter;
import app.core.RxBus;
import app.core.ScreenUtils;

import app.holder.FinalFlagHolder;

import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import app.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import logging.Logger;

import cache.policy.CacheTimePolicy;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public interface BangService {
	/**
	 * The "Basic-Encryption" header is a marker that HeaderInterceptor checks for; the interceptor
	 * builds on the original request, so the marker is still sent along with the headers it adds.
	 */
	@Headers({"Basic-Encryption: true"})
	@POST("portfolio/exchanges")
	Observable<JsonDepotExchanges> postExchanges(@Body JsonDepotExchanges exchanges);

	/**
	 * depotUserId is a boxed Integer, so passing null leaves the query parameter out of the URL
	 * entirely.
	 */
	@Headers({"Basic-Encryption: true"})
	@POST("portfolio/{depotOrWatchlist}/{depotId}/{depotType}/{entryId}")
	Observable<JsonDepotOrder> postOrder(@Path("depotOrWatchlist") String depotOrWatchlist,
										 @Path("depotId") int depotId,
										 @Path("depotType") int depotType,
										 @Path("entryId") int entryId,
										 @Body JsonDepotOrder jsonDepotOrder,
										 @Query("depotUserId") Integer depotUserId);

	/**
	 * The credential values travel as query parameters, and any that are null are omitted from the
	 * URL.
	 */
	@Headers({"Basic-Encryption: true"})
	@GET("portfolio/{depotOrWatchlist}/{depotId}/{depotType}")
	Observable<JsonDepotDetail> getDepotDetail(@Path("depotOrWatchlist") String depotOrWatchlist,
											   @Path("depotId") int depotId,
											   @Path("depotType") int depotType,
											   @Query("webMail") String webMail,
											   @Query("password") String password,
											   @Query("token") String token,
											   @Query("hash") String hash);

	@Headers({"Basic-Encryption: true"})
	@GET("portfolio/overview")
	Observable<JsonDepotOverview> getDepotOverview(@Query("webMail") String webMail,
												   @Query("webToken") String webToken,
												   @Query("anonymousToken") String anonymousToken,
												   @Query("depotUserId") Integer depotUserId);

	/**
	 * Both top-ranking methods hit the same path; only the query differs: offset returns a page of
	 * groups, while id returns the slides of a single ranking.
	 */
	@GET("toprankings")
	Observable<JsonTopRankingGroup> getTopRankings(@Query("offset") Integer offset);

	@GET("toprankings")
	Observable<JsonTopRanking> getTopRankingSlides(@Query("id") Integer id);

	@Headers({"Basic-Encryption: true"})
	@POST("pinboard")
	Observable<JsonInstrumentGroup> getPinboardData(@Body JsonInstrumentGroup jsonInstrumentGroup);

	@GET("marketoverview/")
	Observable<JsonInstrumentGroup> getMarketOverview();

	/**
	 * Overload of the call above that adds the qualified query value.
	 */
	@GET("marketoverview/")
	Observable<JsonInstrumentGroup> getMarketOverview(@Query("qualified") String qualified);

	@GET("indices/{indexId}/list/")
	Observable<JsonInstrumentGroup> getIndexSharesList(@Path("indexId") int indexId, @Query("offset") Integer offset);

	@GET("search")
	Observable<JsonSearch> getSearchResults(@Query("term") String term);

	/**
	 * The booleans are primitives, so hasTeaser and multipleRanks are always sent, as "true" or
	 * "false".
	 */
	@GET("news")
	Observable<JsonNewsList> getNewsOverviewNews(@Query("id") String id,
												 @Query("offset") String offset,
												 @Query("limit") Integer limit,
												 @Query("category") Integer category,
												 @Query("hasTeaser") boolean hasTeaser,
												 @Query("multipleRanks") boolean multipleRanks);

	/**
	 * This overload sends a numeric id as a query parameter on "news", whereas the String overload
	 * below puts the resort into the path as "{resort}/news".
	 */
	@GET("news")
	Observable<JsonNewsList> getResortNews(@Query("id") int id,
										   @Query("offset") String offset,
										   @Query("limit") Integer limit,
										   @Query("category") Integer category,
										   @Query("hasTeaser") boolean hasTeaser,
										   @Query("multipleRanks") boolean multipleRanks);

	@GET("{resort}/news")
	Observable<JsonNewsList> getResortNews(@Path("resort") String resort,
										   @Query("offset") String offset,
										   @Query("limit") Integer limit,
										   @Query("category") Integer category,
										   @Query("hasTeaser") boolean hasTeaser,
										   @Query("multipleRanks") boolean multipleRanks);

	/**
	 * The route string becomes the whole relative path, and the exchange id is sent under the
	 * query name "id".
	 */
	@GET("{instrumentRoute}")
	Observable<JsonInstrumentGroup> getInstrumentList(@Path("instrumentRoute") String instrumentRoute,
													  @Query("qualified") String qualified,
													  @Query("id") Integer exchangeId,
													  @Query("period") Integer period);

	/**
	 * The relative URL already carries the exchangeIds query key with an empty value, so no
	 * parameters are needed.
	 */
	@GET("exchangerates/cryptos?exchangeIds=")
	Observable<JsonInstrumentGroup> getCryptos();

	@POST("charts")
	Observable<JsonInstrumentGroup> postCharts(@Body JsonInstrumentGroup jsonInstrumentGroup);

	@GET("{instrumentRoute}/{id}")
	Observable<Instrument> getInstrument(@Path("instrumentRoute") String instrumentRoute, @Path("id") int id,
										 @Query("currency") String currency, @Query("preferredBrokerId") Integer preferredBrokerId);

	/**
	 * Overload for a String identifier; isIsin lets the caller say how the identifier should be
	 * read, and null omits it.
	 */
	@GET("{instrumentRoute}/{identifier}")
	Observable<Instrument> getInstrument(@Path("instrumentRoute") String instrumentRoute, @Path("identifier") String identifier,
										 @Query("currency") String currency,
										 @Query("preferredBrokerId") Integer preferredBrokerId,
										 @Query("isIsin") Boolean isIsin);

	@GET("{instrumentRoute}/{id}/balances")
	Observable<JsonInstrumentGroup> getInstrumentBalances(@Path("instrumentRoute") String instrumentRoute,
														  @Path("id") int id);

	@GET("{instrumentRoute}/{id}/signals")
	Observable<JsonInstrumentGroup> getInstrumentSignals(@Path("instrumentRoute") String instrumentRoute,
														 @Path("id") int id,
														 @Query("offset") Integer offset);

	/**
	 * Arbitrages for an instrument come back as an Instrument model rather than a separate list
	 * type.
	 */
	@GET("{instrumentRoute}/{id}/arbitrages")
	Observable<Instrument> getArbitrages(@Path("instrumentRoute") String instrumentRoute, @Path("id") int id);

	/**
	 * The foreign id is a third path segment after the numeric instrument id.
	 */
	@GET("{instrumentRoute}/{id}/{foreignid}")
	Observable<Instrument> getInstrumentWithForeignId(@Path("instrumentRoute") String instrumentRoute,
													  @Path("id") int id,
													  @Path("foreignid") String foreignId,
													  @Query("preferredBrokerId") Integer preferredBrokerId);

	@GET("{instrumentRoute}/{id}/events")
	Observable<Instrument> getInstrumentEvents(@Path("instrumentRoute") String route, @Path("id") int id);

	@GET("{instrumentRoute}/{id}/estimates")
	Observable<Instrument> getInstrumentEstimates(@Path("instrumentRoute") String route, @Path("id") int id);

	@GET("{instrumentRoute}/{id}/objectives")
	Observable<JsonInstrumentGroup> getInstrumentObjectives(@Path("instrumentRoute") String route,
															@Path("id") int id, @Query("offset") int offset);

	@GET("{instrumentRoute}/{id}/news")
	Observable<JsonNewsList> getInstrumentNews(@Path("instrumentRoute") String instrumentRoute,
											   @Path("id") int id,
											   @Query("offset") String offset,
											   @Query("limit") Integer limit,
											   @Query("tag") Integer tag);

	/**
	 * asInt is the instrument id placed in the path; limit is primitive and therefore always sent.
	 */
	@GET("{instrumentRoute}/{instrumentId}/videos")
	Observable<JsonVideoList> getInstrumentVideos(@Path("instrumentRoute") String instrumentRoute,
												  @Path("instrumentId") int asInt,
												  @Query("limit") int limit,
												  @Query("offset") String offset,
												  @Query("isin") String isin);

	/**
	 * Generic accessor where path names the sub-resource under an instrument, for example
	 * "shares/12/history" with route "shares", id 12 and path "history".
	 */
	@GET("{instrumentRoute}/{id}/{path}")
	Observable<Instrument> getInstrumentData(@Path("instrumentRoute") String route, @Path("id") int id,
											 @Path("path") String path, @Query("offset") Integer offset);

	@GET("home")
	Observable<JsonHome> getHome();

	@GET("news/hotstuff")
	Observable<JsonNewsList> getHotStuffNews(@Query("limit") int limit);

	@GET("news/{id}")
	Observable<JsonNews> getSingleNews(@Header("x-deniedCmpVendorIds") String deniedCmpVendorIds,
									   @Path("id") int id);

	/**
	 * Overload that addresses the article by a deep-link string in place of a numeric id.
	 */
	@GET("news/{deepLink}")
	Observable<JsonNews> getSingleNews(@Path("deepLink") String deepLink);

	@GET("definitions")
	Observable<JsonDefinition> getDefinitions();

	@GET("analyses")
	Observable<JsonAnalysisList> getAnalysisList(@Query("qualified") Integer qualified,
												 @Query("offset") String offset,
												 @Query("limit") int limit);

	@GET("analyses/{id}")
	Observable<JsonAnalysis> getAnalysis(@Path("id") int id);

	/**
	 * Both registration and app login hit the same GET "register/{hash}" with the same parameters
	 * and differ only in name.
	 */
	@Headers({"Basic-Encryption: true"})
	@GET("register/{hash}")
	Observable<User> registerAppUser(@Header("x-supports-depotUserId") String depotUserId,
									 @Path("hash") String hash);

	@Headers({"Basic-Encryption: true"})
	@GET("register/{hash}")
	Observable<User> loginAppUser(@Header("x-supports-depotUserId") String depotUserId, @Path("hash") String hash);

	/**
	 * Sent as a form-encoded POST body with the keys eMail and password.
	 */
	@Headers({"Basic-Encryption: true"})
	@FormUrlEncoded
	@POST("login/login")
	Observable<User> loginWebUser(@Header("x-supports-depotUserId") String depotUserId,
								  @Field("eMail") String eMail,
								  @Field("password") String password);

	@Headers({"Basic-Encryption: true"})
	@POST("register")
	Observable<User> registerWebUser(@Header("x-supports-depotUserId") String depotUserId, @Body User user);

	@GET("news/recommendations")
	Observable<JsonNewsList> getNewsRecommendations();

	/**
	 * The limit endpoints authenticate through the two x-depot-token-auth headers instead of query
	 * parameters.
	 */
	@Headers({"Basic-Encryption: true"})
	@GET("limits/arbitrages")
	Observable<Arbitrages> getLimitArbitrages(@Header("x-depot-token-auth-token") String anonymousToken,
											  @Header("x-depot-token-auth-mail") String webMail,
											  @Query("isin") String isin);

	@Headers({"Basic-Encryption: true"})
	@GET("limits/byOwner")
	Observable<List<Limit>> getLimitsByWebUser(@Header("x-depot-token-auth-token") String anonymousToken,
											   @Header("x-depot-token-auth-mail") String webMail,
											   @Query("provider") String provider,
											   @Query("id") String id);

	@Headers({"Basic-Encryption: true"})
	@POST("limits")
	Observable<Limit> createLimit(@Header("x-depot-token-auth-token") String anonymousToken,
								  @Header("x-depot-token-auth-mail") String webMail,
								  @Body Limit limit);

	@Headers({"Basic-Encryption: true"})
	@PUT("limits")
	Observable<Limit> updateLimit(@Header("x-depot-token-auth-token") String anonymousToken,
								  @Header("x-depot-token-auth-mail") String webMail,
								  @Body Limit limit);

	@Headers({"Basic-Encryption: true"})
	@DELETE("limits/byId/{provider}/{id}")
	Observable<Limit> deleteLimit(@Header("x-depot-token-auth-token") String anonymousToken,
								  @Header("x-depot-token-auth-mail") String webMail,
								  @Path("provider") String provider, @Path("id") String id);

	@Headers({"Basic-Encryption: true"})
	@HTTP(method = "DELETE", path = "limits/byId/{provider}", hasBody = true)
	Observable<List<Limit>> deleteLimits(@Header("x-depot-token-auth-token") String anonymousToken,
										 @Header("x-depot-token-auth-mail") String webMail,
										 @Path("provider") String provider, @Body List<String> anonymousTokens);


	@Headers({"Basic-Encryption: true"})
	@DELETE("limits/byOwner/{provider}/{id}")
	Observable<List<Limit>> deleteLimitsByOwner(@Header("x-depot-token-auth-token") String anonymousToken,
												@Header("x-depot-token-auth-mail") String webMail,
												@Path("provider") String provider,
												@Path("id") int id);

	/**
	 * Static factory for the service; its counter, lock, interceptor and endpoint are static, so
	 * they are shared by every client created here.
	 */
	class Creator {
		/**
		 * Guards mPendingRequestCount and the check-then-post steps in PendingRequestsInterceptor.
		 */
		private static final Object mPendingRequestLock = new Object();
		private static long mPendingRequestCount;
		private static PendingRequestsInterceptor mPendingRequestInterceptor;
		private static String sEndpoint;

		/**
		 * Java monitors are reentrant, so the interceptor can call this while already holding the
		 * same lock.
		 */
		static long getPendingRequestCount() {
			synchronized (mPendingRequestLock) {
				return mPendingRequestCount;
			}
		}

		private static void incrementPendingRequestCount() {
			synchronized (mPendingRequestLock) {
				mPendingRequestCount++;
			}
		}

		private static void decrementPendingRequestCount() {
			synchronized (mPendingRequestLock) {
				mPendingRequestCount--;
			}
		}

		/**
		 * Each call builds a new Gson, cache and client; OkHttp runs application interceptors
		 * before network ones, and network interceptors are skipped when a response comes from the
		 * cache.
		 */
		public static BangService newBangService(Context context, CacheTimePolicy urlCachePolicy) {
			Gson gson = new GsonBuilder()
					.registerTypeAdapterFactory(ModelAdapterFactory.create())
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
					.create();

			// The disk cache lives in "HttpCache" under the app cache directory and holds up to 10
			// * 1024 * 1024 = 10,485,760 bytes.
			File httpCacheDirectory = new File(context.getCacheDir(), "HttpCache");
			Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

			OkHttpClient.Builder builder = new OkHttpClient.Builder()
					.addNetworkInterceptor(getPendigRequestInterceptor(context))
					.connectTimeout(60, TimeUnit.SECONDS)
					.readTimeout(60, TimeUnit.SECONDS)
					.writeTimeout(60, TimeUnit.SECONDS)
					.addInterceptor(new HeaderInterceptor(context))
					.addInterceptor(new AdInformationInterceptor(context))
					.cache(cache);

			// Without a policy, responses are cached only as the server's own headers allow.
			if (urlCachePolicy != null) {
				builder.addNetworkInterceptor(new Creator.ResponseCacheInterceptor(urlCachePolicy));
			}

			OkHttpClient client = builder.build();

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl(getEndpoint(context))
					.client(client)
					.callbackExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
					.addConverterFactory(GsonConverterFactory.create(gson))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.build();

			return retrofit.create(BangService.class);
		}

		/**
		 * Lazily concatenates host and suffix once; later calls return the stored value whatever
		 * context they pass.
		 */
		private static String getEndpoint(Context context) {
			if (sEndpoint == null) {
				sEndpoint = context.getResources().getString(R.string.endpoint_host)
						+ context.getResources().getString(R.string.endpoint_suffix);
			}

			return sEndpoint;
		}

		/**
		 * Reuses the stored interceptor when one exists, so all clients share one instance and the
		 * bus taken from the first context.
		 */
		static PendingRequestsInterceptor getPendigRequestInterceptor(Context context) {
			PendingRequestsInterceptor pendingRequestsInterceptor = mPendingRequestInterceptor;
			if (pendingRequestsInterceptor == null) {
				pendingRequestsInterceptor =
						new PendingRequestsInterceptor(context);
			}
			mPendingRequestInterceptor = pendingRequestsInterceptor;
			return pendingRequestsInterceptor;
		}

		// Posts an event when the first request starts and when the last running request ends.
		static class PendingRequestsInterceptor implements Interceptor {
			/**
			 * The bus is taken from the app component's getImageLoader() accessor and may be null,
			 * in which case no events are posted.
			 */
			private final RxBus mRxEventBus;

			PendingRequestsInterceptor(Context context) {
				mRxEventBus = ApplicationBase
						.getInstance(context)
						.getAppComponent()
						.getImageLoader();
			}

			@Override
			public Response intercept(Chain chain) throws IOException {
				// Tracks whether this call incremented the counter, so the finally block never
				// decrements for a request that was not counted.
				boolean isIncremented = false;
				try {
					// Check and increment run under one lock, so when two requests start at once
					// only the one that sees zero posts the start event.
					synchronized (mPendingRequestLock) {
						if (getPendingRequestCount() == 0 && mRxEventBus != null) {
							mRxEventBus.post(new FinalFlagHolder(true));
						}
						incrementPendingRequestCount();
						isIncremented = true;
					}
					// proceed runs outside the lock so requests can run concurrently.
					return chain.proceed(chain.request());
				} catch (Throwable throwable) {
					// Logs and rethrows; Java's precise rethrow allows throwing the caught
					// Throwable from a method declaring only IOException.
					Logger.logException(throwable);
					throw throwable;
				} finally {
					// Example: A starts at count 0, posts true, count 1; B makes it 2; A ends at 1
					// with no post; B ends at 0 and posts false.
					synchronized (mPendingRequestLock) {
						if (isIncremented) {
							decrementPendingRequestCount();
						}

						if (getPendingRequestCount() == 0 && mRxEventBus != null) {
							mRxEventBus.post(new FinalFlagHolder(false));
						}
					}
				}
			}
		}

		/**
		 * Runs as an application interceptor, so its headers are added once per call, including
		 * calls answered from the cache.
		 */
		static class HeaderInterceptor implements Interceptor {
			private final Context mContext;

			HeaderInterceptor(Context context) {
				mContext = context;
			}

			@Override
			public Response intercept(Chain chain) throws IOException {
				Request originalRequest = chain.request();
				Request.Builder builder = originalRequest.newBuilder();

				if (originalRequest.header("Basic-Encryption") != null) {
					final String versionName = AppVersion.getVersionName(mContext);
					if (versionName != null) {
						builder.addHeader("x-finanzennet-basic-encryption", versionName);
					}
				}

				// addHeader appends rather than replaces, so a header already on the request would
				// be sent twice.
				Request request =
						builder.addHeader("x-finanzennet-version", AppVersion.getVersionNameNoDebug(mContext))
								.addHeader("x-finanzennet-versioncode", AppVersion.getVersionCode(mContext))
								.addHeader("x-operating-system-version", AppVersion.getBuildId())
								.addHeader("x-client-timezone-utc-offset", DateFormatter.getTimezoneUtcOffset())
								.addHeader("x-client-screen-size", ScreenUtils.getDensityBucket(mContext))
								.build();

				return chain.proceed(request);
			}
		}

		// Adds the request path (URL without endpoint host) as "AdId" to the JSON response object.
		static class AdInformationInterceptor implements Interceptor {
			/**
			 * Static and set only when still null, so the host from the first context is kept for
			 * later instances.
			 */
			private static String mEndpointHost;

			AdInformationInterceptor(Context context) {
				mEndpointHost = mEndpointHost == null ? context.getResources().getString(R.string.endpoint_host)
						: mEndpointHost;
			}

			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				// body.string() reads the whole body into memory and consumes it, which is why a
				// new body must be attached below.
				Response response = chain.proceed(request);

				ResponseBody body = response.body();
				if (body != null) {
					String requestUrl = request.url().toString().replace(mEndpointHost, "");
					String responseString = body.string();

					if (!TextUtils.isEmpty(responseString)) {
						int index = responseString.lastIndexOf('}');
						// Only JSON objects are changed: the trimmed text must start with '{' and
						// contain a '}' after position 0, so arrays and plain text pass through as
						// read.
						if (index > 0 && responseString.trim().startsWith("{")) {
							// Checks whether only whitespace lies between the first '{' and the
							// last '}', so that no leading comma is written.
							boolean isEmptyObject = responseString
									.substring(responseString.indexOf('{') + 1, index).trim().isEmpty();
							// Inserts before the last '}': "{}" becomes {"AdId": "news/5"} and
							// {"a":1} becomes {"a":1, "AdId": "news/5"}.
							responseString = new StringBuilder(responseString.substring(0, index))
									.append(String.format(isEmptyObject ? "\"AdId\": \"%s\"" : ", \"AdId\": \"%s\"", requestUrl))
									.append(responseString.substring(index))
									.toString();
						}
					}

					// The rebuilt body keeps the original content type, even when the text was
					// left unchanged.
					ResponseBody newBody = ResponseBody.create(body.contentType(), responseString);

					return response.newBuilder()
							.body(newBody)
							.build();
				}

				// A response without a body is returned unchanged.
				return response;
			}
		}

		/**
		 * Added as a network interceptor, so the headers it rewrites are what OkHttp's cache sees
		 * when it decides to store the response.
		 */
		static class ResponseCacheInterceptor implements Interceptor {
			private final CacheTimePolicy mNetworkCachePolicy;

			ResponseCacheInterceptor(CacheTimePolicy urlCachePolicy) {
				mNetworkCachePolicy = urlCachePolicy;
			}

			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException {
				String urlString = chain.request().url().toString();
				// The cache time is looked up from the full URL string, query included, before the
				// request proceeds.
				int cacheTime = mNetworkCachePolicy.getCacheTimeForUrl(urlString);
				Response originalResponse = chain.proceed(chain.request());
				return cacheTime != 0 ? originalResponse.newBuilder()
						.header("Cache-Control", "public, max-age=" + cacheTime)
						.header("Pragma", "")
						.build() : originalResponse;
			}
		}
	}
}
