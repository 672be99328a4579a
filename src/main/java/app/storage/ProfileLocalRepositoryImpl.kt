package app.storage

import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import com.ixsatix.travel.enterprise.repository.profile.ProfileLocalRepository
import com.ixsatix.travel.storage.db.profile.ProfileDatabase
import com.ixsatix.travel.storage.mapper.HomeLocationMapper
import com.ixsatix.travel.storage.mapper.HomeLocationSuggestionMapper
import java.util.Optional
import java.util.concurrent.Callable
import javax.inject.Inject

class ProfileLocalRepositoryImpl @Inject constructor(private val profileDatabase: ProfileDatabase,
                                                     private val homeLocationMapper: HomeLocationMapper,
                                                     private val homeLocationSuggestionsMapper: HomeLocationSuggestionMapper) : ProfileLocalRepository {
    override fun deleteOldHomeLocation(): ws.b {
        return ft.p_2(profileDatabase.profileDao().deleteHomeLocation())
    }

    override fun deleteOldHomeLocationSuggestions(): ws.b {
        return ft.p_2(profileDatabase.profileDao().deleteHomeLocationSuggestions())
    }

    /**
     * Only the first stored row is used. A decrypt or parse failure is logged and becomes an empty
     * Optional, not an error.
     */
    override fun getOldHomeLocation(): ws.y_2<Optional<HomeLocationModel>> {
        return gt.k_2(profileDatabase.profileDao().getHomeLocation()) { storedHomeLocation ->
            val storedLocation = storedHomeLocation.firstOrNull()
            // The stored location is an encrypted JSON document
            val homeLocation = if (storedLocation != null) {
                try {
                    val json = homeLocationMapper.crypto.decrypt(storedLocation.encryptedJson)
                    // The JSON must have been produced from HomeLocationModel, or parsing throws
                    // and lands in the catch below.
                    homeLocationMapper.gson.d(HomeLocationModel::class.java, json)
                } catch (e: Exception) {
                    qv.a_2.c(e)
                    null
                }
            } else {
                null
            }
            Optional.ofNullable(homeLocation)
        }.b(
                Optional.ofNullable<HomeLocationModel>(null)
        )
    }

    override fun getOldHomeLocationSuggestions(): ws.y_2<List<HomeLocationSuggestionModel>> {
        // Rows the mapper returns null for are dropped, so the list can be shorter than the stored
        // rows.
        return gt.k_2(profileDatabase.profileDao().getHomeLocationSuggestions()) { suggestions ->
            suggestions.mapNotNull { homeLocationSuggestionsMapper.toHomeLocationSuggestionModel(it) }
        }.b(emptyList())
    }

    /**
     * clearAllTables empties every table in the profile database, not just the home location
     * tables.
     */
    override fun clear(): ws.b = ft.c(Callable<ft.f> { profileDatabase.clearAllTables(); ft.f.d })
}
