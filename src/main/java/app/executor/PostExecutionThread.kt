/*
 * Exposes one RxJava Scheduler, which use cases receive together with a ThreadExecutor.
 */
package app.executor

import io.reactivex.Scheduler

interface PostExecutionThread {
    val scheduler: Scheduler
}
