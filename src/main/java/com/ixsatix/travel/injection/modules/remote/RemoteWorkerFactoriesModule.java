package com.ixsatix.travel.injection.modules.remote;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the factories of the remote workers that app.di.WorkerFactoriesModule lacks into the map
 * that HiltWorkerFactory reads, keyed by the worker's class name.
 */
@Module
public interface RemoteWorkerFactoriesModule {

    @Binds @IntoMap @StringKey("com.ixsatix.travel.remote.messages.DeleteMessagesWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindDeleteMessagesWorker(DeleteMessagesWorkerFactory factory);

    @Binds @IntoMap @StringKey("com.ixsatix.travel.remote.trips.DeleteManualTripItemWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindDeleteManualTripItemWorker(DeleteManualTripItemWorkerFactory factory);
}
