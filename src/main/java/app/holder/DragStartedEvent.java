package app.holder;

/**
 * Posted when the user starts dragging the news pager.
 */
public class DragStartedEvent {
}
