package app.engine;

import com.bumptech.glide.load.engine.Resource;

// Stands in for the obfuscated name of Glide's load.engine.Resource (recycle as c, getSize as d, getResourceClass as e).
public interface u_2<Z> extends Resource<Z> {
    void c();

    int d();

    Class<Z> e();

    @Override
    default void recycle() {
        c();
    }

    @Override
    default int getSize() {
        return d();
    }

    @Override
    default Class<Z> getResourceClass() {
        return e();
    }
}
