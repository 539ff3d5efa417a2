package app.tracking;

import android.text.TextUtils;

import de.oblefen.net.common.ApplicationBase;

import app.di3.ApplicationComponent;

import app.analytics.ScreenTrackingService;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Tracker that forwards screen views to the {@link ScreenTrackingService}.
 * Events are not tracked.
 */
public class ScreenTracker implements de.oblefen.net.common.util.tracking.Tracker {

	/**
	 * The tracking service for screen track events.
	 */
	@Inject
	ScreenTrackingService trackingService;

	/**
	 * Create the tracker and inject its dependencies.
	 */
	public ScreenTracker() {
		// The application component must already exist. trackingService stays null until inject()
		// returns.
		ApplicationBase application = ApplicationBase.getInstance(ApplicationBase.getAppContext());
		ApplicationComponent component = (ApplicationComponent) application.getAppComponent();
		component.inject(this);
	}

	@Override
	public void trackScreen(String label, de.oblefen.net.common.util.tracking.TrackingInfoProvider infoProvider) {
		// Null or empty labels are never forwarded to the service.
		if(!TextUtils.isEmpty(label)){
			// Strip the "android_v4_" prefix from the screen label
			String trackingLabel = label.replace("android_v4_", "");
			// For example, "android_v4_home" is sent as "home". replace() strips every occurrence,
			// not only a leading one.
			this.trackingService.trackScreen(trackingLabel, infoProvider);
		} else {
			Timber.w("No tracking screen");
		}
	}

	@Override
	public void trackEvent(String category, String action, String label, de.oblefen.net.common.util.tracking.TrackingInfoProvider infoProvider, boolean upload) {
		// events are not tracked
	}

	@Override
	public void startTracking() {
		// nothing
	}

	@Override
	public void stopTracking() {
		// nothing
	}
}
