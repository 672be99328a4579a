/*
 * Wraps a subclass's Observable so that it emits on the thread executor and delivers on the
 * post-execution scheduler. Each subscribing observer is kept in one composite, so that dispose
 * ends every stream at once.
 */
package app.usecase.base

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Observable
import disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class ObservableUseCase<T : Any?, in Params : Any?> constructor(val threadExecutor: ThreadExecutor, val postExecutionThread: PostExecutionThread) {

    private val disposables = CompositeDisposable()

    fun execute(observer: DisposableObserver<T>?, params: Params?) {
        buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribeWith(observer)
                .let { disposables.add(it) }
    }

    /**
     * Releases every subscription started by execute, as SingleUseCase's dispose does.
     */
    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    protected abstract fun buildUseCaseObservable(params: Params?): Observable<T>

}
