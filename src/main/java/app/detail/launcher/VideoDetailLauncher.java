/*
 * Posts a video with its track flag as a bundle for DetailRouter, which maps the video key to the
 * video detail; a null video or disabled tracking posts nothing.
 */
package app.detail.launcher;

import android.os.Bundle;

import de.oblefen.net.common.data.model.JsonVideo;

public class VideoDetailLauncher extends DetailLauncher {
	
	public void openVideo(JsonVideo video, boolean doTrack) {
		if (null != video && tracking) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("VideoDetailFragment.VIDEO_EXTRA_KEY", video);
			bundle.putBoolean("FragmentManagerDelegate.INSTRUMENT_DO_TRACK_EXTRA_KEY", doTrack);
			postBundle(bundle);
		}
	}

}
