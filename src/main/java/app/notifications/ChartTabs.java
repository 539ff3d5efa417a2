/*
 * Subtype of FundTabs, and through it of TabPager, adding no members.
 */
package app.notifications;

public interface ChartTabs extends FundTabs {
}
