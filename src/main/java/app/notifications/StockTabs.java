package app.notifications;

/**
 * Marker type for stock tab pagers. It adds nothing to TabPager.
 */
public interface StockTabs extends TabPager {
}
