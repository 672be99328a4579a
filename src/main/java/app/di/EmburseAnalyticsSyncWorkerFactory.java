package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import analytics2.EmburseAnalyticsSyncUseCase;

import com.ixsatix.travel.worker.EmburseAnalyticsSyncWorker;

/**
 * Creates {@link EmburseAnalyticsSyncWorker} instances with dependencies taken from the application component.
 */
public final class EmburseAnalyticsSyncWorkerFactory implements WorkerAssistedFactory<EmburseAnalyticsSyncWorker> {

    /**
     * Only providers are stored; each create call takes its dependencies from them, so nothing
     * is fixed when the factory is built.
     */
    public final Provider<EmburseAnalyticsSyncUseCase> useCase;

    @Inject
    public EmburseAnalyticsSyncWorkerFactory(Provider<EmburseAnalyticsSyncUseCase> useCase) {
        this.useCase = useCase;
    }

    /**
     * Each call builds its own EmburseAnalyticsSyncUseCase, so no use-case instance is shared
     * between worker runs. Only the provider-supplied repositories and data store may be shared.
     */
    @Override
    public final EmburseAnalyticsSyncWorker create(Context context, WorkerParameters workerParams) {
        return new EmburseAnalyticsSyncWorker(context, workerParams, useCase.get());
    }
}
