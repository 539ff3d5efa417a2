package app.holder;

/**
 * Posted when the shown news changes; it stops the automatic news swipe.
 */
public class NewsChangedEvent {
}
