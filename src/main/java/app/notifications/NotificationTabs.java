package app.notifications;

/**
 * Marker type for notification tab pagers. It adds nothing to TabPager.
 */
public interface NotificationTabs extends TabPager {
}
