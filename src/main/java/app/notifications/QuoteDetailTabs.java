package app.notifications;

/**
 * Marker type for quote detail tab pagers. It adds nothing to TabPager.
 */
public interface QuoteDetailTabs extends TabPager {
}
