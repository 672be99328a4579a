package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;
import com.ixsatix.travel.storage.db.trips.TripsDatabase;

import com.ixsatix.travel.storage.worker.RemoveClutterWorker;

/**
 * Creates {@link RemoveClutterWorker} instances with dependencies taken from the application component.
 */
public final class RemoveClutterWorkerFactory implements WorkerAssistedFactory<RemoveClutterWorker> {

    /**
     * Only providers are stored; each create call takes its dependencies from them, so nothing
     * is fixed when the factory is built.
     */
    public final Provider<TripsDatabase> tripsDatabase;
    public final Provider<PublicTransportDatabase> publicTransportDatabase;

    @Inject
    public RemoveClutterWorkerFactory(Provider<TripsDatabase> tripsDatabase, Provider<PublicTransportDatabase> publicTransportDatabase) {
        this.tripsDatabase = tripsDatabase;
        this.publicTransportDatabase = publicTransportDatabase;
    }

    /**
     * tripsDatabase and publicTransportDatabase are passed in that order. Each is read from its
     * provider when the worker is created.
     */
    @Override
    public final RemoveClutterWorker create(Context context, WorkerParameters workerParams) {
        return new RemoveClutterWorker(context, workerParams, tripsDatabase.get(), publicTransportDatabase.get());
    }
}
