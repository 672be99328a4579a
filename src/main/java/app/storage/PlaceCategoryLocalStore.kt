/*
 * Persists the list of place categories as a single encrypted row. Saving serializes the whole
 * list to JSON with the mapper's Gson, encrypts it with the mapper's crypto and stores it under a
 * fixed id. Reading hands the stored rows to the mapper to rebuild the categories.
 */
package app.storage

import app.data.StoredPlaceCategoryFilter
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.place.PlaceCategoryLocalDataStore
import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase
import com.ixsatix.travel.storage.mapper.PlaceCategoryMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class PlaceCategoryLocalStore @Inject constructor(
        val database: PlaceCategoryFilterDatabase,
        val mapper: PlaceCategoryMapper
) : PlaceCategoryLocalDataStore {

    override fun deletePlaceCategories(): Completable =
            database.placeCategoryFilterDao().deleteAllPlaceCategoryFilters()

    /**
     * first(emptyList()) takes only the first emission and yields an empty list when the source
     * completes without one.
     */
    override fun getPlaceCategories(): Single<List<PlaceEnterpriseCategory>> =
            database.placeCategoryFilterDao().getPlaceCategoryFilters()
                    .map { input -> mapper.toCategories(input) }
                    .first(emptyList())

    override fun savePlaceCategories(placeCategoryList: List<PlaceEnterpriseCategory>): Completable =
            database.placeCategoryFilterDao().insertPlaceCategoryFilter(
                    StoredPlaceCategoryFilter(
                            "placeCategoryFiltersId",
                            mapper.crypto.encrypt(mapper.gson.toJson(placeCategoryList)))
            )
}
