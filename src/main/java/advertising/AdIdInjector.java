/*
 * Runs a subject string through a chain of AdIdProcessor steps that receive the device's
 * advertising id, its limit-tracking flag and the current consent string, then hands the result to
 * a callback on the main thread. The id lookup and the chain run on the io scheduler, and only one
 * request is pending at a time because each process call first disposes the previous one.
 */
package advertising;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.core.Disposables;

import gdpr.GdprUtil;

import schedulers.IoScheduler;

import mainthread.MainThreadScheduler;

import logging.Logger;

import io.reactivex.functions.Consumer;

public class AdIdInjector {

    private final List<AdIdProcessor> processors;
    /**
     * fromCallable defers the lookup, so each subscription fetches the id again rather than
     * reusing an earlier result.
     */
    private final Observable<Pair<String, Boolean>> advertisingId;
    private Disposable disposable;

    public AdIdInjector(Context context, List<AdIdProcessor> processors){
        this.processors = processors;
        advertisingId = Observable.fromCallable(() -> fetchAdvertisingId(context));
    }

    /**
     * Folds in list order, each step getting the previous output, so for steps A then B the result
     * is B(A(input)); GdprUtil.consentString is read afresh for each step.
     */
    private String applyProcessors(String input, Pair<String, Boolean> advertisingIdInfo) throws Exception {
        String advertisingIdString = input;
        for (AdIdProcessor processor : processors) {
            advertisingIdString = processor.process(advertisingIdString, advertisingIdInfo, GdprUtil.consentString);
        }
        return advertisingIdString;
    }

    /**
     * Blocking Play Services call, so it runs only inside the io-scheduled stream; any exception
     * other than the one caught here propagates and ends at Logger.error.
     */
    private static Pair<String, Boolean> fetchAdvertisingId(Context context) throws Exception {
        Pair<String, Boolean> advertisingInfo;
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingInfo = new Pair<>(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
        } catch (GooglePlayServicesNotAvailableException e) {
            // without Play Services, fall back to a placeholder id with tracking limited
            advertisingInfo = new Pair<>("1", true);
        }
        return advertisingInfo;
    }

    public void process(String subject, Consumer<String> onSuccess){

        dispose();

        if (processors != null && processors.size() > 0) {

            disposable = Observable.just(subject)
                    .zipWith(advertisingId, this::applyProcessors)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(onSuccess, Logger::error);

        } else {
            // With a null or empty processor list the subject is delivered unchanged and
            // synchronously on the caller's thread.
            try {
                onSuccess.accept(subject);
            } catch (Exception e){
                Logger.error(e);
            }
        }
    }

    public void dispose(){

        Disposables.dispose(disposable);
    }


}
