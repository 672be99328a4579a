/*
 * Stores a chosen currency in the local user preferences by reading them and writing back a copy
 * with a new currencyCode.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import java.util.Currency
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SetCurrencyUseCase @Inject constructor(
    private val repository: UserPreferencesLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        // params must be a java.util.Currency. Only its ISO 4217 code is stored, so Euro is saved
        // as "EUR".
        val currency = params as Currency

        return repository.getUserPreferences()
            .flatMapCompletable { repository.saveUserPreferences(it.copy(currencyCode = currency.currencyCode)) }
    }

}
