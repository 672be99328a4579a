package disposables;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    public ReferenceDisposable(T value) {
        super(value);
    }

    /**
     * A null reference marks disposal, so a null initial value counts as already disposed.
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        // A cheap read skips the atomic write once disposed.
        if (get() != null) {
            // getAndSet hands the value to exactly one concurrent caller, so disposeValue runs at
            // most once.
            T value = getAndSet(null);
            if (value != null) {
                disposeValue(value);
            }
        }
    }

    /**
     * Called with the non-null value to perform release.
     *
     * @param value the resource to be released
     */
    public abstract void disposeValue(T value);
}
