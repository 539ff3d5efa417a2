package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Utility class for obtaining drawables. Tries the compat loader first and falls back
 * to the framework loader.
 */
public final class DrawableLoader {
	/**
	 * Cleared after the compat loader throws NoClassDefFoundError. It is volatile so every thread
	 * skips that loader from then on.
	 */
	private static volatile boolean appCompatEnabled = true;

	/**
	 * Tries the compat loader while it is enabled, then the framework loader. A NotFoundException,
	 * or a disabled compat loader, leads to the framework loader.
	 */
	private static Drawable loadDrawableSafely(Context receiverContext, Context resourceContext, int drawableResourceId, Resources.Theme skinTheme) {
		try {
			if (appCompatEnabled) {
				return loadAppCompatDrawable(resourceContext, drawableResourceId, skinTheme);
			}
		} catch (NoClassDefFoundError ignored) {
			// compat loader not available, do not try it again
			appCompatEnabled = false;
		} catch (IllegalStateException e) {
			// An IllegalStateException is rethrown only when both contexts have the same package
			// name. Resources of another package go to a different loader instead.
			if (receiverContext.getPackageName().equals(resourceContext.getPackageName())) {
				throw e;
			}
			// resources of another package: use the fallback loader
			return ContextCompat.getDrawable(resourceContext, drawableResourceId);
		} catch (Resources.NotFoundException ignored) {
			// fall back to the framework loader below
		}
		// A null theme is replaced by the resource context's own theme.
		return loadFrameworkDrawable(resourceContext, drawableResourceId, null == skinTheme ? resourceContext.getTheme() : skinTheme);
	}

	private static Drawable loadFrameworkDrawable(Context context, int resourceId, Resources.Theme theme) {
		return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
	}

	private static Drawable loadAppCompatDrawable(Context context, int resourceId, Resources.Theme theme) {

		// Wrap the context when a theme is given
		Context wrappedContext = null != theme ? new ContextThemeWrapper(context, theme) : context;
		return AppCompatResources.getDrawable(wrappedContext, resourceId);
	}

	public static Drawable loadDrawable(Context context, int drawableResourceId, Resources.Theme skinTheme) {
		return loadDrawableSafely(context, context, drawableResourceId, skinTheme);
	}

	public static Drawable loadDrawableWithContext(Context receiverContext, Context resourceContext, int drawableResourceId) {
		return loadDrawableSafely(receiverContext, resourceContext, drawableResourceId, null);
	}
}
