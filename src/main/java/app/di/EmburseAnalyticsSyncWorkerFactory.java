package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import analytics2.EmburseAnalyticsSyncUseCase;

import com.ixsatix.travel.enterprise.repository.RemoteDataStore;
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository;
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsRemoteRepository;
import com.ixsatix.travel.worker.EmburseAnalyticsSyncWorker;

import app.executor.PostExecutionThread;
import app.executor.ThreadExecutor;

/**
 * Creates {@link EmburseAnalyticsSyncWorker} instances with dependencies taken from the application component.
 */
public final class EmburseAnalyticsSyncWorkerFactory implements WorkerAssistedFactory {

    /**
     * The factory keeps only this holder. Dependencies are read from the application component on
     * each create call, not fixed when the factory is built.
     */
    public final AppComponent.SwitchingProvider holder;

    public EmburseAnalyticsSyncWorkerFactory(AppComponent.SwitchingProvider holder) {
        this.holder = holder;
    }

    /**
     * Each call builds its own EmburseAnalyticsSyncUseCase, so no use-case instance is shared
     * between worker runs. Only the provider-supplied repositories and data store may be shared.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        AppComponent applicationComponent = holder.applicationComponent;
        EmburseAnalyticsRemoteRepository remoteRepository = applicationComponent.emburseAnalyticsRemoteRepository.get();
        EmburseAnalyticsLocalRepository localRepository = applicationComponent.emburseAnalyticsLocalRepository.get();
        RemoteDataStore remoteDataStore = applicationComponent.remoteDataStore.get();
        ThreadExecutor threadExecutor = applicationComponent.createThreadExecutor();
        PostExecutionThread postExecutionThread = applicationComponent.createPostExecutionThread();
        // The argument order must match the use-case constructor: remote repository, local
        // repository, data store, executor, post-execution thread.
        EmburseAnalyticsSyncUseCase useCase = new EmburseAnalyticsSyncUseCase(remoteRepository, localRepository, remoteDataStore, threadExecutor, postExecutionThread);
        return new EmburseAnalyticsSyncWorker(context, workerParams, useCase);
    }
}
