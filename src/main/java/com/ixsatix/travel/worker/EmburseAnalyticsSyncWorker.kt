package com.ixsatix.travel.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import analytics2.EmburseAnalyticsSyncUseCase

import app.usecase.base.ErrorLoggingCompletableObserver

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import logging.Logger

/**
 * Sends the stored analytics events every 6 hours (enqueued by AppStartInitializer).
 * The use case runs on its own executor; errors are logged by the observer.
 */
@HiltWorker
class EmburseAnalyticsSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val useCase: EmburseAnalyticsSyncUseCase
) : Worker(context, params) {

    override fun doWork(): Result {
        Logger.log("EmburseAnalytics - SyncWorker started")
        useCase.execute(ErrorLoggingCompletableObserver(), Unit)
        return Result.success()
    }
}
