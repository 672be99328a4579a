/*
 * WorkManager job that deletes one trip item through the roadmap service, blocking its thread
 * until the call returns.
 */
package com.ixsatix.travel.remote.trips

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixsatix.travel.remote.RoadmapService

@HiltWorker
class DeleteManualTripItemWorker(context: Context, params: WorkerParameters, val roadmapService: RoadmapService
) : Worker(context, params) {

    override fun doWork(): Result {
        val tripItemId = inputData.getString("tripitemId") ?: return Result.failure()
        return try {
            val response = roadmapService.deleteTripItem(tripItemId).blockingGet()
            if (response.isSuccessful) {
                Result.success()
            } else {
                // An HTTP error status asks WorkManager to retry later, while a thrown exception
                // fails the job for good.
                Result.retry()
            }
        } catch (err: Exception){
            err.printStackTrace()
            Result.failure()
        }
    }
}
