package disposables;

import app.di.DimenUtils;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds disposables in a hash set guarded by this lock; after disposal every add disposes its
 * argument instead of keeping it.
 */
public final class CompositeDisposable implements Disposable, bt.c {

    public qt.j_2<Disposable> resources;
    public volatile boolean disposed;

    // removes the disposable and disposes it
    @Override
    public boolean a(Disposable disposable) {
        if (b(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    // removes the disposable without disposing it
    @Override
    public boolean b(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        // An unlocked read of the volatile flag avoids locking after disposal; it is rechecked
        // under the lock.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            qt.j_2<Disposable> set = resources;
            if (set == null) {
                return false;
            }
            // open-addressing lookup with linear probing
            Object[] keys = set.d;
            int mask = set.a;
            // Mix the hash and fold its high bits down before masking.
            int hash = disposable.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            while (current != null) {
                if (current.equals(disposable)) {
                    set.b(pos, mask, keys);
                    return true;
                }
                // Wraps around to slot 0 past the end of the table.
                pos = pos + 1 & mask;
                current = keys[pos];
            }
            return false;
        }
    }

    // adds the disposable, or disposes it if this container is already disposed
    @Override
    public boolean c(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    qt.j_2<Disposable> set = resources;
                    if (set == null) {
                        set = new qt.j_2<>();
                        resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the argument is disposed at once and not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        qt.j_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set detached under the lock, so no add slips in and children
            // are disposed outside it.
            disposed = true;
            set = resources;
            resources = null;
        }

        if (set != null) {
            List<Throwable> errors = null;
            Object[] array = set.d;
            // The table has null slots; instanceof skips them.
            for (Object o : array) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Every child is tried even if some throw; errors are collected and
                        // rethrown afterwards.
                        DimenUtils.logError(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // One failure is rethrown on its own; several are bundled into a
                // CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
