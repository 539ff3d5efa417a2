package app.glide;

import d1.i_2;
import d1.j_2;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import l1.m_2;
import l1.n_2;
import l1.o_2;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class GlideUrlLoader implements n_2<GlideUrl, InputStream> {

    /**
     * Read from the options on each request, with 2500 as the default, and passed to e1.j_2.
     */
    public static final i_2<Integer> TIMEOUT = i_2.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final m_2<GlideUrl, GlideUrl> modelCache;

    public GlideUrlLoader(m_2<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public n_2.a_2<InputStream> b(GlideUrl model, int width, int height, j_2 options) {
        GlideUrl url = model;
        if (this.modelCache != null) {
            // Lookups use size 0,0, so width and height never split entries. On a miss the model
            // is stored as its own value, so later equal models reuse the first instance.
            url = this.modelCache.a(model, 0, 0);
            if (url == null) {
                this.modelCache.b(model, 0, 0, model);
                url = model;
            }
        }

        int timeout = options.c(TIMEOUT);
        return new n_2.a_2<>(url, new e1.j_2(url, timeout));
    }

    @Override
    public boolean a(GlideUrl model) {
        return true;
    }

    public static class Factory implements o_2<GlideUrl, InputStream> {
        private final m_2<GlideUrl, GlideUrl> cache;

        public Factory() {
            // One cache per factory, shared by every loader it creates.
            this.cache = new m_2<>(500L);
        }

        @Override
        public n_2<GlideUrl, InputStream> a(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(this.cache);
        }
    }
}
