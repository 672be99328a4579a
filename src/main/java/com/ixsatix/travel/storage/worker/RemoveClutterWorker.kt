/*
 * Deletes trips older than one year and public-transport data older than one week, using two
 * databases supplied through Hilt assisted injection. Any exception is logged and reported as a
 * failed run.
 */
package com.ixsatix.travel.storage.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase
import com.ixsatix.travel.storage.db.trips.TripsDatabase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import org.joda.time.DateTime

import logging.Logger

@HiltWorker
class RemoveClutterWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val tripsDatabase: TripsDatabase,
    private val publicTransportDatabase: PublicTransportDatabase
) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            // We are removing Trips older than 1 year
            val tripItemsThreshold = DateTime.now().minusYears(1).millis
            tripsDatabase.tripsDao().deleteOlderThan(tripItemsThreshold)

            // We are removing PublicTransport data older than 1 week
            val publicTransportThreshold = DateTime.now().minusWeeks(1).millis
            // This runs only if the trip deletion did not throw; a failure in either step skips
            // the rest and ends in Result.failure(), which WorkManager does not retry.
            publicTransportDatabase.publicTransportDao().deletePublicTransportBefore(publicTransportThreshold)

            return Result.success()
        } catch (e: Exception) {
            Logger.error(e)
        }

        return Result.failure()
    }

}
