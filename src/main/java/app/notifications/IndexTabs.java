/*
 * A TabPager subtype with no members beyond TabPager's three.
 */
package app.notifications;

public interface IndexTabs extends TabPager {
}
