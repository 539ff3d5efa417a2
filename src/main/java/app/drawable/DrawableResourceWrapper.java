package app.drawable;

import android.graphics.drawable.Drawable;

import app.engine.u_2;

/**
 * Resource wrapping an arbitrary {@link Drawable}; recycling does nothing.
 */
final class DrawableResourceWrapper extends DrawableResource<Drawable> {

	private DrawableResourceWrapper(Drawable drawable) {
		super(drawable);
	}

	/**
	 * A null drawable yields null, not a wrapper.
	 */
	static u_2<Drawable> wrap(Drawable drawable) {
		if (drawable != null) {
			return new DrawableResourceWrapper(drawable);
		}
		return null;
	}

	@Override
	public void c() {
		// no-op
	}

	@Override
	public int d() {
		// 4 bytes per pixel
		return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
	}

	@Override
	public Class<Drawable> e() {
		return (Class<Drawable>) drawable.getClass();
	}
}
