/*
 * Gates stitial ads on a remote-config switch and keeps two shared flags in step with lifecycle
 * events. The constructor pulls preferences, the flag store and the remote-config manager from the
 * app component, registers a memory-trim listener, and picks phone or tablet config keys.
 * onLifecycleEvent forwards each event to the subclass's handleLifecycle only while the
 * device-specific switch is on, writing the returned pair back into the flags except on DESTROY.
 * On DESTROY it also unregisters the listener. The trim listener shares the same flag store and
 * sets the active flag when the UI is hidden.
 */
package app.ads2;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.Pair2;
import app.core.PreferenceFlags;
import app.elneto.Preferences;
import app.market.LifecycleEvent;
import config.remote.RemoteConfigManager;
import app.behavior.LifecycleBehavior;
import de.oblefen.net.common.ApplicationBase;

public abstract class InterstitialAdHandler implements LifecycleBehavior {

	private MemoryTrimListener trimListener;

	private FirebaseRemoteConfig remoteConfig;

	protected RemoteConfigManager adService;

	protected Activity activity;

	private String prestitialKey;

	private String interstitialKey;

	private Preferences adSettings;

	private PreferenceFlags adState;

	/**
	 * Receives the current enabled and active flags and returns the next pair: first becomes
	 * enabled, second becomes active. For DESTROY the returned pair is ignored.
	 */
	protected abstract Pair2<Boolean, Boolean> handleLifecycle(LifecycleEvent event,
															   boolean adEnabled, boolean recentlyVisitedForeground);

	/**
	 * With a null activity every collaborator stays null and the phone keys are chosen. The trim
	 * listener is still created, but with a null flag store, and it is not registered.
	 */
	public InterstitialAdHandler(Activity activity) {
		this.activity = activity;
		if(activity != null) {
			adSettings =  ApplicationBase.getInstance(activity).getAppComponent().getPreferences();
		}else {
			adSettings = null;
		}
		if(activity != null) {
			adState =  ApplicationBase.getInstance(activity).getAppComponent().getBroker();
		}else {
			adState = null;
		}
		if(activity != null) {
			adService =  ApplicationBase.getInstance(this.activity).getAppComponent().getCache();
		}else {
			adService = null;
		}
		remoteConfig = null;
		// remoteConfig stays null without a cache manager, and then onLifecycleEvent skips all ad
		// handling.
		if (adService != null) {
			remoteConfig = adService.getInstance();
		}
		this.trimListener = new MemoryTrimListener(adState);
		if(this.activity != null) {
			this.activity.registerComponentCallbacks(this.trimListener);
		}
		boolean isPhone;
		if(this.activity != null) {
			isPhone =  ApplicationBase.getInstance(this.activity).getAppComponent().isPhone();
		}else {
			isPhone = true;
		}
		this.prestitialKey = ((isPhone) ? "ads_prestitial_enabled" : "ads_prestitial_enabled_tablet");
		this.interstitialKey = ((isPhone) ? "ads_interstitial_enabled" : "ads_interstitial_enabled_tablet");
	}

	@Override
	public void onLifecycleEvent(LifecycleEvent event) {
		if ((activity != null) && (adService != null)) {
			String settingsKey = "ads_stitials_enabled";
			if(!ApplicationBase.getInstance(activity).getAppComponent().isPhone()) {
				settingsKey = "ads_stitials_enabled_tablet";
			}
			if((remoteConfig != null) && remoteConfig.getBoolean(settingsKey)) {
				if(event != LifecycleEvent.DESTROY) {
					// Both flags are read before the call and written back after it, so the
					// subclass decides the next state from the pre-event values.
					Pair2<Boolean, Boolean> p = handleLifecycle(event, this.adState.getEnabled(), this.adState.getActive());
					this.adState.setEnabled(p.getFirst().booleanValue());
					this.adState.setActive(p.getSecond().booleanValue());
				} else {
					handleLifecycle(event, this.adState.getEnabled(), this.adState.getActive());
				}
			}
		}
		// This runs even when ads are switched off remotely, so the callback registered in the
		// constructor is removed on DESTROY whenever an activity exists.
		if ((event == LifecycleEvent.DESTROY) && (this.activity != null)) {
			this.activity.unregisterComponentCallbacks(this.trimListener);
		}
	}

	protected String getInterstitialKey() {
		return interstitialKey;
	}

	/**
	 * Relies on remoteConfig being set. It is null when the handler was built without an activity
	 * or a cache manager.
	 */
	protected Boolean getRemoteBoolean(String s) {
		return remoteConfig.getBoolean(s);
	}

	/**
	 * Holds the outer handler's flag store, so the active flag set here is what onLifecycleEvent
	 * passes as recentlyVisitedForeground on the next event.
	 */
	private class MemoryTrimListener implements ComponentCallbacks2 {

		private PreferenceFlags adState;

		MemoryTrimListener(PreferenceFlags adState) {
			this.adState = adState;
		}

		@Override
		public void onConfigurationChanged(Configuration configuration) {
		}

		@Override
		public void onLowMemory() {
		}

		@Override
		public void onTrimMemory(int level) {
			// 20 is TRIM_MEMORY_UI_HIDDEN: the app went to the background
			if ((level == 20) && (!this.adState.getActive())) {
				// Only turns the flag from false to true. Clearing it is left to the value that
				// handleLifecycle returns.
				this.adState.setActive(true);
			}
		}
	}
}
