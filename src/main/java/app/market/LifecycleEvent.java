package app.market;

/**
 * Lifecycle steps that BaseActivity forwards to its plugins. CONTENT_CHANGE is sent when the
 * content shown by the activity changes without a lifecycle step.
 */
public enum LifecycleEvent {
    CREATE,
    POST_CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY,
    CONTENT_CHANGE
}
