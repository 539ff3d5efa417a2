package l8;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.functions.Consumer.
public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
