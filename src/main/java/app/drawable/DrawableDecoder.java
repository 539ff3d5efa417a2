package app.drawable;

import android.graphics.drawable.Drawable;

import d1.j_2;
import d1.k_2;

import app.engine.u_2;

/**
 * Decoder that wraps a {@link Drawable} source as it is.
 */
public class DrawableDecoder implements k_2<Drawable, Drawable> {

	@Override
	public boolean b(Drawable source, j_2 options) {
		// Accepts every source, whatever the options are.
		return true;
	}

	@Override
	public u_2<Drawable> a(Drawable source, int width, int height, j_2 options) {
        // Width, height and options are ignored, and a null source yields null.
        return DrawableResourceWrapper.wrap(source);
	}
}
