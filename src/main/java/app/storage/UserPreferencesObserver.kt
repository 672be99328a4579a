package app.storage

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import logging.Logger

class UserPreferencesObserver(
    val userPreferencesLocalRepositoryImpl: UserPreferencesLocalRepositoryImpl
) : SingleObserver<UserPreferencesModel> {

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Fills the repository's lateinit cache once the initial load succeeds, unless save or clear
     * has set it first.
     */
    override fun onSuccess(t: UserPreferencesModel) {
        userPreferencesLocalRepositoryImpl.cacheLoaded(t)
    }

    override fun onError(e: Throwable) {
        Logger.log("HomeLocationSuggestionsLocalRepository getInitialUserPreferences error: " + e.message)
        // On failure the cache still gets the mapper's default, so sync reads do not hit an
        // uninitialised property.
        userPreferencesLocalRepositoryImpl.cacheLoaded(userPreferencesLocalRepositoryImpl.mapper.toEnterprise(null))
    }
}
