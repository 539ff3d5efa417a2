package pool;

import android.util.Log;

import androidx.annotation.NonNull;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import androidx.core.util.Pools.SynchronizedPool;
import java.util.ArrayList;
import java.util.List;


/**
 * Provides factory methods for {@link Pool} implementations that create missing items with a
 * {@link Factory}.
 */
public final class Pools {
    private static final String TAG = "FactoryPools";

    /**
     * An item whose recycled state can be tracked while it is pooled.
     */
    public interface Poolable {
        /**
         * Get the {@link StateVerifier} to be used to detect improper reuse of pooled elements.
         */
        @NonNull
        StateVerifier getStateVerifier();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends Poolable> Pool<T> withFactory(Pool<T> pool, Factory<T> factory) {
        // Uses the no-op resetter, so a released item keeps its own state apart from the recycled
        // flag. Pooled types must clear their own fields.
        return newFactoryPool(pool, factory, Pools.<T>emptyResetter());
    }

    private static <T> Pool<T> newFactoryPool(Pool<T> pool, Factory<T> factory,
            Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Resetter<T> emptyResetter() {
        // One shared resetter serves every element type. The unchecked cast holds only because its
        // reset never touches its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * Returns a non-thread safe pool of the given max size that will use the given factory to
     * generate objects when the pool is empty.
     */
    public static <T extends Poolable> Pool<T> simplePool(int maxSize, Factory<T> factory) {
        return withFactory(new SimplePool<T>(maxSize), factory);
    }

    /**
     * Returns a thread safe pool of the given max size that will use the given factory to
     * generate objects when the pool is empty.
     */
    public static <T extends Poolable> Pool<T> synchronizedPool(int maxSize, Factory<T> factory) {
        return withFactory(new SynchronizedPool<T>(maxSize), factory);
    }

    private static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Returns a default, thread safe list pool with a limit of 20 lists.
     */
    public static <T> Pool<List<T>> defaultListPool() {
        return listPool(20);
    }

    /**
     * Returns a thread safe list pool with given limit.
     */
    public static <T> Pool<List<T>> listPool(int limit) {
        return newFactoryPool(new SynchronizedPool<List<T>>(limit),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Lists are cleared on release, so the next acquire never sees elements
                        // left by an earlier user.
                        object.clear();
                    }
                });
    }

    /**
     * A factory for classes to implement so that pools can be created along with the pooled items.
     *
     * @param <T> The type of item that will be created.
     */
    public interface Factory<T> {
        /**
         * Return a new instance of an object of type <T>.
         */
        @NonNull
        T create();
    }

    /**
     * Returns resources to their default state so they can be safely reused.
     *
     * <p> Implementations should be careful to make sure they call all contained {@link Poolable}
     * instances's {@link Poolable#getStateVerifier()}'s
     * {@link StateVerifier#setRecycled(boolean) setRecycled(true)} methods. </p>
     *
     * @param <T> The type of data that can be reset.
     */
    public interface Resetter<T> {
        /**
         * Reset the given object to return the object to its default state. Equivalent to a
         * constructor.
         */
        void reset(@NonNull T object);
    }

    /**
     * Wraps another pool. Acquire falls back to the factory and release resets the item before
     * passing it on.
     */
    private static final class FactoryPool<T> implements Pool<T> {

        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pool<T> pool;

        FactoryPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // Null from the wrapped pool means it had nothing to give, so a new item is built
            // instead of returning null.
            if (result == null) {
                result = factory.create();
                // The check keeps the string concatenation from running unless verbose logging is
                // on.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Pooled and newly built items are both marked as not recycled, so the verifier starts
            // from a known state after every acquire.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The item is flagged recycled, then reset, and only then handed to the wrapped pool.
            // The wrapped pool therefore never receives an item in its used state. Its result is
            // returned unchanged.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
