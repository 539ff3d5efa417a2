/*
 * Glide transcoder that chooses a delegate by the drawable's runtime class. The constructor
 * receives both delegates and the bitmap pool, so the byte format depends on what the caller
 * passes in.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Encodes a drawable to bytes. Bitmap drawables go through the bitmap transcoder and GifDrawable
 * drawables through the gif transcoder. Any other drawable type yields null.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a new pooled resource instead of passing toTranscode on, so
            // the delegate receives, and may recycle, only that wrapper.
            Resource<Bitmap> bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The GIF path passes on the original resource, retyped.
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        }
        return null;
    }

    private static Resource<GifDrawable> castToGif(Resource<Drawable> toTranscode) {
        // Unchecked cast; the caller has already checked the drawable's type
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
