/*
 * Serializes blocks by ticket: a caller waits until the shared current ticket matches its own,
 * then runs its block as a child async.
 */
package queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.yield

suspend fun <T> CoroutineScope.SerialQueueRun(
    queue: SerialQueueState,
    ticket: Long,
    block: suspend () -> T
): T {
    // Wait until it is this ticket's turn
    while (true) {
        if (ticket == queue.currentTicket.get()) {
            break
        }
        queue.job?.join()
        if (ticket != queue.currentTicket.get()) {
            yield()
        }
    }

    val deferred = async {
        block()
    }
    queue.job = deferred
    // This fires on failure or cancellation too, so a throwing block still releases the next
    // ticket.
    deferred.invokeOnCompletion {
        queue.currentTicket.incrementAndGet()
    }
    return deferred.await()
}
