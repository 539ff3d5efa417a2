/*
 * Glide transcoder that compresses a decoded bitmap into an in-memory byte array, using a fixed
 * format and quality, and passes it on as a byte resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.buffer.ByteArrayResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapBytesTranscoder() {
        // Defaults to JPEG at quality 100, the top of Android's 0–100 quality range.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, outputBytes);
        // The source resource is released only after compress has written the pixels into the
        // stream. Releasing it earlier could hand the bitmap back for reuse while it is still
        // being read.
        toTranscode.recycle();
        return new ByteArrayResource(outputBytes.toByteArray());
    }
}
