package x1;

import com.bumptech.glide.request.RequestOptions;

// Stands in for the obfuscated name of Glide's RequestOptions (centerCrop as c).
public class e_2 extends RequestOptions {
    public RequestOptions c() {
        return centerCrop();
    }
}
