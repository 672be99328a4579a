package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixsatix.travel.storage.worker.RemoveClutterWorker;

/**
 * Creates {@link RemoveClutterWorker} instances with dependencies taken from the application component.
 */
public final class RemoveClutterWorkerFactory implements WorkerAssistedFactory {

    /**
     * Only the holder is stored. Both databases are fetched per worker.
     */
    public final AppComponent.SwitchingProvider holder;

    public RemoveClutterWorkerFactory(AppComponent.SwitchingProvider holder) {
        this.holder = holder;
    }

    /**
     * tripsDatabase and publicTransportDatabase are passed in that order. Each is read from its
     * provider when the worker is created.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        AppComponent applicationComponent = holder.applicationComponent;
        return new RemoveClutterWorker(context, workerParams, applicationComponent.tripsDatabase.get(), applicationComponent.publicTransportDatabase.get());
    }
}
