/*
 * A TabPager that can also map a tab title through filterTitle.
 */
package app.notifications;

public interface FilterableTabs extends TabPager {
    String filterTitle(String title);
}
