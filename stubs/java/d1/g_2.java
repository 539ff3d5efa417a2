package d1;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Stands in for the obfuscated name of Glide's load.ImageHeaderParserUtils (getOrientation as a).
public final class g_2 {
    private g_2() {
    }

    public static int a(List<? extends ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        return ImageHeaderParserUtils.getOrientation(new ArrayList<ImageHeaderParser>(parsers), is, byteArrayPool);
    }
}
