package app.storage

import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import io.reactivex.Single
import java.util.concurrent.Callable
import app.data.StoredSuggestion

/**
 * The owner's type must match taskType. Use ContextualTipsLocalDataStoreImpl for 0,
 * ProfileLocalRepositoryImpl for 1 and PriteTroLocalDatastore otherwise. Any other owner
 * fails at the cast.
 */
class ProfileCallable(val owner: Any, val taskType: Int) : Callable<Any> {

    private fun clearHomesCallable() {
        val owner = this.owner as ProfileLocalRepositoryImpl
        with(owner.profileDatabase) {
            profileDao().clearHomeLocations().blockingAwait()
            profileDao().clearHomeLocationSuggestions().blockingAwait()
        }
    }

    private fun getZenroVioCallable(): Single<List<StoredSuggestion>> {
        val owner = this.owner as PriteTroLocalDatastore
        // The DAO is queried once, inside call(), and the Single only wraps that result.
        return Single.just(owner.suggestionDatabase.suggestionsDao().getAllSuggestions())
    }

    private fun getContextualTipsCallable(): Single<List<ContextualTipEnterpriseModel>> {
        val owner = this.owner as ContextualTipsLocalDataStoreImpl
        val contextualTips = owner.database.contextualTipDao().getAllContextualTips()
        // A null DAO result becomes an empty list, and tips the mapper turns into null are
        // dropped.
        return Single.just(
            contextualTips?.mapNotNull { owner.mapper.toEnterpriseModel(it) }
                ?: emptyList()
        )
    }

    // taskType 0 loads contextual tips, 1 clears home locations, anything else loads trip suggestions
    override fun call(): Any {

        return when (taskType) {

            0 -> getContextualTipsCallable()
            1 -> clearHomesCallable()
            else -> getZenroVioCallable() }
    }
}
