/*
 * Passes a Drawable through Glide unchanged: handles accepts every source, and decode ignores size
 * and options, wrapping the source via DrawableResourceWrapper, which yields null for a null
 * source.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;


/**
 * Decoder that wraps a {@link Drawable} source as it is.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

	@Override
	public boolean handles(Drawable source, Options options) {
		return true;
	}

	@Override
	public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        return DrawableResourceWrapper.wrap(source);
	}
}
