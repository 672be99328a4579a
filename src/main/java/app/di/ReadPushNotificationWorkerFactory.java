package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixsatix.travel.remote.messages.ReadPushNotificationWorker;

/**
 * Creates {@link ReadPushNotificationWorker} instances with dependencies taken from the application component.
 */
public final class ReadPushNotificationWorkerFactory implements WorkerAssistedFactory {

    /**
     * Only the holder is stored. The service is looked up per worker rather than captured here.
     */
    public final AppComponent.SwitchingProvider holder;

    public ReadPushNotificationWorkerFactory(AppComponent.SwitchingProvider holder) {
        this.holder = holder;
    }

    /**
     * Uses the same roadmapService provider as the read-messages factory. A new worker is built on
     * every call.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        return new ReadPushNotificationWorker(context, workerParams, holder.applicationComponent.roadmapService.get());
    }
}
