/*
 * Declares the source of per-screen tracking data: a SparseArray keyed by TrackingKey ordinals,
 * which FirebaseTracker resolves through TrackingKey.values().
 */
package de.oblefen.net.common.util.tracking;

import android.util.SparseArray;

public interface TrackingInfoProvider {
    /**
     * Constant order is part of the data format: inserting or reordering constants changes which
     * key an existing integer maps to.
     */
    enum TrackingKey {
        None,
        PrimaryID,
        SecondaryID,
        Area,
        ContextualID,
        RegistrationType,
        OVBLinked,
        RealtimeActive,
        HasLimits,
        PushSubscriptions,
        PortfolioType,
        SiteType,
        SCat,
        SSCat,
        SSSCat,
        LoggedIn,
        Index,
        Name,
        BannedApp
    }

    enum ScreenType {
        None,
        Home,
        Asset,
        News,
        Limit,
        Chart,
        Video,
        Analysis,
        Portfolio,
        Notification,
        Special
    }

    enum PageLevel {
        None,
        Overview,
        Detail
    }

    SparseArray<String> getTrackingInfo();
}
