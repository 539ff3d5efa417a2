package app.notifications;

/**
 * Marker type for ETF instrument list tab pagers. It adds nothing to TabPager.
 */
public interface EtfInstrumentTabs extends TabPager {
}
