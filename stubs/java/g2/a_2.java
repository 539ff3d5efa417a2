package g2;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

// Stands in for the obfuscated name of Dagger's dagger.internal.DoubleCheck.
public final class a_2 {
    private a_2() {
    }

    public static <T> Provider<T> a(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
