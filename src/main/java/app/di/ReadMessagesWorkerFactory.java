package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixsatix.travel.remote.messages.ReadMessagesWorker;

/**
 * Creates {@link ReadMessagesWorker} instances with dependencies taken from the application component.
 */
public final class ReadMessagesWorkerFactory implements WorkerAssistedFactory {
    /**
     * Only the holder is stored. The service is fetched when a worker is created.
     */
    public final AppComponent.SwitchingProvider holder;

    public ReadMessagesWorkerFactory(AppComponent.SwitchingProvider holder) {
        this.holder = holder;
    }

    /**
     * roadmapService is read from the application component's provider on every call and handed
     * straight to the worker.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        return new ReadMessagesWorker(context, workerParams, holder.applicationComponent.roadmapService.get());
    }
}
