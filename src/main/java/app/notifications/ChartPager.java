/*
 * Marker interface that extends TabPager and declares no members of its own.
 */
package app.notifications;

public interface ChartPager extends TabPager {
}
