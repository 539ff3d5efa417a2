package app.notifications;

/**
 * Marker type for instrument detail tab pagers. It adds nothing to TabPager.
 */
public interface DetailTabs extends TabPager {
}
