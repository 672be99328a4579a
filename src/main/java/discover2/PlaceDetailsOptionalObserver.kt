/*
 * Binds an optional details result for a QuadeLin place. When the result is present, the model is
 * converted to a details presentation model and bound under the section key, and its photos are
 * shown. When absent nothing happens, and errors are only logged. The conversion copies identity,
 * contact, address, description and photo fields, and sets the remaining fields to fixed empty,
 * null or false values.
 */
package discover2

import discover.model.coordinate
import discover.model.discoverPlaceSource
import app.flight.model.HomeSection
import app.mapper.CoordinateMapper
import app.mapper.RouteMapper
import app.mapper.TripMapper
import quadelin.QuadeLinApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover.model.DiscoverPlaceDetailsPresentationModel
import discover.model.DiscoverPlaceSource
import io.reactivex.observers.DisposableSingleObserver
import java.util.Optional
import formatting.formatAddress
import logging.Logger

class PlaceDetailsOptionalObserver(
    private val presenter: DiscoverPresenter,
    private val key: HomeSection
) : DisposableSingleObserver<Optional<QuadeLinApplicationModel>>() {

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(e, "e", "onError() called with: e = [", e, ']')
        )
    }

    override fun onSuccess(result: Optional<QuadeLinApplicationModel>) {
        if (result.isPresent) {

            val place = result.get()

            // Null photo URLs become an empty list both here and in the details model, so neither
            // call receives null.
            with(presenter) {
                (view as DiscoverActivity).bindPlaceDetails(route = place.toPlaceDetails(), homeSection = key)
                (view as DiscoverActivity).showPhotos(place.photoUrls ?: emptyList())
            }
        }
    }

    private fun QuadeLinApplicationModel.toPlaceDetails(): DiscoverPlaceDetailsPresentationModel {

        // Parking details stay null when the place has no amenities; otherwise they come from the
        // route mapper.
        val amenitiesMap = amenities?.let {
            RouteMapper.map(it)
        }

        return DiscoverPlaceDetailsPresentationModel(
            name = name,
            coordinate = CoordinateMapper.toPresentation(coordinate),
            discoverPlaceSource = DiscoverPlaceSource.QuadeLinSource(id),
            phoneNumber = phone,
            website = website,
            tripAddress = address.let(TripMapper::toPresentationOrNull),
            address = when (address.addressLine1.isNullOrEmpty()) {
                // A null or empty first address line hides the formatted address even if the city
                // or postal code is set. tripAddress is still mapped from the whole address.
                true -> null
                else -> formatAddress(
                    address.addressLine1,
                    address.postalCode,
                    address.city,
                    address.stateCode
                )
            },
            phoneNumberUrl = null,
            bookingLink = null,
            description = description,
            photoUrls = photoUrls ?: emptyList(),
            priceRatingFilled = null,
            parkingDetails = amenitiesMap,
            placeOpeningHours = PlaceEnterpriseModel.PlaceOpeningHours(
                isOpenNow = null,
                openingHours = emptyList()
            ),
            dietaryPreferences = emptyList(),
            temporaryClosures = emptyList(),
            phoneNumberSubtitle = null,
            showClaimFlow = false
        )
    }
}
