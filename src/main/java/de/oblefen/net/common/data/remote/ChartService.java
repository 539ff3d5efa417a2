/*
 * Fetches chart data over HTTP and parses the JSON into ChartData, offering both a callback API
 * and an RxJava Observable built on top of it. The constructor builds one OkHttpClient with a 10
 * MiB disk cache, 30-second timeouts and two network interceptors, one of which is given the inner
 * ChartNetworkCachePolicy that maps URL suffixes to cache lifetimes. loadChartData stores each new
 * Call in a shared field so cancelRequest can cancel it. getChartData starts a loadChartData
 * request on each subscription and forwards the result to the emitter unless it is disposed.
 */
package de.oblefen.net.common.data.remote;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.ModelAdapterFactory;
import de.oblefen.net.common.data.model.chart.ChartData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import logging.Logger;

import cache.policy.CacheTimePolicy;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Singleton
public class ChartService {

    /**
     * Applied separately to connect, write and read, so each phase may take up to 30 seconds.
     */
    private static final long TIME_OUT_SEC = 30L;

    private final Gson mGson;
    private final OkHttpClient mHttpClient;

    /**
     * Holds only the most recent call: every loadChartData overwrites it, so cancelRequest can
     * only reach the last request started.
     */
    private Call mCall;

    @Inject
    public ChartService() {
        Context context = ApplicationBase.getAppContext();

        // Disk cache in the app cache directory, capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        Cache cache = new Cache(new File(context.getCacheDir(), "HttpChartCache"),
                10 * 1024 * 1024);

        // Registering the factory lets Gson ask ModelAdapterFactory for type adapters before it
        // falls back to its reflective defaults.
        mGson = new GsonBuilder()
                .registerTypeAdapterFactory(ModelAdapterFactory.create())
                .create();
        // Network interceptors run in the order added, so the pending-request interceptor sees
        // each request before the cache interceptor; OkHttp skips network interceptors for
        // responses served entirely from the cache.
        mHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(BangService.Creator.getPendigRequestInterceptor(context))
                .addNetworkInterceptor(
                        new BangService.Creator.ResponseCacheInterceptor(new ChartNetworkCachePolicy()))
                .connectTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                .cache(cache)
                .build();
    }

    /**
     * Does nothing if no request has been started or the last one is already cancelled; OkHttp
     * reports a cancelled enqueued call through onFailure, so the listener gets onChartLoadError.
     */
    public void cancelRequest() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
    }

    /**
     * The call runs asynchronously on OkHttp's dispatcher, and both callbacks arrive on a
     * background thread. Synchronization covers only the creation and storing of mCall.
     */
    public synchronized void loadChartData(String url, final ChartLoadCompleteListener listener) {
        Request request = new Request.Builder().url(url).build();
        mCall = mHttpClient.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onChartLoadError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody body = response.body();
                    // With no body, neither listener method is called, so a getChartData
                    // subscriber receives neither an item nor an error.
                    Reader reader = body != null ? body.charStream() : null;
                    if (reader != null) {
                        ChartData chartData = mGson.fromJson(reader, ChartData.class);
                        listener.onChartLoadComplete(chartData);
                    }
                } catch (Throwable t) {
                    Logger.i(t);
                    listener.onChartLoadError(t);
                } finally {
                    // Runs after success and after failure alike, closing the body so the
                    // connection can be released.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * The Observable is cold, so each subscription sends its own request. It never calls
     * onComplete, so subscribers get at most one item. Disposing only stops delivery and does not
     * cancel the HTTP call.
     */
    public Observable<ChartData> getChartData(final String url) {
        return Observable.create(new ObservableOnSubscribe<ChartData>() {
            @Override
            public void subscribe(final ObservableEmitter<ChartData> emitter) throws Exception {
                loadChartData(url, new ChartLoadCompleteListener() {
                    @Override
                    public void onChartLoadComplete(ChartData chartData) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(chartData);
                        }
                    }

                    @Override
                    public void onChartLoadError(Throwable error) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                });
            }
        });
    }

    public interface ChartLoadCompleteListener {
        void onChartLoadComplete(ChartData chartData);

        void onChartLoadError(Throwable throwable);
    }

    /**
     * Returns a cache lifetime in seconds. The URL suffix is tested case-sensitively against the
     * period names in order, and the first match wins.
     */
    private class ChartNetworkCachePolicy implements CacheTimePolicy {
        private static final String INTRADAY = "Intraday";
        private static final String ONE_WEEK = "OneWeek";
        private static final String ONE_MONTH = "OneMonth";
        private static final String THREE_MONTHS = "ThreeMonths";
        private static final String ONE_YEAR = "OneYear";
        private static final String FIVE_YEARS = "FiveYears";
        private static final String TEN_YEARS = "TenYears";
        private static final int FALLBACK_CACHE_TIME = 60;

        @Override
        public int getCacheTimeForUrl(String url) {
            // Example: a URL ending in "ThreeMonths" fails the first three tests and returns 24 *
            // 60 * 60 = 86400. A URL ending in "Daily" matches nothing and falls through to 60.
            if (url.endsWith(INTRADAY)) {
                // 3 Minuten == 180 Sekunden // Minuten * 60 Sekunden
                return 3 * 60;
            } else if (url.endsWith(ONE_WEEK)) {
                // 2 Stunden == 7200 Sekunden = Minuten * 60 Sekunden
                return 2 * 60 * 60;
            } else if (url.endsWith(ONE_MONTH)) {
                // 24 Stunden == 86400 Sekunden (an einem Tag)
                return 24 * 60 * 60;
            } else if (url.endsWith(THREE_MONTHS)) {
                // 24 Stunden == 86400 Sekunden (an einem Tag)
                return 24 * 60 * 60;
            } else if (url.endsWith(ONE_YEAR)) {
                // 24 Stunden == 86400 Sekunden (an einem Tag)
                return 24 * 60 * 60;
            } else if (url.endsWith(FIVE_YEARS)) {
                // 24 Stunden == 86400 Sekunden (an einem Tag)
                return 24 * 60 * 60;
            } else if (url.endsWith(TEN_YEARS)) {
                // 24 Stunden == 86400 Sekunden (an einem Tag)
                return 24 * 60 * 60;
            }
            return getFallbackCacheTime();
        }

        public ChartNetworkCachePolicy() {}

        public int getFallbackCacheTime() {
            return FALLBACK_CACHE_TIME;
        }
    }
}
