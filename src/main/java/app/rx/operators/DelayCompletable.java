/*
 * Completable that completes its observer after a fixed delay on the given scheduler. The
 * subscriber first receives a DelayTask as its Disposable. Only then is the timed run scheduled,
 * and the scheduler's handle is stored in the task, so disposing the task cancels the pending
 * completion.
 */
package app.rx.operators;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Completes the observer once a fixed delay has passed on the given scheduler.
 */
public final class DelayCompletable extends Completable {

	/**
	 * Always 2 units of the given unit, so TimeUnit.SECONDS means a two-second wait.
	 */
	public final long delay = 2;

	public final TimeUnit unit;

	public final Scheduler scheduler;

	public DelayCompletable(TimeUnit unit, Scheduler scheduler) {
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public final void subscribeActual(CompletableObserver observer) {
		DelayTask task = new DelayTask(observer);
		observer.onSubscribe(task);

		// If the observer disposed during onSubscribe, replace disposes the newly scheduled work
		// at once instead of storing it.
		DisposableHelper.replace(task, scheduler.scheduleDirect(task, delay, unit));
	}

	public static final class DelayTask extends AtomicReference<Disposable> implements Disposable, Runnable {

		public final CompletableObserver downstream;

		public DelayTask(CompletableObserver downstream) {
			this.downstream = downstream;
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}

		@Override
		public void run() {
			downstream.onComplete();
		}
	}
}
