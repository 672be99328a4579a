@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package idtoken

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Emits the value, then aborts the collection this collector belongs to.
suspend fun <T : Any?> FlowCollector<T>.emitValue(
    value: T,
): Nothing {
    emit(value)
    // Declared Nothing, so code after a call to emitValue never runs.
    throw AbortFlowException(this)
}


// Builds a combined source out of this source and the other one.
fun <T1 : Any, T2 : Any> combineSources(
    first: Single<T1>,
    other: Single<T2>,
): Single<Pair<T1, T2>> = Singles.zip(first, other)
