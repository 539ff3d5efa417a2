package app.market;

/** State of the options menu passed to the menu plugins of BaseActivity. */
public enum LoadState {
    CREATED,
    PREPARED,
    INVALIDATED
}
