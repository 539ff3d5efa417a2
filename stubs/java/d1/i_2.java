package d1;

import com.bumptech.glide.load.Option;

// Stands in for the obfuscated name of Glide's load.Option (final there, so wrapped).
public final class i_2<T> {
    final Option<T> option;

    public i_2(Option<T> option) {
        this.option = option;
    }

    public static <T> i_2<T> f(String key, T defaultValue) {
        return new i_2<>(Option.memory(key, defaultValue));
    }
}
