package l1;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

// Stands in for the obfuscated name of Glide's load.model.ModelLoaderFactory (build as a).
public interface o_2<M, D> extends ModelLoaderFactory<M, D> {
    n_2<M, D> a(MultiModelLoaderFactory multiFactory);

    @Override
    default ModelLoader<M, D> build(MultiModelLoaderFactory multiFactory) {
        return a(multiFactory);
    }

    /** The app's factories hold nothing to release. */
    @Override
    default void teardown() {
    }
}
