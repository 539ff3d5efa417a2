package x1;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Stands in for the obfuscated name of Glide's RequestListener: onLoadFailed as b, onResourceReady as a.
public interface d_2<R> extends RequestListener<R> {
    boolean b(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    boolean a(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return b(e, model, target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, target, dataSource, isFirstResource);
    }
}
