/*
 * Runs a subclass's Completable on the thread executor and delivers its result on the
 * post-execution scheduler. Each observer is kept so that dispose can cancel them all together.
 * Subclasses supply only buildUseCaseCompletable.
 */
package app.usecase.base

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Scheduler
import disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<in Params : Any?> constructor(val threadExecutor: ThreadExecutor, val postExecutionThread: PostExecutionThread) {

    private val disposables = CompositeDisposable()

    fun dispose() {
        // Disposing cannot be undone: after this, the composite stays disposed, and any later
        // execute call is cancelled right after it subscribes.
        if (!disposables.isDisposed) disposables.dispose()
    }

    fun execute(completableObserver: DisposableCompletableObserver?, params: Params?) {
        val completable = this.buildUseCaseCompletable(params)
        val nextScheduler: Scheduler = Schedulers.from(threadExecutor)
        completable.subscribeOn(nextScheduler)
                .observeOn(postExecutionThread.scheduler).subscribe(completableObserver!!)
        // The observer is the Disposable being tracked. Adding it to an already disposed composite
        // disposes it at once.
        disposables.add(completableObserver)
    }

    protected abstract fun buildUseCaseCompletable(params: Params?): Completable

    /** The use case's Completable, for callers that compose it into their own chain. */
    fun buildUseCaseObservable(params: Params?): Completable = buildUseCaseCompletable(params)

}
