package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixsatix.travel.enterprise.repository.login.LoginRepository;
import com.ixsatix.travel.worker.RefreshAuthenticationWorker;

import app.executor.PostExecutionThread;
import app.executor.ThreadExecutor;
import app.login.external.LogoutUseCase;
import app.login.external.RefreshTokenUseCase;

/**
 * Creates {@link RefreshAuthenticationWorker} instances with dependencies taken from the application component.
 */
public final class RefreshAuthenticationWorkerFactory implements WorkerAssistedFactory {
    /**
     * Only the holder is stored. All dependencies are resolved inside create.
     */
    public final AppComponent.SwitchingProvider holder;

    public RefreshAuthenticationWorkerFactory(AppComponent.SwitchingProvider holder) {
        this.holder = holder;
    }

    /**
     * Every worker gets a fresh RefreshTokenUseCase. The executor and post-execution thread come
     * from the application component's create methods on each call.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        AppComponent applicationComponent = holder.applicationComponent;
        LoginRepository loginRepository = applicationComponent.loginRepository.get();
        LogoutUseCase createTripSyncController = applicationComponent.createTripSyncController();
        ThreadExecutor threadExecutor = applicationComponent.createThreadExecutor();
        PostExecutionThread postExecutionThread = applicationComponent.createPostExecutionThread();
        // The argument order must match the RefreshTokenUseCase constructor: login repository,
        // LogoutUseCase, executor, post-execution thread.
        RefreshTokenUseCase useCase = new RefreshTokenUseCase(loginRepository, createTripSyncController, threadExecutor, postExecutionThread);
        return new RefreshAuthenticationWorker(context, workerParams, useCase);
    }
}
