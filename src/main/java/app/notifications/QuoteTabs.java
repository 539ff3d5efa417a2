package app.notifications;

/**
 * Marker type for quote tab pagers. It adds nothing to TabPager.
 */
public interface QuoteTabs extends TabPager {
}
