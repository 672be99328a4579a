/*
 * Migrates stored user preferences by loading the model once, passing it through a fixed chain of
 * field-filling steps, and saving the result. Each step is given this use case so it can reach
 * preferencesHelper or repository, which is why those properties must stay visible to them. The
 * steps run in the order currency, office country, distance unit, temperature unit, then save. An
 * error in any step fails the whole Completable.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import java.util.Locale
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class MigrateUserPreferences @Inject constructor(val preferencesHelper: PreferencesHelper,
                                                 val repository: UserPreferencesLocalRepository,
                                                 threadExecutor: ThreadExecutor,
                                                 postExecutionThread: PostExecutionThread)
    : CompletableUseCase<MigrateUserPreferences.Params>(threadExecutor, postExecutionThread) {

    /**
     * locale may be null, in which case the currency step uses USD; supportedCurrencies holds
     * currency codes that are matched by exact string comparison.
     */
    data class Params(val locale: Locale?, val supportedCurrencies: List<String>)

    fun buildUseCaseObservable(params: Params): Completable =
            repository.getUserPreferences()
                    .map(DefaultCurrencyFunction(this, params))
                    .map(OfficeCountryFunction(this))
                    .map(DistanceUnitMigrationFunction(this))
                    .map(TemperatureUnitMigrationFunction(this))
                    .flatMapCompletable(SaveMigratedUserPreferencesFunction(this))

    /** Params are required: a null is a caller error. */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildUseCaseObservable(params!!)
}
