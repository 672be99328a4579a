/*
 * Runs as a WorkManager job that tells the remote service a push notification was read, using the
 * notificationId string from its input data.
 */
package com.ixsatix.travel.remote.messages

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.ixsatix.travel.remote.RoadmapService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import messages.FailureResultMapper

@HiltWorker
class ReadPushNotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val roadmapService: RoadmapService
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> =
        inputData.getString("notificationId")?.let {
            // A missing notificationId fails the work without any request, while remote errors are
            // mapped to a Result by FailureResultMapper, so the Single does not error.
            roadmapService.readPushNotification(it)
                .map { Result.success() }
                .onErrorReturn(FailureResultMapper())
        } ?: Single.just(Result.failure())

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
