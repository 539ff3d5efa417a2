package a9;

// Stands in for the obfuscated name of RxJava 1's rx.Subscription (isUnsubscribed as e, unsubscribe as f).
public interface j_2 extends rx.Subscription {
    boolean e();

    void f();

    @Override
    default boolean isUnsubscribed() {
        return e();
    }

    @Override
    default void unsubscribe() {
        f();
    }
}
