package app.notifications;

/**
 * Marker type for report tab pagers. It adds nothing to TabPager.
 */
public interface ReportTabs extends TabPager{
}
