/*
 * Glide model loader that fetches any GlideUrl over HTTP, with a timeout read from the request
 * options. Loaders from one Factory share a 500-entry ModelCache. Equal URLs are therefore mapped
 * to the first instance seen, and that instance serves as both the source key and the fetch
 * target.
 */
package app.glide;


import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Read from the options on each request, with 2500 as the default, and passed to HttpUrlFetcher.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        GlideUrl url = model;
        if (this.modelCache != null) {
            // Width and height are fixed at 0, so the cache is keyed on the URL alone. On a miss
            // the incoming model is stored and used; on a hit the earlier equal instance replaces
            // it.
            url = this.modelCache.get(model, 0, 0);
            if (url == null) {
                this.modelCache.put(model, 0, 0, model);
                url = model;
            }
        }

        int timeout = options.get(TIMEOUT);
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Every GlideUrl is accepted, because this loader applies no filter of its own.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final ModelCache<GlideUrl, GlideUrl> cache;

        public Factory() {
            // Each Factory owns one cache, and every loader it builds shares that cache.
            this.cache = new ModelCache<>(500L);
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(this.cache);
        }

        @Override
        public void teardown() {
        }
    }
}
