/*
 * Builds DeleteMessagesWorker for WorkManager. RemoteWorkerFactoriesModule binds it by the
 * worker's class name, HiltWorkerFactory supplies context and parameters through create, and this
 * factory adds the service.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.remote.RoadmapService;

import com.ixsatix.travel.remote.messages.DeleteMessagesWorker;

/**
 * Creates {@link DeleteMessagesWorker} instances with the RoadmapService of the application component.
 */
public final class DeleteMessagesWorkerFactory implements WorkerAssistedFactory<DeleteMessagesWorker> {
    /**
     * Read through get in create, so the service is taken when a worker is built, not when the
     * factory is injected.
     */
    public final Provider<RoadmapService> roadmapService;

    @Inject
    public DeleteMessagesWorkerFactory(Provider<RoadmapService> roadmapService) {
        this.roadmapService = roadmapService;
    }

    @Override
    public final DeleteMessagesWorker create(Context context, WorkerParameters workerParams) {
        // Each call builds a new worker.
        return new DeleteMessagesWorker(context, workerParams, roadmapService.get());
    }
}
