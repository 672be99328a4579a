/*
 * Binds eight worker factories into one map keyed by string, which HiltWorkerFactory reads. When
 * WorkManager runs a request, the worker class name it stored is looked up here. That selects the
 * factory that builds the worker with its injected dependencies. A name with no entry gets no
 * factory from this map.
 */
package app.di;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts each worker factory into the map that HiltWorkerFactory reads, keyed by the worker's class
 * name (the name WorkManager stores with each work request).
 */
@Module
public interface WorkerFactoriesModule {

    /**
     * Keys are plain strings that the compiler does not check. If a worker class is renamed or
     * moved, its key must change too, or requests stored under the old name find no factory.
     */
    @Binds @IntoMap @StringKey("com.ixsatix.travel.worker.EmburseAnalyticsSyncWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindEmburseAnalyticsSyncWorker(EmburseAnalyticsSyncWorkerFactory factory);

    @Binds @IntoMap @StringKey("com.ixsatix.travel.worker.RefreshAuthenticationWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindRefreshAuthenticationWorker(RefreshAuthenticationWorkerFactory factory);

    @Binds @IntoMap @StringKey("com.ixsatix.travel.worker.RefreshUberAccessTokenWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindRefreshUberAccessTokenWorker(RefreshUberAccessTokenWorkerFactory factory);

    @Binds @IntoMap @StringKey("com.ixsatix.travel.worker.UpdateCurrencyRateWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindUpdateCurrencyRateWorker(UpdateCurrencyRateWorkerFactory factory);

    @Binds @IntoMap @StringKey("com.ixsatix.travel.worker.UpdateUnsavedZenroVioWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindUpdateUnsavedZenroVioWorker(UpdateUnsavedZenroVioWorkerFactory factory);

    /**
     * This worker lives in a different package, and each key must match its worker's own fully
     * qualified name.
     */
    @Binds @IntoMap @StringKey("com.ixsatix.travel.remote.messages.ReadMessagesWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindReadMessagesWorker(ReadMessagesWorkerFactory factory);

    @Binds @IntoMap @StringKey("com.ixsatix.travel.remote.messages.ReadPushNotificationWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindReadPushNotificationWorker(ReadPushNotificationWorkerFactory factory);

    /**
     * The factory type must build the same worker class that the key names.
     */
    @Binds @IntoMap @StringKey("com.ixsatix.travel.storage.worker.RemoveClutterWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindRemoveClutterWorker(RemoveClutterWorkerFactory factory);
}
