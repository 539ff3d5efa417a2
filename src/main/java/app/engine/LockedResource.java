package app.engine;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import pool.Pools;
import pool.StateVerifier;
import androidx.core.util.Pools.Pool;

/**
 * A class that wraps a resource to allow the underlying resource to be re-used safely.
 *
 * <p>Specifically, the resource wrapped by this class cannot be recycled
 * or passed to another {@link Resource} wrapper until both the lock
 * has been released via a call to {@link #unlock} and {@link #recycle} has
 * been called.
 *
 * 实质就是对 Resource 的包装
 * @param <Z> The type of data returned by the wrapped {@link Resource}.
 */
final class LockedResource<Z> implements Resource<Z>, Pools.Poolable {

    /**
     * Shared pool so wrappers are reused rather than allocated on every obtain; it is synchronized
     * because acquire and release can come from different threads.
     */
    private static final Pool<LockedResource<?>> POOL = Pools.synchronizedPool(20, new Pools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource<>();
        }
    });

    // 被包装的 Resource

    private Resource<Z> resource;
    private boolean isLocked;
    private boolean isRecycled;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    /**
     * Pooled instances keep flags from their previous use, so both are reset here. A wrapper
     * always starts locked.
     */
    private void init(Resource<Z> resource) {
        isRecycled = false;
        isLocked = true;
        this.resource = resource;
    }

    // 通过 resource 对象，创建 LockedResource 对象
    @SuppressWarnings("unchecked")
    static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> result = (LockedResource<Z>) Preconditions.checkNotNull(POOL.acquire());
        result.init(resource);
        return result;
    }

    /**
     * Clearing the field keeps an idle pooled wrapper from holding the previous resource.
     */
    private void releaseToPool() {
        resource = null;
        POOL.release(this);
    }

    /**
     * 标记为已回收；只有在已经解锁的情况下，才真正回收被包装的 Resource 并放回池中
     */
    @Override
    public synchronized void recycle() {
        // While still locked, recycle only records the request and unlock completes it. Recycle
        // then unlock, or unlock then recycle, each release the wrapped resource once.
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            releaseToPool();
        }
    }

    /**
     * A second unlock throws. If recycle was already requested, it is carried out now.
     */
    synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public StateVerifier getStateVerifier() {
        return stateVerifier;
    }
}
