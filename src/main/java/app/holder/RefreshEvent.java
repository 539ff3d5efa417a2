package app.holder;

/**
 * Posted to restart the automatic news swipe and advance the news pager.
 */
public class RefreshEvent {
}
