package com.ixsatix.travel.worker

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.zenrovio.DismissUnsavedSuggestionsUseCase

import app.usecase.base.ErrorLoggingCompletableObserver

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import logging.Logger

/**
 * Every 12 hours sends the suggested-trip dismissals that could not be sent before, then clears them locally (enqueued by AppStartInitializer).
 * The use case runs on its own executor; errors are logged by the observer.
 */
@HiltWorker
class UpdateUnsavedZenroVioWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val useCase: DismissUnsavedSuggestionsUseCase
) : Worker(context, params) {

    override fun doWork(): Result {
        Logger.log("UpdateUnsavedZenroVioWorker - sending unsaved suggestions")
        useCase.execute(ErrorLoggingCompletableObserver(), Unit)
        return Result.success()
    }
}
