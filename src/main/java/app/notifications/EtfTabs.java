/*
 * A TabPager subtype that adds no members of its own.
 */
package app.notifications;

public interface EtfTabs extends TabPager {
}
