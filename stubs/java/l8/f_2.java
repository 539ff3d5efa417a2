package l8;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.functions.Function.
public interface f_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
