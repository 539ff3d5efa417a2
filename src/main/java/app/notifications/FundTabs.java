/*
 * A TabPager subtype adding nothing; ChartTabs extends it.
 */
package app.notifications;

public interface FundTabs extends TabPager {
}
