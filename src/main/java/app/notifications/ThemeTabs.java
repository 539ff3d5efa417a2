package app.notifications;

/**
 * Marker type for theme tab pagers. It adds nothing to TabPager.
 */
public interface ThemeTabs extends TabPager {
}
