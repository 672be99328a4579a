package messages

import androidx.work.ListenableWorker
import io.reactivex.functions.Function

/** Turns any error into a failed work result. */
class FailureResultMapper : Function<Throwable, ListenableWorker.Result> {

    /**
     * The error is discarded, and WorkManager does not retry a failed result.
     */
    override fun apply(throwable: Throwable): ListenableWorker.Result {
        return ListenableWorker.Result.failure()
    }
}
