/*
 * Builds DeleteManualTripItemWorker for WorkManager. RemoteWorkerFactoriesModule binds this
 * factory under the worker's class name, HiltWorkerFactory passes the context and parameters to
 * create, and this factory adds the service.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.remote.RoadmapService;

import com.ixsatix.travel.remote.trips.DeleteManualTripItemWorker;

/**
 * Creates {@link DeleteManualTripItemWorker} instances with the RoadmapService of the application component.
 */
public final class DeleteManualTripItemWorkerFactory implements WorkerAssistedFactory<DeleteManualTripItemWorker> {
    /**
     * A Provider, so get runs at each create rather than at injection.
     */
    public final Provider<RoadmapService> roadmapService;

    @Inject
    public DeleteManualTripItemWorkerFactory(Provider<RoadmapService> roadmapService) {
        this.roadmapService = roadmapService;
    }

    @Override
    public final DeleteManualTripItemWorker create(Context context, WorkerParameters workerParams) {
        // Takes a service instance from the provider for each new worker.
        return new DeleteManualTripItemWorker(context, workerParams, roadmapService.get());
    }
}
