/*
 * Keeps user preferences in the database and mirrors them in a lateinit field for synchronous
 * reads. Construction subscribes a background load. Each mapped result, and the observer's success
 * or error value, is offered to cacheLoaded, which keeps it only if nothing has set the cache yet.
 * save and clear overwrite the cache under the same lock, so they win over a load that finishes
 * later.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase
import com.ixsatix.travel.storage.mapper.UserPreferencesMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.Logger

class UserPreferencesLocalRepositoryImpl @Inject constructor(
    userPreferencesDatabase: UserPreferencesDatabase,
    userPreferencesMapper: UserPreferencesMapper
) : UserPreferencesLocalRepository {

    val database = userPreferencesDatabase
    val mapper = userPreferencesMapper
    lateinit var userPreferences: UserPreferencesModel

    init {
        try {
            // Only exceptions thrown while building or subscribing reach the catch; query errors
            // go to the observer's onError.
            getUserPreferences().subscribeOn(Schedulers.io()).subscribe(
                UserPreferencesObserver(this)
            )
        } catch (ex: java.lang.Exception) {
            try {
                userPreferences = userPreferencesMapper.toEnterprise(null)
            } catch (ex: java.lang.Exception) {
                Logger.log("UserPreferencesLocalRepository init error: " + ex.message)
                userPreferences = userPreferencesMapper.toEnterprise(null)
            }
        }
    }

    override fun getUserPreferences(): Single<UserPreferencesModel> =
        database.userPreferencesDao().userPreferences
            .map {
                // With no stored row, firstOrNull passes null to toEnterprise, which is the same
                // default used by first and by the init fallback.
                val result = mapper.toEnterprise(it.firstOrNull())
                cacheLoaded(result)
                return@map result
            }.first(mapper.toEnterprise(null))

    /**
     * Caches a loaded value only while save and clear have set none, so a load that finishes
     * after a save does not bring back the old stored value.
     */
    fun cacheLoaded(loaded: UserPreferencesModel) = synchronized(this) {
        if (!this::userPreferences.isInitialized) userPreferences = loaded
    }

    override fun saveUserPreferences(userPreferencesModel: UserPreferencesModel): Completable {
        synchronized(this) { userPreferences = userPreferencesModel }
        return database.userPreferencesDao().insertUserPreferences(mapper.toStorage(userPreferencesModel))
    }

    override fun getUserPreferencesSync(): UserPreferencesModel {
        // Throws UninitializedPropertyAccessException if read before the load, a save or a clear
        // has set the field.
        return userPreferences
    }

    override fun clear(): Completable {
        synchronized(this) { userPreferences = mapper.toEnterprise(null) }
        return database.userPreferencesDao().deleteUserPreferences()
    }
}
