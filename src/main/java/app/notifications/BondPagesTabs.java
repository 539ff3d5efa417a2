package app.notifications;

/**
 * Marker type for bond overview tab pagers. It adds nothing to TabPager.
 */
public interface BondPagesTabs extends TabPager {
}
