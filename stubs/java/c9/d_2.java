package c9;

// Stands in for the obfuscated name of RxJava 1's rx.functions.Func1.
public interface d_2<T, R> extends rx.functions.Func1<T, R> {
}
