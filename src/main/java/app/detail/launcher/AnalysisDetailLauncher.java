/*
 * Posts an analysis with its track flag as a bundle on the event bus for DetailRouter; a null
 * analysis or disabled tracking posts nothing.
 */
package app.detail.launcher;

import android.os.Bundle;

import de.oblefen.net.common.data.model.JsonAnalysis;

public class AnalysisDetailLauncher extends DetailLauncher  {
	
	public void openAnalysis(JsonAnalysis analysis, boolean doTrack) {
		if (null != analysis && tracking) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("AnalysisDetailFragment.ANALYSIS_EXTRA_KEY", analysis);
			bundle.putBoolean("FragmentManagerDelegate.INSTRUMENT_DO_TRACK_EXTRA_KEY", doTrack);
			postBundle(bundle);
		}
	}

}
