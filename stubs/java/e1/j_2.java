package e1;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

// Stands in for the obfuscated name of Glide's load.data.HttpUrlFetcher.
public class j_2 extends HttpUrlFetcher {
    public j_2(GlideUrl url, int timeout) {
        super(url, timeout);
    }
}
