package g8;

// Stands in for the obfuscated name of RxJava 2's io.reactivex.ObservableOnSubscribe (emitter as g8.h_2).
public interface i_2<T> {
    void a(h_2<T> emitter) throws Exception;
}
