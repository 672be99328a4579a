package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.remote.RoadmapService;

import com.ixsatix.travel.remote.messages.ReadMessagesWorker;

/**
 * Creates {@link ReadMessagesWorker} instances with dependencies taken from the application component.
 */
public final class ReadMessagesWorkerFactory implements WorkerAssistedFactory<ReadMessagesWorker> {
    /**
     * Only providers are stored; each create call takes its dependencies from them, so nothing
     * is fixed when the factory is built.
     */
    public final Provider<RoadmapService> roadmapService;

    @Inject
    public ReadMessagesWorkerFactory(Provider<RoadmapService> roadmapService) {
        this.roadmapService = roadmapService;
    }

    /**
     * roadmapService is read from the application component's provider on every call and handed
     * straight to the worker.
     */
    @Override
    public final ReadMessagesWorker create(Context context, WorkerParameters workerParams) {
        return new ReadMessagesWorker(context, workerParams, roadmapService.get());
    }
}
