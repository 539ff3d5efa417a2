package app.glide;

import android.content.Context;
import android.net.Uri;

import d1.j_2;

import java.io.InputStream;

import l1.n_2;
import l1.o_2;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import o1.v_2;

public class ThumbnailUriLoader implements n_2<Uri, InputStream> {

    private final Context context;

    public ThumbnailUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean isOriginalRequested(j_2 options) {
        Long frame = options.c(v_2.d);
        // Only an explicit frame value of -1 counts; an absent option means not requested.
        return frame != null && frame == -1L;
    }

    @Override
    public n_2.a_2<InputStream> b(Uri uri, int width, int height, j_2 options) {
        // The size check and the -1 frame must both pass; otherwise null. The Uri itself is the
        // cache key.
        if (f1.b_2.d(width, height) && this.isOriginalRequested(options)) {
            com.bumptech.glide.signature.ObjectKey key = new com.bumptech.glide.signature.ObjectKey(uri);
            return new n_2.a_2<>(key, f1.c_2.g(this.context, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean a(Uri model) {
        // Handles only Uris that f1.b_2.c accepts.
        return f1.b_2.c(model);
    }

    public static class Factory implements o_2<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> a(MultiModelLoaderFactory multiFactory) {
            return new ThumbnailUriLoader(this.context);
        }
    }
}
