package app.notifications;

/**
 * Marker type for service detail tab pagers. It adds nothing to TabPager.
 */
public interface ServiceDetailTabs extends TabPager {
}
