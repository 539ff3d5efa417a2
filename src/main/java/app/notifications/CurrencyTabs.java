/*
 * A TabPager subtype declaring no further methods or constants.
 */
package app.notifications;

public interface CurrencyTabs extends TabPager {
}
