package app.notifications;

/**
 * Marker type for commodity instrument list tab pagers. It adds nothing to TabPager.
 */
public interface CommodityTabs extends TabPager {
}
