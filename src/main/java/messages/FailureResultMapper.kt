package messages

import androidx.work.ListenableWorker
import at.o_2

/** Turns any error into a failed work result. */
class FailureResultMapper : o_2<Throwable, ListenableWorker.Result> {

    /**
     * The error is discarded, and WorkManager does not retry a failed result.
     */
    override fun apply(throwable: Throwable): ListenableWorker.Result {
        return ListenableWorker.Result.failure()
    }
}
