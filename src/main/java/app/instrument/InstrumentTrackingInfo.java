/*
 * Collects the tracking values of an instrument detail screen into one sparse array keyed by
 * tracking key ordinal. InstrumentPresenter builds it from the instrument's base data with the
 * four-argument constructor.
 */
package app.instrument;

import android.util.SparseArray;

import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import java.util.Locale;

/**
 * Tracking values of a detail screen, stored under TrackingKey ordinals. Null values are put as
 * well.
 */
public class InstrumentTrackingInfo implements TrackingInfoProvider {

	private final SparseArray<String> trackingInfo = new SparseArray<>();

	public InstrumentTrackingInfo(String area, String contextualId, String secondaryId, String name) {
		trackingInfo.put(TrackingKey.Area.ordinal(), area);
		// The site type is always the lowercased detail page level, so callers pass only the area,
		// the ids and the name.
		trackingInfo.put(TrackingKey.SiteType.ordinal(), PageLevel.Detail.toString().toLowerCase(Locale.getDefault()));
		trackingInfo.put(TrackingKey.ContextualID.ordinal(), contextualId);
		trackingInfo.put(TrackingKey.SecondaryID.ordinal(), secondaryId);
		trackingInfo.put(TrackingKey.Name.ordinal(), name);
	}

	public InstrumentTrackingInfo(String area, String primaryId, String secondaryId, String contextualId, String name) {
		// The same four entries are filled first and the primary id is added after them. Note that
		// contextualId is the fourth argument here but the second in the other constructor.
		this(area, contextualId, secondaryId, name);
		trackingInfo.put(TrackingKey.PrimaryID.ordinal(), primaryId);
	}

	@Override
	public SparseArray<String> getTrackingInfo() {
		// Returns the field itself, so a caller's changes show in later reads.
		return trackingInfo;
	}
}
