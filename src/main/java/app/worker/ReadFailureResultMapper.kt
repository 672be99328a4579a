package app.worker

import androidx.work.ListenableWorker
import io.reactivex.functions.Function
import java.io.IOException
import retrofit2.HttpException

/**
 * Result of a failed "mark messages read" call: a network failure or a server error (5xx) is
 * retried with the request's backoff, any other error fails the work.
 */
class ReadFailureResultMapper : Function<Throwable, ListenableWorker.Result> {

    override fun apply(throwable: Throwable): ListenableWorker.Result =
        if (throwable is IOException || (throwable is HttpException && throwable.code() >= 500)) {
            ListenableWorker.Result.retry()
        } else {
            ListenableWorker.Result.failure()
        }
}
