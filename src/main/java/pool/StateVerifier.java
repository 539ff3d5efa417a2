package pool;

/**
 * Tracks whether a pooled item is currently released, so that using it after release fails fast.
 */
public final class StateVerifier {
    private volatile boolean recycled;

    private StateVerifier() {
    }

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
