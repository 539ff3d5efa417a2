/*
 * A TabPager subtype declaring no further members of its own.
 */
package app.notifications;

public interface FundManagerTabs extends TabPager {
}
