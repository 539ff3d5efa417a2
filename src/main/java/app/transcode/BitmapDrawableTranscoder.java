package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.bitmap.BitmapDrawableResource;
import app.engine.Resource;
import app.load.Options;
import com.bumptech.glide.util.Preconditions;

/**
 * Wraps a bitmap resource as a BitmapDrawable resource using the given Resources, which must be
 * non-null.
 */
public class BitmapDrawableTranscoder implements Transcoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        return BitmapDrawableResource.obtain(resources, toTranscode);
    }
}
