package b2;

import com.bumptech.glide.util.Preconditions;

// Stands in for the obfuscated name of Glide's util.Preconditions.
public final class i_2 {
    private i_2() {
    }

    public static <T> T d(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
