/*
 * Holds the post-execution thread and a CompositeDisposable for subclasses. It subscribes to
 * nothing itself.
 */
package app.usecase.base

import app.executor.PostExecutionThread
import disposables.CompositeDisposable

abstract class BaseUseCase<T : Any?, in Params : Any?> constructor(val postExecutionThread: PostExecutionThread) {

    val disposables = CompositeDisposable()

}
