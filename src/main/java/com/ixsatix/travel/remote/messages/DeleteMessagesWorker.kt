/*
 * Runs as a WorkManager job that deletes the messages whose ids arrive in the messageIds input
 * array and reports success once the remote delete call succeeds.
 */
package com.ixsatix.travel.remote.messages

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.worker.DeleteFailureResultMapper
import com.ixsatix.travel.remote.RoadmapService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import messages2.DeleteRequestModel

@HiltWorker
class DeleteMessagesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val roadmapService: RoadmapService
) : RxWorker(context, params) {

    /**
     * Without a messageIds array the work fails at once with no request, an empty array still
     * sends one, and remote errors become a Result via DeleteFailureResultMapper instead of
     * failing the Single.
     */
    override fun createWork(): Single<Result> =
        inputData.getStringArray("messageIds")?.let { ids ->
            roadmapService.deleteMessages(DeleteRequestModel(ids.toList()))
                .map { Result.success() }
                .onErrorReturn(DeleteFailureResultMapper())
        } ?: Single.just(Result.failure())

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
