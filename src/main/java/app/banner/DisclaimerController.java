/*
 * Shows a top and a bottom disclaimer view on a BaseActivity host whenever its instrument subject
 * emits an instrument that carries base data. START subscribes only if both a remote config
 * instance and the subject are available, and it replaces any earlier subscription; STOP disposes
 * it. Emissions arrive on the main thread, where each container inflates its disclaimer view once,
 * tags it and reuses it on later emissions.
 */
package app.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.Instrument;

import app.base.BaseActivity;
import app.core.Disposables;
import app.market.LifecycleEvent;
import config.remote.RemoteConfigManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.BehaviorSubject;
import logging.Logger;

import app.behavior.LifecycleBehavior;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

public class DisclaimerController implements LifecycleBehavior {

    private RemoteConfigManager remoteConfigProvider;
    private Activity activity;
    private Disposable instrumentSubscription;
    /**
     * Null for hosts that are not a BaseActivity; START then returns early and no disclaimer is
     * ever shown.
     */
    private BehaviorSubject<Instrument> instrumentSubject;

    public DisclaimerController(Activity activity) {
        this.activity = activity;
        this.remoteConfigProvider = ApplicationBase.getInstance(activity).getAppComponent().getCache();
        if(activity != null && BaseActivity.class.isAssignableFrom(activity.getClass()) ){
            BaseActivity a = (BaseActivity) activity;
            this.instrumentSubject = a.createNavigationConfig().instrumentSubject();
        }else{
            this.instrumentSubject = null;
        }
    }

    /**
     * Instruments without base data are ignored, and a failure while building either view is
     * logged and swallowed so the subscription keeps running.
     */
    private void showDisclaimers(Instrument instrument) throws Exception {
        if (instrument != null && instrument.baseData() != null) {
            try {
                showDisclaimerView("DISCLAIMER_VIEW_TOP");
                showDisclaimerView("DISCLAIMER_VIEW_BOTTOM");
            } catch (Throwable e) {
                Logger.error(e);
            }
        }
    }

    private synchronized void showDisclaimerView(String position) {
        int container = R.id.disclaimer_container_top;
        String disclaimerTag = "DISCLAIMER_VIEW_TOP";
        int resId = R.layout.layout_disclaimer_view;
        // Any position other than the bottom key falls back to the top container, tag and layout.
        if (position.equals("DISCLAIMER_VIEW_BOTTOM")) {
            container = R.id.disclaimer_container_bottom;
            disclaimerTag = "DISCLAIMER_VIEW_BOTTOM";
            resId = R.layout.layout_disclaimer_bottom_view;
        }
        ViewGroup bannerContainer = activity.findViewById(container);
        if (bannerContainer != null) {
            // Looking the view up by its tag keeps repeated emissions from stacking duplicate
            // disclaimers in the container.
            View v = bannerContainer.findViewWithTag(disclaimerTag);
            if (v == null) {
                v = LayoutInflater.from(activity).inflate(resId, bannerContainer, false);
                v.setTag(disclaimerTag);
                bannerContainer.addView(v);
            }
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        if (event == LifecycleEvent.START) {
            // The remote config instance is only checked for presence here; none of its values are
            // read.
            FirebaseRemoteConfig remotConfig = remoteConfigProvider != null ? remoteConfigProvider.getInstance() : null;
            if (remotConfig == null || instrumentSubject == null) {
                return;
            }
            // Dropping the old subscription first keeps a second START from delivering every
            // emission twice.
            Disposables.dispose(instrumentSubscription);
            instrumentSubscription = instrumentSubject
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(this::showDisclaimers, Logger::error);
        } else if (event == LifecycleEvent.STOP) {
            Disposables.dispose(instrumentSubscription);
        }
    }
}
