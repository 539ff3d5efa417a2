package app.notifications;

/**
 * Marker type for market tab pagers. It adds nothing to TabPager.
 */
public interface MarketTabs extends TabPager {
}
