package z;

import androidx.core.util.Pools;

// Stands in for the obfuscated name of AndroidX's Pools.Pool (release as a).
public interface e_2<T> extends Pools.Pool<T> {
    boolean a(T instance);

    @Override
    default boolean release(T instance) {
        return a(instance);
    }
}
