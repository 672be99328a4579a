package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import app.currency2.SyncExchangeRatesUseCase;
import com.ixsatix.travel.worker.UpdateCurrencyRateWorker;

/**
 * Creates {@link UpdateCurrencyRateWorker} instances with dependencies taken from the application component.
 */
public final class UpdateCurrencyRateWorkerFactory implements WorkerAssistedFactory<UpdateCurrencyRateWorker> {

    /**
     * Only the provider is stored; each create call gets a new use case from it.
     */
    public final Provider<SyncExchangeRatesUseCase> useCase;

    @Inject
    public UpdateCurrencyRateWorkerFactory(Provider<SyncExchangeRatesUseCase> useCase) {
        this.useCase = useCase;
    }

    @Override
    public final UpdateCurrencyRateWorker create(Context context, WorkerParameters workerParams) {
        return new UpdateCurrencyRateWorker(context, workerParams, useCase.get());
    }
}
