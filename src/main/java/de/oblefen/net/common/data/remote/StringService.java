/*
 * Downloads a URL's response body as a String through an Observable. Each subscription enqueues a
 * fresh OkHttp call on a client that has 30-second timeouts but no cache or interceptors. The
 * callback emits the body and then completes, or emits the error. It skips delivery once the
 * subscriber has disposed.
 */
package de.oblefen.net.common.data.remote;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class StringService {

    private static final long TIME_OUT_SEC = 30L;

    private final OkHttpClient mHttpClient;

    @Inject
    public StringService() {
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                .build();
    }

    public Observable<String> getString(final String url) {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The request is built inside subscribe, so every subscriber triggers its own
                // download, and disposal does not cancel a call that has already been enqueued.
                Request request = new Request.Builder().url(url).build();
                mHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!emitter.isDisposed()) {
                            try {
                                // string() reads the whole body into memory and closes it; an
                                // IOException during the read is routed to onError.
                                emitter.onNext(response.body().string());
                                emitter.onComplete();
                            } catch (IOException e) {
                                // Checked again because the subscriber may have disposed while the
                                // body was being read.
                                if (!emitter.isDisposed()) {
                                    emitter.onError(e);
                                }
                            }
                        } else {
                            // When the subscriber is gone, the unread response is closed so its
                            // connection is released.
                            response.close();
                        }
                    }
                });
            }
        });
    }
}
