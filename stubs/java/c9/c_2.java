package c9;

// Stands in for the obfuscated name of RxJava 1's rx.functions.Func0.
public interface c_2<R> extends rx.functions.Func0<R> {
}
