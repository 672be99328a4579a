package com.ixsatix.travel.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.login.external.RefreshTokenUseCase

import app.usecase.base.ErrorLoggingCompletableObserver

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import logging.Logger

/**
 * Daily refresh of the sign-in session and backend token (enqueued by AppStartInitializer); a failed refresh signs the user out.
 * The use case runs on its own executor; errors are logged by the observer.
 */
@HiltWorker
class RefreshAuthenticationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val useCase: RefreshTokenUseCase
) : Worker(context, params) {

    override fun doWork(): Result {
        Logger.log("RefreshAuthenticationWorker - refreshing authentication token")
        useCase.execute(ErrorLoggingCompletableObserver(), Unit)
        return Result.success()
    }
}
