/*
 * Fires a one-off HTTP GET to a URL in the background and only logs the outcome; a null or empty
 * URL does nothing.
 */
package de.oblefen.net.common.util.tracking;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class UrlTracker {
    @SuppressLint("CheckResult")
    public static void trackUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The blocking OkHttp call runs inside fromCallable, so it executes on the IO
            // scheduler chosen below, not on the caller's thread.
            Observable<Response> trackingObservable = Observable.fromCallable(new Callable<Response>() {
                @Override
                public Response call() throws Exception {
                    Response response;
                    response = new OkHttpClient()
                            .newCall(new Request.Builder().url(url).build())
                            .execute();

                    // A non-2xx status closes the response and throws, which routes the failure to
                    // the error consumer instead of the success log.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    response.close();
                    // The response is closed before emission; the success consumer only logs and
                    // never reads it.
                    return response;
                }
            });

            // The returned Disposable is discarded, hence the suppressed lint check, so a started
            // request cannot be cancelled from here.
            trackingObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            new Consumer<Response>() {
                                @Override
                                public void accept(Response response) throws Exception {
                                    Timber.i("Tracking success");
                                }
                            },

                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Timber.e(throwable);
                                }
                            }
                    );
        }
    }
}
