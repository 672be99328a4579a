package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import app.zenrovio.DismissUnsavedSuggestionsUseCase;
import com.ixsatix.travel.worker.UpdateUnsavedZenroVioWorker;

/**
 * Creates {@link UpdateUnsavedZenroVioWorker} instances with dependencies taken from the application component.
 */
public final class UpdateUnsavedZenroVioWorkerFactory implements WorkerAssistedFactory<UpdateUnsavedZenroVioWorker> {

    /**
     * Only the provider is stored; each create call gets a new use case from it.
     */
    public final Provider<DismissUnsavedSuggestionsUseCase> useCase;

    @Inject
    public UpdateUnsavedZenroVioWorkerFactory(Provider<DismissUnsavedSuggestionsUseCase> useCase) {
        this.useCase = useCase;
    }

    @Override
    public final UpdateUnsavedZenroVioWorker create(Context context, WorkerParameters workerParams) {
        return new UpdateUnsavedZenroVioWorker(context, workerParams, useCase.get());
    }
}
