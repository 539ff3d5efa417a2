/*
 * Glide model loader that serves media store video Uris as input streams through ThumbFetcher's
 * video fetcher. A load is built only when the size passes the thumbnail check and the request's
 * TARGET_FRAME option is -1; otherwise it returns null. Its Factory stores a context and builds a
 * new loader on each build call.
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
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import java.io.InputStream;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ThumbnailUriLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public ThumbnailUriLoader(Context context) {
        // Only the application context is kept, so an Activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    private boolean isOriginalRequested(Options options) {
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        // An unset option reads as null and gives false, and a TARGET_FRAME of 0 or 1000 also
        // gives false, so only -1 lets the load proceed.
        return frame != null && frame == -1L;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height) && this.isOriginalRequested(options)) {
            com.bumptech.glide.signature.ObjectKey key = new com.bumptech.glide.signature.ObjectKey(uri);
            return new LoadData<>(key, ThumbFetcher.buildVideoFetcher(this.context, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(Uri model) {
        // Handles only Uris that MediaStoreUtil.isMediaStoreVideoUri accepts.
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ThumbnailUriLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
