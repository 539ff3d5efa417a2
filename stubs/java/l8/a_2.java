package l8;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.functions.Action.
public interface a_2 extends io.reactivex.functions.Action {
}
