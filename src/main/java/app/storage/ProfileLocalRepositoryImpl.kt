/*
 * Reads and clears profile data kept in a local profile database, converting stored home locations
 * and suggestions into enterprise models. The two getters take only the first emission of the DAO
 * streams and fall back to an empty Optional or empty list when a stream completes without one.
 * The delete methods turn any error into completion, and clear wipes every table of that database
 * on subscription.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import logging.Logger
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import com.ixsatix.travel.enterprise.repository.profile.ProfileLocalRepository
import com.ixsatix.travel.storage.db.profile.ProfileDatabase
import com.ixsatix.travel.storage.mapper.HomeLocationMapper
import com.ixsatix.travel.storage.mapper.HomeLocationSuggestionMapper
import java.util.Optional
import java.util.concurrent.Callable
import javax.inject.Inject

class ProfileLocalRepositoryImpl @Inject constructor(val profileDatabase: ProfileDatabase,
                                                     val homeLocationMapper: HomeLocationMapper,
                                                     val homeLocationSuggestionsMapper: HomeLocationSuggestionMapper) : ProfileLocalRepository {
    override fun deleteOldHomeLocation(): Completable {
        return profileDatabase.profileDao().clearHomeLocations().onErrorComplete()
    }

    override fun deleteOldHomeLocationSuggestions(): Completable {
        return profileDatabase.profileDao().clearHomeLocationSuggestions().onErrorComplete()
    }

    /**
     * Only the first stored row is used. Its json is decrypted with the mapper's crypto and parsed
     * with its Gson, and any failure is logged and treated as no location.
     */
    override fun getOldHomeLocation(): Single<Optional<HomeLocationModel>> {
        return profileDatabase.profileDao().getHomeLocations().map { storedHomeLocation ->
            val storedLocation = storedHomeLocation.firstOrNull()
            // The stored location is an encrypted JSON document
            val homeLocation = if (storedLocation != null) {
                try {
                    val json = homeLocationMapper.crypto.decrypt(storedLocation.json)
                    homeLocationMapper.gson.fromJson(json, HomeLocationModel::class.java)
                } catch (e: Exception) {
                    Logger.e(e)
                    null
                }
            } else {
                null
            }
            Optional.ofNullable(homeLocation)
        }.first(
                Optional.ofNullable<HomeLocationModel>(null)
        )
    }

    override fun getOldHomeLocationSuggestions(): Single<List<HomeLocationSuggestionModel>> {
        // Suggestions that the mapper turns into null are dropped.
        return profileDatabase.profileDao().getHomeLocationSuggestions().map { suggestions ->
            suggestions.mapNotNull { homeLocationSuggestionsMapper.toHomeLocationSuggestionModel(it) }
        }.first(emptyList())
    }

    /**
     * Deferred so the tables are cleared on subscription, on the subscribing thread, rather than
     * when clear is called.
     */
    override fun clear(): Completable = Completable.defer(Callable<CompletableSource> { profileDatabase.clearAllTables(); Completable.complete() })
}
