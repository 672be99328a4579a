package queue

import androidx.annotation.RestrictTo
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SerialQueueState {
    // Volatile as it is read and written from different coroutines
    @Volatile var job: Job? = null

    val ticketCounter = AtomicLong(0)
    /**
     * currentTicket is the ticket allowed to run; it rises by one per finished block.
     */
    val currentTicket = AtomicLong(0)
}
