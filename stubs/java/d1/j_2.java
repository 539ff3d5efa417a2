package d1;

import com.bumptech.glide.load.Options;

// Stands in for the obfuscated name of Glide's load.Options (final there, so wrapped).
public final class j_2 {
    private final Options options;

    public j_2(Options options) {
        this.options = options;
    }

    public <T> T c(i_2<T> option) {
        return options.get(option.option);
    }
}
