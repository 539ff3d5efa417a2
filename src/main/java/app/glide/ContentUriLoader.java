/*
 * Glide model loader that serves media store image Uris as input streams through ThumbFetcher's
 * image fetcher, for thumbnail-sized requests only. Its Factory stores a context and builds a
 * fresh loader on each build call, and teardown has nothing to release.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import java.io.InputStream;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ContentUriLoader implements ModelLoader<Uri, InputStream> {

    private final Context appContext;

    public ContentUriLoader(Context context) {
        // The application context is kept instead of the one passed in, so a loader built from an
        // Activity context does not hold on to that Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Yields data only when MediaStoreUtil.isThumbnailSize accepts the size; otherwise null, meaning this loader
        // produces nothing for the request.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The source key is built from the Uri only.
            com.bumptech.glide.signature.ObjectKey key = new com.bumptech.glide.signature.ObjectKey(uri);
            return new LoadData<>(key, ThumbFetcher.buildImageFetcher(this.appContext, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(Uri model) {
        // Handles only Uris that MediaStoreUtil.isMediaStoreImageUri accepts.
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            // The context is stored as passed; the loader's constructor converts it to the
            // application context.
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
