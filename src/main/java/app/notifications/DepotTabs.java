/*
 * Subtype of StockTabs, and through it of TabPager, adding no members.
 */
package app.notifications;

public interface DepotTabs extends StockTabs {
}
