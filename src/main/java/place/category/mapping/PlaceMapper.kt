/*
 * Builds an application place model from an enterprise place model. The place point's coordinate
 * and category go through the mappers that PlacePointMapper exposes, the address goes through
 * AddressMapper, and the source kind and reviews are rebuilt case by case. Most other fields are
 * copied unchanged. The Alrevia restaurant flag is kept only when the app configuration lists
 * Alrevia as a discover content provider.
 */
package place.category.mapping

import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider
import app.mapper2.AddressMapper
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import config.AppConfigProvider
import app.place2.PlaceApplicationModel
import app.place2.PlacePointApplicationModel
import app.place2.PlacePointApplicationModel.PlaceSource
import javax.inject.Inject

/**
 * The configuration provider is consulted only during construction, to compute the Alrevia flag.
 */
class PlaceMapper @Inject constructor(
        private val placePointMapper: PlacePointMapper,
        private val addressMapper: AddressMapper,
        private val appConfiguration: AppConfigProvider
) {

    /**
     * Read once when the mapper is constructed, so configuration changes after that do not reach
     * this instance. For example, if contentProviders lacks Alrevia, this is false and every
     * mapped place gets isAlreviaRestaurant false, even when the enterprise model says true.
     */
    val alreviaEnabled: Boolean = appConfiguration.get().features.discover.contentProviders
            .contains(DiscoverProvider.Alrevia)

    /**
     * A null address stays null instead of reaching AddressMapper. An empty reviews list yields an
     * empty list. Amenities is null in every result, whatever the input holds.
     */
    fun toApplicationPlace(enterpriseModel: PlaceEnterpriseModel): PlaceApplicationModel {
        return PlaceApplicationModel(
                placePoint = enterpriseModel.placePoint.run {
                    // Each enterprise source kind becomes the matching PlaceSource wrapping its
                    // identifier: Azure passes externalId, TripItem passes tripItemId, and the
                    // rest pass placeId. The when has no else branch, so a new enterprise source
                    // kind needs a branch here before the code compiles.
                    PlacePointApplicationModel(
                            name = name,
                            coordinate = placePointMapper.coordinateMapper.toAppModel(coordinate),
                            category = placePointMapper.categoryMapper.toApplicationCategory(type),
                            source = when (val placeSource = source) {
                                is PlacePointEnterpriseModel.Source.Google -> PlaceSource.GoogleSource(placeSource.placeId)
                                is PlacePointEnterpriseModel.Source.TripItem -> PlaceSource.TripItemSource(placeSource.tripItemId)
                                is PlacePointEnterpriseModel.Source.Azure -> PlaceSource.AzureSource(placeSource.externalId)
                                is PlacePointEnterpriseModel.Source.Cylafen -> PlaceSource.CylafenSource(placeSource.placeId)
                                is PlacePointEnterpriseModel.Source.Alrevia -> PlaceSource.AlreviaSource(placeSource.placeId)
                            },
                            hasPhotos = hasPhotos
                    )
                },
                externalId = enterpriseModel.externalId,
                phone = enterpriseModel.phone,
                website = enterpriseModel.website,
                address = enterpriseModel.address?.let { addressMapper.toAppModel(it) },
                summary = enterpriseModel.summary,
                rating = enterpriseModel.rating,
                userRatingsTotal = enterpriseModel.userRatingsTotal,
                photoUrls = enterpriseModel.photoUrls,
                reviews = enterpriseModel.reviews.map {
                    // Reviews are copied field by field into the application review type, keeping
                    // their order.
                    PlaceApplicationModel.Review(
                            authorName = it.authorName,
                            authorUrl = it.authorUrl,
                            language = it.language,
                            profilePhotoUrl = it.profilePhotoUrl,
                            rating = it.rating,
                            relativeTimeDescription = it.relativeTimeDescription,
                            text = it.text,
                            time = it.time
                    )
                },
                descriptionText = enterpriseModel.descriptionText,
                amenities = null,
                placeOpeningHours = enterpriseModel.placeOpeningHours,
                cuisines = enterpriseModel.cuisines,
                dietaryPreferences = enterpriseModel.dietaryPreferences,
                tableBookingUrl = enterpriseModel.tableBookingUrl,
                isAlreviaRestaurant = enterpriseModel.isAlreviaRestaurant && alreviaEnabled
        )
    }
}
