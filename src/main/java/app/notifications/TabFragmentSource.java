package app.notifications;

/**
 * Second tab source without pages, provided for screens that show no tabs.
 */
public interface TabFragmentSource extends TabPager {
}
