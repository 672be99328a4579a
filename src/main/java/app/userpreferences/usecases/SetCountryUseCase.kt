/*
 * Sets the office country in the locally stored preferences. It reads the current preferences,
 * then writes back a copy whose officeCountry is a CountryModel built from the given country's
 * ISO-2 code and name.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.model.CountryApplicationModel
import app.usecase.base.CompletableUseCase

class SetCountryUseCase @Inject constructor(private val repository: UserPreferencesLocalRepository,
                                            threadExecutor: ThreadExecutor,
                                            postExecutionThread: PostExecutionThread
) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        // params must be a CountryApplicationModel; any other type throws ClassCastException
        // before the repository is called.
        val country = params as CountryApplicationModel
        return repository.getUserPreferences()
                .flatMapCompletable { repository.saveUserPreferences(it.copy(officeCountry = CountryModel(iso2Code = country.iso2Code, name = country.name))) }
    }
}
