package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.bitmap.BitmapResource;
import app.drawable.BitmapSource;
import app.engine.Resource;
import app.load.Options;
import app.pool.BitmapPool;

/**
 * Encodes a drawable to bytes. Bitmap drawables go through the bitmap transcoder and BitmapSource
 * drawables through the gif transcoder. Any other drawable type yields null.
 */
public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final Transcoder<Bitmap, byte[]> bitmapTranscoder;
    private final Transcoder<BitmapSource, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, Transcoder<Bitmap, byte[]> bitmapTranscoder,
                                   Transcoder<BitmapSource, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The drawable's bitmap is wrapped in a new pooled resource, because the bitmap
            // transcoder takes a Resource of Bitmap.
            Resource<Bitmap> bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof BitmapSource) {
            // The same resource object is passed on. Only its generic type is narrowed.
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        }
        return null;
    }

    private static Resource<BitmapSource> castToGif(Resource<Drawable> toTranscode) {
        // Unchecked cast; the caller has already checked the drawable's type
        return (Resource<BitmapSource>) (Resource<?>) toTranscode;
    }
}
