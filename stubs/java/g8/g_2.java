package g8;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import j8.b_2;

/**
 * Stands in for the obfuscated name of RxJava 2's io.reactivex.Observable: an Observable over a source,
 * whose short-named members hand the work on to the real operators and give a g_2 again.
 */
public class g_2<T> extends Observable<T> implements j_2<T> {
    private final ObservableSource<T> source;

    protected g_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** Views any ObservableSource under this name. */
    @SuppressWarnings("unchecked")
    public static <T> g_2<T> w(ObservableSource<? extends T> source) {
        return source instanceof g_2 ? (g_2<T>) source : new g_2<>((ObservableSource<T>) source);
    }

    // static factories

    public static <T> g_2<T> R(T value) {
        return w(Observable.just(value));
    }

    public static <T> g_2<T> B() {
        return w(Observable.<T>empty());
    }

    public static <T> g_2<T> C(Throwable error) {
        return w(Observable.<T>error(error));
    }

    public static <T> g_2<T> N(Iterable<? extends T> values) {
        return w(Observable.fromIterable(values));
    }

    @SafeVarargs
    public static <T> g_2<T> L(T... values) {
        return w(Observable.fromArray(values));
    }

    public static <T> g_2<T> M(Callable<? extends T> callable) {
        return w(Observable.<T>fromCallable(callable));
    }

    public static <T> g_2<T> s(Callable<? extends ObservableSource<? extends T>> supplier) {
        return w(Observable.<T>defer(supplier));
    }

    public static <T> g_2<T> q(i_2<T> onSubscribe) {
        return w(Observable.<T>create(emitter -> onSubscribe.a(new h_2<>(emitter))));
    }

    public static g_2<Long> Q(long period, TimeUnit unit) {
        return w(Observable.interval(period, unit));
    }

    public static g_2<Long> n0(long delay, TimeUnit unit) {
        return w(Observable.timer(delay, unit));
    }

    public static g_2<Long> o0(long delay, TimeUnit unit, Scheduler scheduler) {
        return w(Observable.timer(delay, unit, scheduler));
    }

    public static <T1, T2, R> g_2<R> l(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return w(Observable.combineLatest(source1, source2, combiner));
    }

    public static <T1, T2, R> g_2<R> t0(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return w(Observable.zip(source1, source2, zipper));
    }

    // the same factories under their real names (the code calls them so through the names it gives this class)

    public static <T> g_2<T> just(T value) {
        return R(value);
    }

    public static <T> g_2<T> empty() {
        return B();
    }

    public static <T> g_2<T> error(Throwable error) {
        return C(error);
    }

    public static <T> g_2<T> fromIterable(Iterable<? extends T> values) {
        return N(values);
    }

    @SafeVarargs
    public static <T> g_2<T> fromArray(T... values) {
        return L(values);
    }

    public static <T> g_2<T> fromCallable(Callable<? extends T> callable) {
        return M(callable);
    }

    public static <T1, T2, R> g_2<R> zip(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return t0(source1, source2, zipper);
    }

    // operators

    public final g_2<T> W(Scheduler scheduler) {
        return w(observeOn(scheduler));
    }

    public final g_2<T> h0(Scheduler scheduler) {
        return w(subscribeOn(scheduler));
    }

    public final g_2<T> E(Predicate<? super T> predicate) {
        return w(filter(predicate));
    }

    public final <R> g_2<R> S(Function<? super T, ? extends R> mapper) {
        return w(map(mapper));
    }

    public final <R> g_2<R> F(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return w(flatMap(mapper));
    }

    public final <U, R> g_2<R> G(Function<? super T, ? extends ObservableSource<? extends U>> mapper,
            BiFunction<? super T, ? super U, ? extends R> combiner) {
        return w(flatMap(mapper, combiner));
    }

    public final <R> g_2<R> k0(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return w(switchMap(mapper));
    }

    public final <R> g_2<R> o(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return w(concatMap(mapper));
    }

    public final g_2<T> A(Consumer<? super T> onNext) {
        return w(doOnNext(onNext));
    }

    public final g_2<T> y(Consumer<? super T> onAfterNext) {
        return w(doAfterNext(onAfterNext));
    }

    public final g_2<T> r(T defaultValue) {
        return w(defaultIfEmpty(defaultValue));
    }

    public final g_2<f_2<T>> T() {
        return w(materialize().map(f_2::new));
    }

    public final g_2<T> Z() {
        return w(share());
    }

    public final g_2<T> m0(long count) {
        return w(take(count));
    }

    public final <U, R> g_2<R> s0(ObservableSource<? extends U> other, BiFunction<? super T, ? super U, ? extends R> combiner) {
        return w(withLatestFrom(other, combiner));
    }

    public final <U, R> g_2<R> v0(ObservableSource<? extends U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return w(zipWith(other, zipper));
    }

    public final Single<List<T>> q0() {
        return new Single<>(toList());
    }

    // blocking and subscribing

    public final T e(T defaultItem) {
        return blockingFirst(defaultItem);
    }

    public final void j(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        blockingSubscribe(onNext, onError);
    }

    public final void i(Observer<? super T> observer) {
        blockingSubscribe(observer);
    }

    public final void c(Observer<? super T> observer) {
        subscribe(observer);
    }

    public final b_2 c0() {
        return b_2.a(subscribe());
    }

    public final b_2 d0(Consumer<? super T> onNext) {
        return b_2.a(subscribe(onNext));
    }

    public final b_2 e0(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return b_2.a(subscribe(onNext, onError));
    }

    /** subscribeWith; the observers given here are disposables too (r8.a_2), so even an unchecked call gives one. */
    public final <E extends b_2 & Observer<? super T>> E i0(E observer) {
        return subscribeWith(observer);
    }

    /** Stands in for the obfuscated name of RxJava 2's io.reactivex.Single, as given by q0(). */
    public static final class Single<T> {
        private final io.reactivex.Single<T> single;

        Single(io.reactivex.Single<T> single) {
            this.single = single;
        }

        public T c() {
            return single.blockingGet();
        }

        public <R> Single<R> d(Function<? super T, ? extends R> mapper) {
            return new Single<>(single.map(mapper));
        }

        public Single<T> e(Scheduler scheduler) {
            return new Single<>(single.observeOn(scheduler));
        }

        public Single<T> h(Scheduler scheduler) {
            return new Single<>(single.subscribeOn(scheduler));
        }

        public b_2 f(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
            return b_2.a(single.subscribe(onSuccess, onError));
        }

        public g_2<T> i() {
            return w(single.toObservable());
        }
    }
}
