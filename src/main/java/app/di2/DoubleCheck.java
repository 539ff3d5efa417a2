package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoubleCheck<T>  implements Provider<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
        Preconditions.checkNotNull(provider);
        if (provider instanceof DoubleCheck) {
          return provider;
        }
        return new DoubleCheck<T>(provider);
    }

    /** Checks if the old instance is not the uninitialized marker and not the same as the new one. */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
      final boolean isInitialized = currentInstance != UNINITIALIZED;
      if (isInitialized && currentInstance != newInstance) {
        throw new IllegalStateException(
            "Scoped provider was invoked recursively returning "
                + "different results: "
                + currentInstance
                + " & "
                + newInstance
                + ". This is likely due to a circular dependency.");
      }
      return newInstance;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Double-checked locking: a volatile read without the lock, then a second read under the
        // lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
        synchronized (this) {
          result = instance;
          if (result == UNINITIALIZED) {
            // Runs at most once. Dropping the provider afterwards lets it and its dependencies be
            // collected.
            instance = result = reentrantCheck(instance, provider.get());
            /* The value is cached now, so the provider is no longer needed. */
            provider = null;
          }
        }
        }
        return (T) result;
    }
}
