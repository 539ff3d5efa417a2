package app.notifications;

/**
 * Marker type for service tab pagers. It adds nothing to TabPager.
 */
public interface ServiceTabs extends TabPager {
}
