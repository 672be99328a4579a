package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.worker.RefreshUberAccessTokenWorker;

import app.login.usecase.UberLoginRefreshUseCase;

/**
 * Creates {@link RefreshUberAccessTokenWorker} instances with dependencies taken from the application component.
 */
public final class RefreshUberAccessTokenWorkerFactory implements WorkerAssistedFactory<RefreshUberAccessTokenWorker> {

    /**
     * Only providers are stored; each create call takes its dependencies from them, so nothing
     * is fixed when the factory is built.
     */
    public final Provider<UberLoginRefreshUseCase> useCase;

    @Inject
    public RefreshUberAccessTokenWorkerFactory(Provider<UberLoginRefreshUseCase> useCase) {
        this.useCase = useCase;
    }

    /**
     * Builds a new UberLoginRefreshUseCase per worker, so two queued refreshes never share a
     * use-case instance.
     */
    @Override
    public final RefreshUberAccessTokenWorker create(Context context, WorkerParameters workerParams) {
        return new RefreshUberAccessTokenWorker(context, workerParams, useCase.get());
    }
}
