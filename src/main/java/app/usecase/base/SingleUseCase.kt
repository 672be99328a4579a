/*
 * Base class for use cases that produce one value. It builds the subclass's Single, runs it on the
 * thread executor and delivers the value or error on the post-execution scheduler. Each observer
 * is kept for dispose.
 */
package app.usecase.base

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Single
import disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

abstract class SingleUseCase<T : Any?, in Params : Any?> constructor(val threadExecutor: ThreadExecutor, val postExecutionThread: PostExecutionThread) {

    private val disposables = CompositeDisposable()

    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    fun execute(singleObserver: DisposableSingleObserver<T>, params: Params?) {
        val singleObservable: Single<T> = this.buildUseCaseSingle(params)
        singleObservable
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(singleObserver)
                .let { disposables.add(singleObserver) }
    }

    protected abstract fun buildUseCaseSingle(params: Params?): Single<T>

}
