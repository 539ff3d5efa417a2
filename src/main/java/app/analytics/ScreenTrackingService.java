package app.analytics;

import android.content.Context;

import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import java.util.HashMap;
import java.util.Map;
import timber.log.Timber;

/**
 * Audience-measurement screen counter: the session is started once per process by the
 * application, and from then on every screen view is counted under its label. Views reported
 * before the session has started are dropped.
 */
public class ScreenTrackingService {

	private static Context context;
	private static final Map<String, Integer> viewCounts = new HashMap<>();

	public static synchronized void start(Context appContext) {
		context = appContext.getApplicationContext();
		viewCounts.clear();
		Timber.i("Screen tracking session started");
	}

	public void trackScreen(String label, TrackingInfoProvider infoProvider) {
		synchronized (ScreenTrackingService.class) {
			if (context == null) {
				Timber.w("Screen tracking session not started, %s dropped", label);
				return;
			}
			Integer count = viewCounts.get(label);
			count = count == null ? 1 : count + 1;
			viewCounts.put(label, count);
			Timber.i("Screen view %s (%d in this session)", label, count);
		}
	}
}
