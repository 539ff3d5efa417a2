package d1;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

// Stands in for the obfuscated name of Glide's load.ResourceDecoder (handles as b, decode as a).
public interface k_2<T, Z> extends ResourceDecoder<T, Z> {
    boolean b(T source, j_2 options) throws IOException;

    app.engine.u_2<Z> a(T source, int width, int height, j_2 options) throws IOException;

    @Override
    default boolean handles(T source, Options options) throws IOException {
        return b(source, new j_2(options));
    }

    @Override
    default Resource<Z> decode(T source, int width, int height, Options options) throws IOException {
        return a(source, width, height, new j_2(options));
    }
}
