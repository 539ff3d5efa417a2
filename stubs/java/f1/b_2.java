package f1;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

// Stands in for the obfuscated name of Glide's load.data.mediastore.MediaStoreUtil.
public final class b_2 {
    private b_2() {
    }

    public static boolean a(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static boolean c(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static boolean d(int width, int height) {
        return MediaStoreUtil.isThumbnailSize(width, height);
    }
}
