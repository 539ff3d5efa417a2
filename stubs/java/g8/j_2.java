package g8;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.ObservableSource.
public interface j_2<T> extends io.reactivex.ObservableSource<T> {
}
