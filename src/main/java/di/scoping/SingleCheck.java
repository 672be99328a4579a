/*
 * Memoizing provider without locking. Concurrent first calls may each invoke the delegate, and the
 * last write wins. After that, every call returns the stored value.
 */
package di.scoping;



import javax.inject.Provider;

public final class SingleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider<T> provider;

    public SingleCheck(Provider<T> switchingProvider) {
        Object obj = UNINITIALIZED;
        this.instance = obj;
        this.provider = switchingProvider;
    }

    public static Provider of(Provider switchingProvider) {
        // A DoubleCheck already caches at least as strongly, so it passes through unwrapped, as
        // does an existing SingleCheck.
        if (((Object) switchingProvider instanceof SingleCheck) || ((Object) switchingProvider instanceof DoubleCheck)) {
            return switchingProvider;
        }
        return new SingleCheck(switchingProvider);
    }

    @Override
    public final T get() {
        T t = (T) this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            Provider<T> provider = this.provider;
            // instance is written before provider is cleared. So a null provider means another
            // thread has already stored the value.
            if (provider == null) {
                t = (T) this.instance;
            } else {
                T t2 = provider.get();
                this.instance = t2;
                this.provider = null;
                t = t2;
            }
        }
        return t;
    }
}
