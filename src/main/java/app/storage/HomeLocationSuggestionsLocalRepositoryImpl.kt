/*
 * Keeps home location suggestions in the database as encrypted JSON rows and also in an in-memory
 * list that synchronous callers read. Construction starts a background load whose mapping step
 * fills that list. save and clear replace the list at once, before their returned Completable
 * runs. getHomeLocationSuggestionsSync gives an empty list until one of these paths has set it.
 */
package app.storage

import app.data.StoredHomeLocationSuggestion
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import com.ixsatix.travel.enterprise.repository.homeLocationSuggestions.HomeLocationSuggestionsLocalRepository
import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase
import com.ixsatix.travel.storage.mapper.HomeLocationSuggestionMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.Logger

class HomeLocationSuggestionsLocalRepositoryImpl @Inject constructor(
    homeLocationSuggestionsDatabase: HomeLocationSuggestionsDatabase,
    homeLocationSuggestionsMapper: HomeLocationSuggestionMapper
) : HomeLocationSuggestionsLocalRepository {

    val database = homeLocationSuggestionsDatabase
    val mapper = homeLocationSuggestionsMapper
    /**
     * Written by the load's map step on the io thread and by save and clear on the caller's
     * thread.
     */
    lateinit var homeLocationSuggestions: List<HomeLocationSuggestionModel>

    init {
        try {
            // Only exceptions thrown while building or subscribing the load reach the catch below,
            // which then falls back to an empty list.
            getHomeLocationSuggestions().subscribeOn(Schedulers.io()).subscribe(
                HomeLocationSuggestionsObserver(this)
            )

        } catch (ex: java.lang.Exception) {
            try {
                homeLocationSuggestions = listOf()
            } catch (ex: java.lang.Exception) {
                Logger.log("HomeLocationSuggestionsLocalRepository init error: " + ex.message)
                homeLocationSuggestions = listOf()
            }

        }
    }

    /**
     * Only the first emission of the DAO stream is used. A stream that completes without emitting
     * yields an empty list and leaves the cache as it was.
     */
    override fun getHomeLocationSuggestions(): Single<List<HomeLocationSuggestionModel>> =
        database.homeLocationSuggestionDao.getAllHomeLocationSuggestions().map {
            // Entries for which the mapper returns null are dropped, so three stored rows with one
            // such entry give a list of two.
            val result = it.mapNotNull { storedLocation ->
                mapper.toHomeLocationSuggestionModel(storedLocation)
            }
            // Any subscriber to this Single refreshes the cache, not only the load started in
            // init.
            homeLocationSuggestions = result
            return@map result
        }.first(listOf())


    override fun saveHomeLocationSuggestions(suggestions: List<HomeLocationSuggestionModel>): Completable {
        // The cache changes even if the returned insert is never subscribed or fails.
        homeLocationSuggestions = suggestions
        // Each model becomes its own row: it is serialized to JSON with the mapper's Gson and then
        // encrypted with its crypto.
        val encodedModels = suggestions.map {
            StoredHomeLocationSuggestion(
                mapper.crypto.encrypt(mapper.gson.toJson(it))
            )
        }
        return database.homeLocationSuggestionDao.insertHomeLocationSuggestions(encodedModels)
    }

    /**
     * Returns an empty list until the initial load, a save or a clear has set the cache.
     */
    override fun getHomeLocationSuggestionsSync(): List<HomeLocationSuggestionModel> =
        if (::homeLocationSuggestions.isInitialized) homeLocationSuggestions else listOf()

    override fun clear(): Completable {
        homeLocationSuggestions = listOf()
        return database.homeLocationSuggestionDao.deleteAllHomeLocationSuggestions()
    }
}
