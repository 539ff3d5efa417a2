package app.notifications;

/**
 * Marker type for instrument tab pagers. It adds nothing to TabPager.
 */
public interface TalraRenTabs extends TabPager {
}
