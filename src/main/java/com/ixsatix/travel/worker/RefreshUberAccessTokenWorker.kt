package com.ixsatix.travel.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.login.usecase.UberLoginRefreshUseCase

import app.usecase.base.ErrorLoggingCompletableObserver

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import logging.Logger

/**
 * Refreshes the Uber access token every 14 days (enqueued by AppStartInitializer).
 * The use case runs on its own executor; errors are logged by the observer.
 */
@HiltWorker
class RefreshUberAccessTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val useCase: UberLoginRefreshUseCase
) : Worker(context, params) {

    override fun doWork(): Result {
        Logger.log("RefreshUberAccessTokenWorker - refreshing Uber access token")
        useCase.execute(ErrorLoggingCompletableObserver(), Unit)
        return Result.success()
    }
}
