package idtoken

import lt.r_2
import ws.y_2
import xu.g_2

// Emits the value, then aborts the collection this collector belongs to.
suspend fun <T : Any?> g_2<T>.emitValue(
    value: T,
): Nothing {
    emit(value)
    // Declared Nothing, so code after a call to emitValue never runs.
    throw yu.a_2(this)
}


// Builds a combined source out of this source and the other one.
fun <T1 : Any, T2 : Any> y_2<T1>.combineSources(
    other: y_2<T2>,
) = r_2(ct.a_2.a(pv.e.b), arrayOf(this, other))
