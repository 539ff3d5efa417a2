package app.notifications;

/**
 * Marker type for share detail tab pagers. It adds nothing to TabPager.
 */
public interface ShareTabs extends TabPager {
}
