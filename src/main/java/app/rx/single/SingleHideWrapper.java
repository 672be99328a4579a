/*
 * Adapts a MaybeSource into an Observable. Each subscriber gets a WrapperObserver, which
 * subscribes upstream and hands itself downstream as the Disposable. A success becomes one onNext
 * followed by onComplete, while an empty completion or an error passes straight through.
 */
package app.rx.single;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;

public final class SingleHideWrapper<T> extends Observable<T> {
	public final MaybeSource<T> source;

	public SingleHideWrapper(Maybe source) {
		this.source = source;
	}

	@Override
	public final void subscribeActual(Observer<? super T> observer) {
		WrapperObserver<T> wrapper = new WrapperObserver<>(observer);
		source.subscribe(wrapper);
	}

	public static final class WrapperObserver<T> extends DeferredScalarDisposable<T> implements MaybeObserver<T> {
		public Disposable upstream;

		public WrapperObserver(Observer<? super T> downstream) {
			super(downstream);
		}

		@Override
		public final void dispose() {
			super.dispose();
			// Disposing also cancels the upstream Maybe so that it stops its work.
			this.upstream.dispose();
		}

		@Override
		public final void onSubscribe(Disposable disposable) {
			// validate accepts only the first upstream; a repeated onSubscribe is disposed and
			// reported instead of replacing it.
			if (DisposableHelper.validate(this.upstream, disposable)) {
				this.upstream = disposable;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public final void onSuccess(T value) {
			super.complete(value);
		}

		@Override
		public final void onError(Throwable error) {
			if ((this.get() & 54) != 0) {
				RxJavaPlugins.onError(error);
			} else {
				lazySet(2);
				downstream.onError(error);
			}
		}

		@Override
		public final void onComplete() {
			if ((this.get() & 54) == 0) {
				lazySet(2);
				downstream.onComplete();
			}
		}
	}
}
