/*
 * A TabPager subtype that declares no members of its own.
 */
package app.notifications;

public interface NewsTabs extends TabPager {
}
