/*
 * Memoizing provider that calls its delegate at most once, even across threads. It uses a volatile
 * sentinel and a synchronized re-check.
 */
package di.scoping;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public DoubleCheck(Provider<T> provider) {
        this.delegate = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P p) {
        // An existing DoubleCheck is returned unchanged, so a provider is never wrapped twice.
        return p instanceof DoubleCheck ? p : new DoubleCheck(p);
    }

    @Override
    public final T get() {
        T t = (T) instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                t = (T) instance;
                if (t == obj) {
                    t = delegate.get();
                    Object obj2 = instance;
                    // A recursive get on the same thread re-enters the lock and may store a value
                    // first. If the outer call then produces a different object it throws; if it
                    // produces the same object, that is accepted.
                    if (obj2 != obj && obj2 != t) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + t + ". This is likely due to a circular dependency.");
                    }
                    instance = t;
                    delegate = null;
                }
            }
        }
        return t;
    }
}
