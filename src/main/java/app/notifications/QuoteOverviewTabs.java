package app.notifications;

/**
 * Marker type for quote overview tab pagers. It adds nothing to TabPager.
 */
public interface QuoteOverviewTabs extends TabPager {
}
