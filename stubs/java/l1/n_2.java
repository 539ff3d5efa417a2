package l1;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import d1.j_2;

// Stands in for the obfuscated name of Glide's load.model.ModelLoader (buildLoadData as b, handles as a);
// a_2 is its LoadData.
public interface n_2<M, D> extends ModelLoader<M, D> {
    a_2<D> b(M model, int width, int height, j_2 options);

    boolean a(M model);

    @Override
    default LoadData<D> buildLoadData(M model, int width, int height, Options options) {
        return b(model, width, height, new j_2(options));
    }

    @Override
    default boolean handles(M model) {
        return a(model);
    }

    class a_2<D> extends LoadData<D> {
        public a_2(Key sourceKey, DataFetcher<D> fetcher) {
            super(sourceKey, fetcher);
        }
    }
}
