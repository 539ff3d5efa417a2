package app.holder;

/**
 * Posted when a facts table has been added to its container.
 */
public class TableAddedEvent {
}
