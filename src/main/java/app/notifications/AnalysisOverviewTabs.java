package app.notifications;

/**
 * Marker type for analysis overview tab pagers. It adds nothing to TabPager.
 */
public interface AnalysisOverviewTabs extends TabPager {
}
