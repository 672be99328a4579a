/*
 * Loads custom places and their filter categories for the current user's merchant from a remote
 * service, passing each raw result through an injected mapper. Both queries read the user from
 * memory and strip dashes from the merchant id before calling the service, so a user must already
 * be in memory. Items the mapper turns into null are dropped from the list.
 */
package azure

import app.mapping.place.AzurePlaceMapper
import app.mapping.place.PlaceCategoryMapper
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesRemoteDatastore
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.remote.azure.AzureService
import javax.inject.Inject
import io.reactivex.Single

class AzureCustomPlacesDatastore @Inject constructor(
        private val azureService: AzureService,
        private val placeMapper: AzurePlaceMapper,
        private val filterMapper: PlaceCategoryMapper,
        private val userLocalRepository: UserLocalRepository
) : CustomPlacesRemoteDatastore {

    override fun getBy(
            filter: PlaceEnterpriseCategory.CustomCategory,
            northEast: CoordinateEnterpriseModel,
            southWest: CoordinateEnterpriseModel
        ): Single<List<PlaceEnterpriseModel>> {

        // Throws a NullPointerException if no user is in memory; for example, a merchant id
        // "ab-12" becomes "ab12".
        val merchantId = userLocalRepository.getFromMemory()!!.merchantId.replace("-", "")
        // All four bounds are strict, so a place lying exactly on an edge of the box is left out,
        // and the filter id goes between single quotes exactly as given.
        val filterQuery = "FilterId eq '${filter.id}' and Latitude lt ${northEast.latitude} and Latitude gt ${southWest.latitude} and Longitude lt ${northEast.longitude} and Longitude gt ${southWest.longitude}"
        val places = azureService.getPlaces(merchantId, filterQuery)
        return places.map { list ->
            list.mapNotNullTo(ArrayList()) {
                // Each raw place is paired with the requested filter before mapping.
                val params = AzurePlaceMapper.Params(filter, it)
                placeMapper.toPlaceModel(params)
            }
        }
    }

    override fun getFilters(): Single<List<PlaceEnterpriseCategory.CustomCategory>> {
        val merchantId = userLocalRepository.getFromMemory()!!.merchantId.replace("-", "")
        val response = azureService.getFilters(merchantId)
        return response.map { list ->
            list.mapNotNullTo(ArrayList()) {
                filterMapper.toCustomCategory(it)
            }
        }
    }

}
