package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixsatix.travel.enterprise.repository.uber.UberLoginRemoteRepository;
import com.ixsatix.travel.worker.RefreshUberAccessTokenWorker;

import app.executor.PostExecutionThread;
import app.executor.ThreadExecutor;
import app.login.usecase.UberLoginRefreshUseCase;

/**
 * Creates {@link RefreshUberAccessTokenWorker} instances with dependencies taken from the application component.
 */
public final class RefreshUberAccessTokenWorkerFactory implements WorkerAssistedFactory {

    /**
     * Only the holder is stored. The repository is read on each create call.
     */
    public final AppComponent.SwitchingProvider holder;

    public RefreshUberAccessTokenWorkerFactory(AppComponent.SwitchingProvider holder) {
        this.holder = holder;
    }

    /**
     * Builds a new UberLoginRefreshUseCase per worker, so two queued refreshes never share a
     * use-case instance.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        AppComponent applicationComponent = holder.applicationComponent;
        UberLoginRemoteRepository uberLoginRemoteRepository = applicationComponent.uberLoginRemoteRepository.get();
        ThreadExecutor threadExecutor = applicationComponent.createThreadExecutor();
        PostExecutionThread postExecutionThread = applicationComponent.createPostExecutionThread();
        // The argument order must match the constructor: remote repository, executor,
        // post-execution thread.
        UberLoginRefreshUseCase useCase = new UberLoginRefreshUseCase(uberLoginRemoteRepository, threadExecutor, postExecutionThread);
        return new RefreshUberAccessTokenWorker(context, workerParams, useCase);
    }
}
