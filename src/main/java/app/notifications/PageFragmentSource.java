package app.notifications;

/**
 * Tab source without pages, provided for screens that show no tabs.
 */
public interface PageFragmentSource extends TabPager {
}
