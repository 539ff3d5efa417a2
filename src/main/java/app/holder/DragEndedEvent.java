package app.holder;

/**
 * Posted when the user stops dragging the news pager.
 */
public class DragEndedEvent {
}
