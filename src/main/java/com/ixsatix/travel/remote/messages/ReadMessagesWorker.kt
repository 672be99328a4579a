/*
 * Runs as a WorkManager job that sends the message ids from the messageIds input array, together
 * with a read flag, to the remote service and reports success once that call succeeds.
 */
package com.ixsatix.travel.remote.messages

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.worker.ReadFailureResultMapper
import com.ixsatix.travel.remote.RoadmapService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import messages2.ReadRequestModel

@HiltWorker
class ReadMessagesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val roadmapService: RoadmapService
) : RxWorker(context, params) {

    /**
     * Without a messageIds array the work fails with no request; the read flag defaults to true
     * when absent, and remote errors become a Result via ReadFailureResultMapper.
     */
    override fun createWork(): Single<Result> =
        inputData.getStringArray("messageIds")?.let { ids ->
            roadmapService.readMessages(ReadRequestModel(
                ids.toList(),
                inputData.getBoolean("read", true)
            ))
                .map { Result.success() }
                .onErrorReturn(ReadFailureResultMapper())
        } ?: Single.just(Result.failure())

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
