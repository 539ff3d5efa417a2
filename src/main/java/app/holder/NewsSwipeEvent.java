package app.holder;

/**
 * Posted by the automatic news swipe to move the news pager on.
 */
public class NewsSwipeEvent {
}
