/*
 * Builds a fixed table of tracking values for a news detail page, filled once in the constructor
 * and keyed by TrackingKey ordinals. It looks for the first group whose first instrument has base
 * data with a valor, and takes the contextual and secondary ids from it. The news id and headline
 * come from the NewsInfo itself. A null info still yields the area and site type, and most other
 * keys map to null.
 */
package news.detail;

import android.util.SparseArray;

import app.market.InstrumentLabels;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import java.util.List;
import java.util.Locale;

public class NewsTrackingProvider implements TrackingInfoProvider {

    private SparseArray<String> trackingInfo = new SparseArray<>();

    public NewsTrackingProvider(NewsInfo info) {

        BaseData baseData = null;

        if (info != null) {
            List<InstrumentGroup> groups = info.list();
            if (groups != null) {
                for (InstrumentGroup group : groups) {
                    List<Instrument> instruments = group.instruments();
                    // Only the first instrument of each group is checked, and groups without
                    // instruments are skipped. The search stops at the first match.
                    if (instruments != null && instruments.size() > 0) {
                        BaseData candidate = instruments.get(0).baseData();
                        if (candidate != null && candidate.valor() != null) {
                            baseData = candidate;
                            break;
                        }
                    }
                }
            }
            // Unlike the other keys, PrimaryID is put only when info is non-null. With a null info
            // the key is absent, and a lookup returns null either way.
            trackingInfo.put(TrackingKey.PrimaryID.ordinal(), Integer.toString(info.id()));
        }

        // Enum names are lowercased with the device's default locale.
        trackingInfo.put(TrackingKey.Area.ordinal(), ScreenType.News.toString().toLowerCase(Locale.getDefault()));
        trackingInfo.put(TrackingKey.SiteType.ordinal(), PageLevel.Detail.toString().toLowerCase(Locale.getDefault()));
        trackingInfo.put(TrackingKey.ContextualID.ordinal(), baseData != null ? baseData.valor() : null);
        trackingInfo.put(TrackingKey.SecondaryID.ordinal(), baseData != null ? InstrumentLabels.instrumentTypeKey(baseData.instrumentType()) : null);
        trackingInfo.put(TrackingKey.Name.ordinal(), info != null ? info.headline() : null);
    }

    @Override
    public SparseArray<String> getTrackingInfo() {
        // Returns the internal array itself, so a change made by a caller changes this provider's
        // data.
        return trackingInfo;
    }
}
