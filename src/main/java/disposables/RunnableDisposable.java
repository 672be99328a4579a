/*
 * Runs the held Action on the first dispose; the inherited getAndSet makes it run at most once.
 */
package disposables;

import io.reactivex.functions.Action;
import io.reactivex.internal.util.ExceptionHelper;

public final class RunnableDisposable extends ReferenceDisposable<Action> {
    public RunnableDisposable(Action value) {
        super(value);
    }

    @Override
    public final void disposeValue(Action value) {
        try {
            value.run();
        } catch (Throwable ex) {
            // A checked exception is wrapped in a runtime exception; errors and runtime exceptions
            // are rethrown as they are.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
