/*
 * Builds, for one activity, the ordered list of lifecycle behaviors that AdListProvider hands out.
 * The choice rests on the activity's concrete type and on an app-wide ads flag read once at
 * construction. Ad-related behaviors are added only while that flag is on; the remaining behaviors
 * do not depend on it. Entries appear in the order of the add calls.
 */
package de.oblefen.ch.injection.module;

import android.app.Activity;

import app.ads.AppNexusInitializer;
import app.banner.BannerPresenter;
import app.banner.DisclaimerController;
import app.banner.FullbarBannerController;
import app.banner.UbsSearchIntegration;
import app.behavior.LifecycleBehavior;
import app.instrument.TalraRenActivity;
import app.navigation.actions.NotificationHandler;
import app.navigation.actions.PlayServicesChecker;
import app.navigation.actions.SnapshotMenuController;
import app.news.NewsActivity;
import adplacement.AdTargetingBehavior;
import adplacement.BannerAdManager;
import adplacement.InterstitialAdBehavior;

import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.commodity.ui.detail.CommodityDetailActivity;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.search.SearchResultActivity;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailActivity;
import de.oblefen.net.fond.ui.detail.FondDetailActivity;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityAdFactory {

    private Activity activity;
    private final boolean adsEnabled;

    public ActivityAdFactory(Activity activity) {
        this.activity = activity;
        // A null activity leaves ads off without touching the application; otherwise the flag
        // comes from the app component and is not read again later.
        adsEnabled = (activity != null) && ApplicationBase.getInstance(activity).getAppComponent().isAdsEnabled();
    }

    /**
     * Returns an unmodifiable list, so callers cannot add to it. A null activity matches no type
     * check and gets only PlayServicesChecker, NotificationHandler and FullbarBannerController,
     * each built with null.
     */
    List<LifecycleBehavior> buildAdModules() {
        boolean isShare = activity instanceof ShareDetailActivity;
        // Detail screens get the snapshot menu further down; ShareDetailActivity is folded in
        // through isShare.
        boolean isDetail = isShare
                || activity instanceof IndexDetailActivity
                || activity instanceof ExchangeRateDetailActivity
                || activity instanceof CommodityDetailActivity
                || activity instanceof FondDetailActivity
                || activity instanceof FenriViaActivity
                || activity instanceof EtfDetailActivity
                || activity instanceof BondDetailActivity;

        // Searchable screens mix home, news detail and search results with two detail types; this
        // test does not depend on the ads flag.
        boolean isSearchable =
                activity instanceof HomeActivity
                  || activity instanceof IndexDetailActivity
                  || activity instanceof ShareDetailActivity
                  || activity instanceof NewsDetailActivity
                  || activity instanceof SearchResultActivity;

        // Capacity 2 is only a starting size and the list grows as needed, e.g. a
        // ShareDetailActivity with ads on gets at least AdTargetingBehavior, BannerPresenter,
        // DisclaimerController, the search integration, PlayServicesChecker, NotificationHandler,
        // SnapshotMenuController and FullbarBannerController, eight entries.
        List<LifecycleBehavior> adModules = new ArrayList<>(2);

        // adsEnabled is true only for a non-null activity, so the getClass() calls inside this
        // block cannot meet null.
        if (adsEnabled) {
            // The interstitial is added only on the home screen and only if the initializer
            // already reports initialized when the list is built.
            if(activity instanceof HomeActivity && AppNexusInitializer.isInitialized()) {
                adModules.add(new InterstitialAdBehavior(activity));
            }

            // isAssignableFrom also matches subclasses of NewsActivity and TalraRenActivity, the
            // same as instanceof would.
            if(( NewsActivity.class.isAssignableFrom(activity.getClass())
                    || TalraRenActivity.class.isAssignableFrom(activity.getClass())
                    || activity instanceof NewsOverviewActivity
                    || activity instanceof NewsDetailActivity
                )
                    && AppNexusInitializer.isInitialized()) {
                adModules.add(new BannerAdManager(activity));
            }

            // Targeting is added for every activity whenever ads are on, with no initializer
            // check.
            adModules.add(new AdTargetingBehavior(activity));

            // Banner and disclaimer come as a pair in this order; FondDetailActivity,
            // FenriViaActivity and BondDetailActivity count as detail screens above but are not in
            // this set.
            if(activity instanceof ExchangeRateDetailActivity
                    || activity instanceof CommodityDetailActivity
                    || activity instanceof ShareDetailActivity
                    || activity instanceof EtfDetailActivity
                    || activity instanceof IndexDetailActivity) {
                adModules.add(new BannerPresenter(activity));
                adModules.add(new DisclaimerController(activity));
            }
        }

        if(isSearchable)
            adModules.add(new UbsSearchIntegration(activity));

        // These two are added for every activity, ads on or off.
        adModules.add(new PlayServicesChecker(activity));
        adModules.add(new NotificationHandler(activity));

        if(isDetail)
            adModules.add(new SnapshotMenuController(activity));

        // Always the last entry.
        adModules.add(new FullbarBannerController(activity));
        return Collections.unmodifiableList(adModules);
    }
}
