/*
 * Glide resource base holding a non-null drawable. get hands out a fresh drawable from the
 * constant state, so callers share underlying state but not bounds or alpha. initialize prepares a
 * bitmap, or the first GIF frame, before drawing. Subclasses supply recycle, size and resource
 * class.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;


/**
 * Resource implementation wrapping a {@link Drawable}.
 *
 * @param <T> Drawable Type.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

	protected final T drawable;

	public DrawableResource(T drawable) {
		this.drawable = Preconditions.checkNotNull(drawable);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final T get() {
		Drawable.ConstantState constantState = drawable.getConstantState();
		// Without a constant state the same instance is returned to every caller.
		return constantState == null ? drawable : (T) constantState.newDrawable();
	}

	@Override
	public void initialize() {
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		} else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
	}
}
