package z;

import androidx.core.util.Pools;

// Stands in for the obfuscated name of AndroidX's Pools.SynchronizedPool.
public class g_2<T> extends Pools.SynchronizedPool<T> implements e_2<T> {
    public g_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean a(T instance) {
        return super.release(instance);
    }
}
