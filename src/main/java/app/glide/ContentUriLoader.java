package app.glide;

import android.content.Context;
import android.net.Uri;

import d1.j_2;

import java.io.InputStream;

import l1.n_2;
import l1.o_2;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ContentUriLoader implements n_2<Uri, InputStream> {

    private final Context appContext;

    public ContentUriLoader(Context context) {
        // Keeps only the application context, not the caller's.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public n_2.a_2<InputStream> b(Uri uri, int width, int height, j_2 options) {
        // Yields data only when f1.b_2.d accepts the size; otherwise null, meaning this loader
        // produces nothing for the request.
        if (f1.b_2.d(width, height)) {
            com.bumptech.glide.signature.ObjectKey key = new com.bumptech.glide.signature.ObjectKey(uri);
            return new n_2.a_2<>(key, f1.c_2.f(this.appContext, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean a(Uri model) {
        // Handles only Uris that f1.b_2.a accepts.
        return f1.b_2.a(model);
    }

    public static class Factory implements o_2<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> a(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(this.context);
        }
    }
}
