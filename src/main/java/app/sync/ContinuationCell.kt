package app.sync

import coroutines.CancelHandler
import coroutines.CancelHandlerLike
import coroutines.PendingContinuation
import coroutinesupport.QueueSegment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

class ContinuationCell<in R> : CancelHandler(), SelectClause<R>, CancelHandlerLike {

    /**
     * Must stay volatile and named "state": stateUpdater binds to the field by that name, and the
     * updater rejects a non-volatile field.
     */
    @Volatile
    private var state: Any? = null

    /** Succeeds only when [tryAddWaiter] reports 1. */
    override fun trySelect(o: R, onCompletion: Any?): Boolean {
        return tryAddWaiter(o) == 1
    }

    override fun onSelectClause(v: QueueSegment<*>, index: Int) {}

    /**
     * Moves the cell to the cancelled state unless it has already completed.
     */
    override fun cancel(cause: Throwable?) {
        // Try atomically change state to STATE_CANCELLED
        while (true) { // lock-free loop
            val cur = state
            if (cur === SharedUtils.stateCompleted) return // already completed, do nothing
            // Cancelling overwrites every state except completion, including a registered waiter
            // list. A failed CAS means the state changed, so it is read again.
            if (stateUpdater.compareAndSet(this, cur, SharedUtils.stateCancelled)) return // OK set
        }
    }

    override fun invoke(cause: Throwable?) {
        // Lets the cell act as its own cancel handler. The cause is passed on but never stored.
        cancel(cause)
    }

    /**
     * Registers [clause] in the cell state.
     *
     * @return 1 when the clause was registered, 2 when the cell is cancelled,
     *    3 when the cell is already completed.
     */
    @Suppress("UNCHECKED_CAST")
    fun tryAddWaiter(clause: Any?): Int {
        while (true) {
            val cur = stateUpdater.get(this)
            // A pending continuation is temporary, so this spins until another state replaces it.
            if (cur is PendingContinuation) continue
            if (cur == SharedUtils.stateCompleted || cur is ContinuationCell<*>.SelectedClause) return 3
            if (cur == SharedUtils.stateCancelled) return 2
            if (cur == SharedUtils.stateReg) {
                if (stateUpdater.compareAndSet(this, cur, listOf(clause))) return 1
                continue
            }
            if (cur !is List<*>) throw IllegalStateException("Unexpected state: $cur")
            // Lists are replaced, never mutated, so the CAS fails if another waiter was added in
            // between; for example, [a] becomes [a, b].
            if (stateUpdater.compareAndSet(this, cur, (cur as Collection<Any?>) + clause)) return 1
        }
    }

    override fun getContext(): CoroutineContext? = null

    /** A state that [tryAddWaiter] treats like completion. */
    inner class SelectedClause

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ContinuationCell::class.java,
            Any::class.java,
            "state"
        )
    }
}
