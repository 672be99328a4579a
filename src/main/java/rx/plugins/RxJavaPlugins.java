/*
 * Global RxJava hooks. Scheduler creation rejects a null result. The last-resort error path wraps
 * unexpected errors as undeliverable and tries an optional handler. Otherwise it prints the error
 * and hands it to the current thread's uncaught-exception handler.
 */
package rx.plugins;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.internal.util.ExceptionHelper;

public final class RxJavaPlugins {

    /**
     * onError reads this once into a local, so a concurrent change affects only later calls.
     */
    public static volatile Consumer<? super Throwable> onErrorHandler;


    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable error) {
            // Every failure, including a null result, goes through wrapOrThrow, so a checked
            // exception leaves as an unchecked one.
            throw ExceptionHelper.wrapOrThrow(error);
        }
    }

    public static void onError(Throwable throwable) {
        handled: {
            Consumer handler = onErrorHandler;
            boolean isBug = false;
            if (throwable == null) {
                // A null error becomes a NullPointerException, which is not wrapped as
                // undeliverable.
                throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            } else {
                Throwable error = throwable;
                if (error instanceof OnErrorNotImplementedException || error instanceof MissingBackpressureException
                        || error instanceof IllegalStateException || error instanceof NullPointerException
                        || error instanceof IllegalArgumentException || error instanceof CompositeException) {
                    isBug = true;
                }
                // The listed bug types pass through unchanged. Anything else, such as an
                // IOException, becomes UndeliverableException(IOException).
                if (!isBug){
                    throwable = new UndeliverableException(throwable);
                }
            }

            if (handler != null) {
                try {
                    handler.accept(throwable);
                    // When the handler returns normally, processing ends and the default printing
                    // below is skipped.
                    break handled;
                } catch (Throwable handlerError) {
                    // A handler that throws has its own error reported first. The original error
                    // then still goes through the default path below.
                    handlerError.printStackTrace();
                    Thread handlerThread = Thread.currentThread();
                    handlerThread.getUncaughtExceptionHandler().uncaughtException(handlerThread, handlerError);
                }
            }

            throwable.printStackTrace();
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
        }

    }

    public static Runnable requireRunnable(Runnable r) {
        if (r != null) {
            return r;
        } else {
            // A null runnable fails fast with this message.
            throw new NullPointerException("run is null");
        }
    }
}
