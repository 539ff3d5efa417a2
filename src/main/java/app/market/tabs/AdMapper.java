/*
 * Converts an AppNexusAd into a flat AdData record and maps activity classes to fixed screen-name
 * strings. toAdData copies the three ids, turns each two-number size list into an AdSize, falling
 * back to caller-supplied defaults when the ad has none, and picks a container view id from the
 * container id. screenName is a pure lookup with no shared state, so both static methods can be
 * called in any order.
 */
package app.market.tabs;

import com.appnexus.opensdk.AdSize;

import de.oblefen.ch.R;
import de.oblefen.ch.data.model.ads.AppNexusAd;
import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.commodity.ui.detail.CommodityDetailActivity;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewActivity;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.login.LoginActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.register.AppRegisterActivity;
import de.oblefen.net.common.ui.register.RegisterActivity;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.common.ui.settings.SettingsActivity;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailActivity;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import de.oblefen.net.fond.ui.detail.FondDetailActivity;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

import app.analysis.AnalysisOverviewActivity;

import java.util.ArrayList;
import java.util.List;

public class AdMapper {

    /**
     * Mutable result of toAdData; adSize holds an R.id view id, not a dimension, and sizes is a
     * fresh list on each call.
     */
    public static class AdData {
        public String contId;
        public String inventoryCode;
        public String placementId;
        public int adSize;
        public ArrayList<AdSize> sizes;
    }

    /**
     * The ad and its contId must be non-null, because a switch on a null String throws
     * NullPointerException. Each size list needs at least two non-null entries: indexes 0 and 1 go
     * to the AdSize constructor, any further entries are ignored, and shorter lists throw
     * IndexOutOfBoundsException.
     */
    public static AdData toAdData(AppNexusAd ad, List<List<Integer>> defaultSizes) {
        AdData adData = new AdData();
        adData.contId = ad.contId;
        adData.inventoryCode = ad.inventoryCode;
        adData.placementId = ad.placementId;

        adData.sizes = new ArrayList<>();
        // The ad's own sizes win unless they are null or empty; then defaultSizes is used and must
        // itself be non-null. Example: ad.sizes is empty and defaultSizes is [[300, 250]], so
        // sizes ends up with one AdSize(300, 250).
        for (List<Integer> size : (
                ad.sizes != null && ad.sizes.size() > 0 ? ad.sizes : defaultSizes
        )) {
            adData.sizes.add(new AdSize(size.get(0), size.get(1)));
        }

        // resource id picked by the container id; unknown ids leave it at 0
        switch (ad.contId) {
            // String cases match with equals, so spelling and case must be exact: "Banner" matches
            // nothing and leaves adSize at 0.
            case "banner":
                adData.adSize = R.id.banner_container;
                break;
            case "mrec":
                adData.adSize = R.id.box_ad_container;
                break;
            // mrec_btf_2 does not share the mrec id; it gets banner_btf_container.
            case "mrec_btf_2":
                adData.adSize = R.id.banner_btf_container;
                break;
        }

        return adData;
    }

    /**
     * Matches by exact Class identity with ==, so a subclass of a listed activity, or a null
     * argument, finds no branch and gets null. Several activities share a name, so the result
     * cannot be mapped back to one class.
     */
    public static String screenName(Class activityClass) {
        if (activityClass == HomeActivity.class) {
            return "Home";
        } else if (activityClass == CommodityDetailActivity.class) {
            return "CommodityDetail";
        } else if (activityClass == CommodityOverviewActivity.class) {
            return "CommodityOverview";
        } else if (activityClass == ExchangeRateOverviewActivity.class) {
            return "ExchangeRateOverview";
        } else if (activityClass == ExchangeRateDetailActivity.class) {
            return "ExchangeRateDetail";
        } else if (activityClass == ValmeMexActivity.class) {
            return "ValmeMex";
        } else if (activityClass == BondDetailActivity.class) {
            return "BondDetail";
        } else if (activityClass == NewsDetailActivity.class) {
            return "NewsDetail";
        } else if (activityClass == ShareOverviewActivity.class) {
            return "ShareOverview";
        } else if (activityClass == ShareDetailActivity.class) {
            return "ShareDetail";
        } else if (activityClass == NewsOverviewActivity.class) {
            return "NewsOverview";
        } else if (activityClass == DepotEntrySellActivity.class) {
            return "Favourites";
        } else if (activityClass == LoginActivity.class) {
            return "Favourites";
        } else if (activityClass == RegisterActivity.class) {
            return "Favourites";
        } else if (activityClass == SettingsActivity.class) {
            return "Settings";
        } else if (activityClass == AppRegisterActivity.class) {
            return "Favourites";
        } else if (activityClass == DepotDetailActivity.class) {
            return "DepotDetail";
        } else if (activityClass == DepotEntrySetupActivity.class) {
            return "Favourites";
        } else if (activityClass == SearchResultActivity.class) {
            return "SearchOverview";
        } else if (activityClass == IndexOverviewActivity.class) {
            return "IndexOverview";
        } else if (activityClass == IndexDetailActivity.class) {
            return "IndexDetail";
        } else if (activityClass == FondOverviewActivity.class) {
            // Plural forms here (FondsOverview, ETFsOverview) differ from the class names, so
            // callers comparing strings must use these exact values.
            return "FondsOverview";
        } else if (activityClass == EtfOverviewActivity.class) {
            return "ETFsOverview";
        } else if (activityClass == NotificationOverviewActivity.class) {
            return "NotificationOverview";
        } else if (activityClass == FondDetailActivity.class) {
            return "SelnoLio";
        } else if (activityClass == EtfDetailActivity.class) {
            return "ETFsDetail";
        } else if (activityClass == DerivativeOverviewActivity.class) {
            return "DerivativeOverview";
        } else if (activityClass == FenriViaActivity.class) {
            return "FenriVia";
        } else if (activityClass == AnalysisOverviewActivity.class) {
            return "AnalysisOverview";
        } else if (activityClass == NotificationSettingsHolderActivity.class) {
            return "Settings";
        } else {
            // Callers must handle null for any class not listed above.
            return null;
        }
    }
}
