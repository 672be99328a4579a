/*
 * A clause that tries selection with a value and exposes a nullable context.
 */
package app.sync

import kotlin.coroutines.CoroutineContext

interface SelectClause<in R> {
    fun trySelect(o: R, onCompletion: Any?): Boolean

    fun getContext(): CoroutineContext?
}
