/*
 * Holds a set of disposables and disposes them together. add, delete and remove check the volatile
 * disposed flag without locking, then check it again under a lock on this, so once dispose has run
 * nothing more is kept and a late add disposes its argument at once. dispose swaps the set out
 * under the lock, then disposes each member outside it, collecting non-fatal errors and throwing
 * them after every member has been tried. The set is created on the first successful add.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.OpenHashSet;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add and again after dispose.
     */
    public OpenHashSet<Disposable> resources;
    public volatile boolean disposed;

    // removes the disposable and disposes it
    @Override
    public boolean remove(Disposable disposable) {
        // Returns false without disposing when the disposable was absent or the container is
        // already disposed.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // removes the disposable without disposing it
    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        // Unlocked fast path; the check repeats under the lock because dispose may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }
            return set.remove(disposable);
        }
    }

    // adds the disposable, or disposes it if this container is already disposed
    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once disposed, so the caller's resource is released rather than held, and
        // false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = resources;
            resources = null;
        }

        // Members are disposed outside the lock, so their dispose code never runs while this lock
        // is held.
        if (set != null) {
            List<Throwable> errors = null;
            // The returned array can hold empty null slots, which the instanceof test skips.
            Object[] array = set.keys();
            for (Object o : array) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown at once and leave later members undisposed.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // A single error is rethrown on its own, with a checked exception wrapped in a
                // runtime one. For example, if three members are disposed and two throw, the third
                // is still disposed and a CompositeException with two causes is thrown.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
