package g2;

import dagger.internal.Preconditions;

// Stands in for the obfuscated name of Dagger's dagger.internal.Preconditions.
public final class d_2 {
    private d_2() {
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
