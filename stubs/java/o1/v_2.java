package o1;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import d1.i_2;

// Stands in for the obfuscated name of Glide's load.resource.bitmap.VideoDecoder (TARGET_FRAME as d).
public final class v_2 {
    public static final i_2<Long> d = new i_2<>(VideoDecoder.TARGET_FRAME);

    private v_2() {
    }
}
