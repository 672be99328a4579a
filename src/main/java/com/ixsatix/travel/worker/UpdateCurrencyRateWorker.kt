package com.ixsatix.travel.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.currency2.SyncExchangeRatesUseCase

import app.usecase.base.ErrorLoggingCompletableObserver

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import logging.Logger

/**
 * Weekly refresh of the exchange rates (enqueued by SplashActivity).
 * The use case runs on its own executor; errors are logged by the observer.
 */
@HiltWorker
class UpdateCurrencyRateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val useCase: SyncExchangeRatesUseCase
) : Worker(context, params) {

    override fun doWork(): Result {
        Logger.log("UpdateCurrencyRateWorker - syncing exchange rates")
        useCase.execute(ErrorLoggingCompletableObserver(), Unit)
        return Result.success()
    }
}
