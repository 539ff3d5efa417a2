package a1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

// Stands in for the obfuscated name of Glide (com.bumptech.glide.Glide): with as t/u, then load as o,
// listener as m, apply as a, into as k, each handed on to Glide's RequestManager and RequestBuilder.
public final class c_2 {
    private c_2() {
    }

    public static Requests t(Context context) {
        return new Requests(Glide.with(context));
    }

    public static Requests u(Fragment fragment) {
        return new Requests(Glide.with(fragment));
    }

    /** Glide's RequestManager under its short member names. */
    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request o(String url) {
            return new Request(manager.load(url));
        }
    }

    /** Glide's RequestBuilder under its short member names. */
    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request m(RequestListener<Drawable> listener) {
            return new Request(builder.listener(listener));
        }

        public Request a(BaseRequestOptions<?> options) {
            return new Request(builder.apply(options));
        }

        public void k(ImageView view) {
            builder.into(view);
        }
    }
}
