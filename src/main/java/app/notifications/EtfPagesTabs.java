package app.notifications;

/**
 * Marker type for ETF overview tab pagers. It adds nothing to TabPager.
 */
public interface EtfPagesTabs extends TabPager {
}
