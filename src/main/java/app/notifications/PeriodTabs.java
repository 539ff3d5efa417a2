package app.notifications;

/**
 * Marker type for period tab pagers. It adds nothing to TabPager.
 */
public interface PeriodTabs extends TabPager {
}
