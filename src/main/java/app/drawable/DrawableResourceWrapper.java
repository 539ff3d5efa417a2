/*
 * Wraps any non-null Drawable as a Glide resource whose recycle does nothing and whose size is
 * estimated from intrinsic dimensions.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;

/**
 * Resource wrapping an arbitrary {@link Drawable}; recycling does nothing.
 */
final class DrawableResourceWrapper extends DrawableResource<Drawable> {

	private DrawableResourceWrapper(Drawable drawable) {
		super(drawable);
	}

	static Resource<Drawable> wrap(Drawable drawable) {
		if (drawable != null) {
			return new DrawableResourceWrapper(drawable);
		}
		return null;
	}

	@Override
	public void recycle() {
		// no-op
	}

	/**
	 * Example: 100 by 50 gives 20000. A -1 dimension with a positive other makes the product
	 * negative, so 1 is returned.
	 */
	@Override
	public int getSize() {
		// 4 bytes per pixel
		return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
	}

	@Override
	public Class<Drawable> getResourceClass() {
		return (Class<Drawable>) drawable.getClass();
	}
}
