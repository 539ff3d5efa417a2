package z;

import androidx.core.util.Pools;

// Stands in for the obfuscated name of AndroidX's Pools.SimplePool.
public class f_2<T> extends Pools.SimplePool<T> implements e_2<T> {
    public f_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean a(T instance) {
        return super.release(instance);
    }
}
