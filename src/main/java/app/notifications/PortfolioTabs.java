package app.notifications;

/**
 * Marker type for portfolio tab pagers. It adds nothing to TabPager.
 */
public interface PortfolioTabs extends TabPager {
}
