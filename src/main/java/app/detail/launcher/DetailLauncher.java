package app.detail.launcher;

import android.os.Bundle;

import de.oblefen.net.common.ApplicationBase;

import app.core.RxBus;
import app.holder.BundleHolder;

/**
 * Launcher, which post a {@linkplain BundleHolder} containing the argument bundle needed to launch a detail view.
 * 
 */
public abstract class DetailLauncher {

	/** Flag, if tracking is enabled. */
	protected boolean tracking;

	/** Access point to the event bus used for communication. */
	private RxBus eventBus;

	/**
	 * Constructor.
	 */
	protected DetailLauncher() {
		// Both values are read once here, so a later change to the tracking setting is not seen by
		// an existing launcher.
		tracking = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isTrackingEnabled();
        eventBus = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getImageLoader();
	}

	/**
	 * Post the specified bundle on the event bus, where it will be picked up by a {@linkplain DetailRouter} instance.
	 * 
	 * @param bundle
	 *            Non-null bundle containing all the launch parameters.
	 */
	protected void postBundle(Bundle bundle) {
        // Wraps the bundle because DetailRouter subscribes to BundleHolder events only.
        eventBus.post(new BundleHolder(bundle));
	}
}
