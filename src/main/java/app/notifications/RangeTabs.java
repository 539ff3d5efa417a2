package app.notifications;

/**
 * Marker type for range tab pagers. It adds nothing to TabPager.
 */
public interface RangeTabs extends TabPager {
}
