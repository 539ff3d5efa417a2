/*
 * A TabPager subtype with no members of its own.
 */
package app.notifications;

public interface BondTabs extends TabPager {
}
