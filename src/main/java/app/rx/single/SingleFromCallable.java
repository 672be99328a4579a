/*
 * Maybe that runs the callable once per subscription. A null result completes empty, any other
 * value is emitted as success, and a thrown error goes to the observer or, if the observer has
 * disposed meanwhile, to RxJavaPlugins. call() runs the callable directly, outside any
 * subscription.
 */
package app.rx.single;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;


public final class SingleFromCallable<T> extends Maybe<T> implements Callable<T> {
	public final Callable<? extends T> callable;

	public SingleFromCallable(Callable<? extends T> callable) {
		this.callable = callable;
	}

	@Override
	public final void subscribeActual(MaybeObserver<? super T> observer) {
		Disposable disposable = Disposables.empty();
		observer.onSubscribe(disposable);
		// The observer may dispose inside onSubscribe; in that case the callable is never run.
		if (!disposable.isDisposed()) {
			T value;
			try {
				value = callable.call();
			} catch (Throwable error) {
				// Fatal errors are rethrown here rather than delivered.
				Exceptions.throwIfFatal(error);
				if (!disposable.isDisposed()) {
					observer.onError(error);
				} else {
					RxJavaPlugins.onError(error);
				}
				return;
			}
			if (!disposable.isDisposed()) {
				if (value == null) {
					observer.onComplete();
				} else {
					observer.onSuccess(value);
				}
			}
		}
	}

	@Override
	public final T call() throws Exception {
		return callable.call();
	}
}
