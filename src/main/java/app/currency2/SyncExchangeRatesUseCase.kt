/*
 * Fetches the latest rates for base code "USD" and then saves them through the same repository, as
 * a completable that the base use case runs on the given threads; an error in either step ends it.
 */
package app.currency2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRepository
import javax.inject.Inject

class SyncExchangeRatesUseCase
@Inject
constructor(
    private val currencyRepository: CurrencyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Unit?) =
        currencyRepository.getLatest("USD", null)
            .flatMapCompletable { currencyRepository.save(it) }
}
