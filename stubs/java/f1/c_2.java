package f1;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

// Stands in for the obfuscated name of Glide's load.data.mediastore.ThumbFetcher.
public final class c_2 {
    private c_2() {
    }

    public static ThumbFetcher f(Context context, Uri uri) {
        return ThumbFetcher.buildImageFetcher(context, uri);
    }

    public static ThumbFetcher g(Context context, Uri uri) {
        return ThumbFetcher.buildVideoFetcher(context, uri);
    }
}
