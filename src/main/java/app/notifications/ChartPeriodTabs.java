package app.notifications;

/**
 * Marker type for chart period tab pagers. It adds nothing to TabPager.
 */
public interface ChartPeriodTabs extends TabPager {
}
