package app.notifications;

/**
 * Marker type for notification detail tab pagers. It adds nothing to TabPager.
 */
public interface NotificationDetailTabs extends TabPager {
}
