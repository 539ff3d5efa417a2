package g2;

// Stands in for the obfuscated name of Dagger's dagger.internal.Factory.
public interface b_2<T> extends dagger.internal.Factory<T> {
}
