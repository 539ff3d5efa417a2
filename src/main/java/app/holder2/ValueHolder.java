/*
 * Wraps a non-null value as a Glide resource that has nothing to release and a fixed size of 1, so
 * each entry counts the same in size-based accounting.
 */
package app.holder2;

import dagger.internal.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ValueHolder<T> implements Resource<T> {
    protected final T value;

    public ValueHolder(T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public void recycle() { }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getResourceClass() {
        // Reports the value's runtime class, which can be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }
}
