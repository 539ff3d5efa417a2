package l8;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.functions.Predicate (test under the short name a).
public interface h_2<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T value) throws Exception;

    @Override
    default boolean test(T value) throws Exception {
        return a(value);
    }
}
