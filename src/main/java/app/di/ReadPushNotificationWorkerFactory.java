package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.remote.RoadmapService;

import com.ixsatix.travel.remote.messages.ReadPushNotificationWorker;

/**
 * Creates {@link ReadPushNotificationWorker} instances with dependencies taken from the application component.
 */
public final class ReadPushNotificationWorkerFactory implements WorkerAssistedFactory<ReadPushNotificationWorker> {

    /**
     * Only providers are stored; each create call takes its dependencies from them, so nothing
     * is fixed when the factory is built.
     */
    public final Provider<RoadmapService> roadmapService;

    @Inject
    public ReadPushNotificationWorkerFactory(Provider<RoadmapService> roadmapService) {
        this.roadmapService = roadmapService;
    }

    /**
     * Uses the same roadmapService provider as the read-messages factory. A new worker is built on
     * every call.
     */
    @Override
    public final ReadPushNotificationWorker create(Context context, WorkerParameters workerParams) {
        return new ReadPushNotificationWorker(context, workerParams, roadmapService.get());
    }
}
