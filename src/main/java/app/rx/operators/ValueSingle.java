/*
 * Single that waits for a Completable source and then emits a fixed value. Each subscription wraps
 * the observer in a SourceObserver. It forwards the source's disposable and errors unchanged, and
 * on completion it turns the stored value into success, or into an error when the value is null.
 */
package app.rx.operators;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

/**
 * Emits a value to the single observer once the completable source completes.
 */
public final class ValueSingle<T> extends Single<T> {
	public final CompletableSource source;

	public final T value;

	public final Callable<? extends T> callable;

	public ValueSingle(CompletableSource source, T value) {
		this.source = source;
		this.value = value;
		this.callable = null;
	}

	@Override
	public final void subscribeActual(SingleObserver<? super T> observer) {
		SourceObserver parent = new SourceObserver(observer);
		// Nothing is emitted until the source signals; the source's completion or error drives
		// everything downstream.
		source.subscribe(parent);
	}

	public final class SourceObserver implements CompletableObserver {
		public final SingleObserver<? super T> downstream;

		public SourceObserver(SingleObserver<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void onComplete() {
			ValueSingle<T> $this = ValueSingle.this;
			Callable<? extends T> callable = $this.callable;
			T v;
			if (callable != null) {
				try {
					v = callable.call();
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					downstream.onError(ex);
					return;
				}
			} else {
				v = value;
			}

			// A null value never reaches onSuccess; the observer gets a NullPointerException
			// through onError instead.
			if (v == null) {
				downstream.onError(new NullPointerException("The value supplied is null"));
			} else {
				downstream.onSuccess(v);
			}
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onSubscribe(Disposable d) {
			// Hands over the source's own disposable, so disposing the Single disposes the
			// upstream Completable.
			downstream.onSubscribe(d);
		}
	}
}
