package app.notifications;

/**
 * Marker type for bond instrument list tab pagers. It adds nothing to TabPager.
 */
public interface BondInstrumentTabs extends TabPager {
}
