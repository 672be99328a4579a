package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import com.ixsatix.travel.worker.RefreshAuthenticationWorker;

import app.login.external.RefreshTokenUseCase;

/**
 * Creates {@link RefreshAuthenticationWorker} instances with dependencies taken from the application component.
 */
public final class RefreshAuthenticationWorkerFactory implements WorkerAssistedFactory<RefreshAuthenticationWorker> {
    /**
     * Only providers are stored; each create call takes its dependencies from them, so nothing
     * is fixed when the factory is built.
     */
    public final Provider<RefreshTokenUseCase> useCase;

    @Inject
    public RefreshAuthenticationWorkerFactory(Provider<RefreshTokenUseCase> useCase) {
        this.useCase = useCase;
    }

    /**
     * Every worker gets a fresh RefreshTokenUseCase. The executor and post-execution thread come
     * from the application component's create methods on each call.
     */
    @Override
    public final RefreshAuthenticationWorker create(Context context, WorkerParameters workerParams) {
        return new RefreshAuthenticationWorker(context, workerParams, useCase.get());
    }
}
