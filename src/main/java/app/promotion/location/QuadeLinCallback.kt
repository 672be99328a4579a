/*
 * Receives the optional location loaded for the QuadeLin screen and opens the matching detail
 * screen. On any result it first turns off the activity's loading state. An error or an empty
 * Optional then shows the error dialog and leaves the screen open. For a present location, its
 * QuadeLinType becomes a PlacePresentationType, and its address, coordinate and amenities are
 * mapped through the presenter's PlacePresentationFactory. Depending on the type, a
 * PlaceDetailsViewModel or HotelDetailsViewModel is built and sent to its detail activity in a new
 * task, after which the activity finishes. The private extensions at the end supply the names the
 * callback reads from differently named members.
 */
package app.promotion.location

import android.content.Intent
import app.extensions.startActivityNewTask
import logging.Logger
import quadelin.QuadeLinApplicationModel
import quadelin.QuadeLinApplicationModel.QuadeLinType
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.model.AmenitiesViewModel
import com.ixsatix.travel.mobileui.details.hotel.model.HotelDetailsViewModel
import com.ixsatix.travel.mobileui.details.hotel.model.HotelRateViewModel
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.place.model.PlaceDetailsViewModel
import com.ixsatix.travel.mobileui.model.AddressViewModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.model.LoyaltyProgramMembershipViewModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity
import java.util.Optional
import place.presentation.PlacePresentationType
import io.reactivex.observers.DisposableSingleObserver
import app.flight.model.AmenitiesPresentationModel
import app.mapper.RouteMapper
import app.model.AmenitiesModel
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import place.mapping.di.PlacePresentationFactory

    class QuadeLinCallback(val presenter: QuadeLinPresenter) : DisposableSingleObserver<Optional<QuadeLinApplicationModel>>() {
        override fun onError(e: Throwable) {
            // The failure is only logged at debug level. The user sees the generic error dialog
            // after loading is turned off.
            Logger.logDebug("QuadeLinPresenter.onError() called with: e = [" + e + "]")
            (presenter.view as QuadeLinActivity).setLoading(false)
            (presenter.view as QuadeLinActivity).showErrorDialog()
        }
        override fun onSuccess(quadeLinApplicationModelOptional: Optional<QuadeLinApplicationModel>) {
            (presenter.view as QuadeLinActivity).setLoading(false)
            // An empty Optional is handled like an error: no detail screen starts and the activity
            // is not finished.
            if (quadeLinApplicationModelOptional.isPresent) {
                val quadeLin: QuadeLinApplicationModel = quadeLinApplicationModelOptional.get()
                val mapper = presenter.mapper
                // Written as an exhaustive when, so a new QuadeLinType will not compile
                // until it is mapped here.
                val type: PlacePresentationType = when (quadeLin.type) {
                    QuadeLinType.Office -> PlacePresentationType.Office
                    QuadeLinType.Hotel -> PlacePresentationType.Hotel
                    QuadeLinType.Restaurant -> PlacePresentationType.PointOfInterest.Restaurant
                    QuadeLinType.ShoppingMall -> PlacePresentationType.PointOfInterest.ShoppingMall
                    QuadeLinType.Gym -> PlacePresentationType.PointOfInterest.Gym
                    QuadeLinType.TouristAttraction -> PlacePresentationType.PointOfInterest.TouristAttraction
                }
                val address = mapper.addressMapper.toPresentation(quadeLin.address)
                val phoneNumber = quadeLin.phoneNumber
                val website = quadeLin.website
                val coordinate = mapper.coordinateMapper.toPresentation(quadeLin.coordinate)
                val description = quadeLin.description
                // Amenities are optional. When they are absent, no mapping runs and the hotel
                // branch passes a null amenities model.
                val amenities = quadeLin.amenities?.let { mapper.amenitiesMapper.toPresentation(it) }
                val id = quadeLin.id
                val name = quadeLin.name
                val activity = presenter.view as QuadeLinActivity
                val imageUrls = quadeLin.imageUrls
                // All three branches put the built view model under the same extra key and turn
                // the timeline transition off, so each detail activity receives the same extras.
                when (type) {
                    PlacePresentationType.Office -> {
                        // officeMapper builds new mappers on every read, so it is read once here
                        // and reused for both the coordinate and the address.
                        val officeMapper = activity.officeMapper
                        val coordinateViewModel = officeMapper.coordinateMapper.toViewModel(coordinate)
                        // Offices have no mapped category, so a fixed custom category labelled
                        // Offices is built inline.
                        val category = PlaceViewCategory.CustomCategory("", 0, "Offices", "", "")
                        val addressViewModel = officeMapper.addressMapper.toViewModel(address)
                        // Fields the location doesn't provide are null or empty. A null photo list
                        // becomes an empty list, so the detail screen always receives a list.
                        val placeDetails = PlaceDetailsViewModel(
                            null, null, null, coordinateViewModel, name, category, null,
                            phoneNumber, website, addressViewModel, null, null, emptyList<String>(), null, null,
                            description, false, imageUrls ?: emptyList()
                        )
                        val intent = Intent().setClass(activity, PlaceDetailActivity::class.java)
                        intent.putExtra("tripItem", placeDetails)
                        intent.putExtra("useTimelineTransition", false)
                        activity.startActivityNewTask(intent)
                    }
                    PlacePresentationType.Hotel -> {
                        // The hotel branch builds its view models directly rather than through the
                        // view-model mappers. The same latitude and longitude fill both the
                        // coordinate and the display coordinate.
                        val latitude = coordinate.latitude
                        val longitude = coordinate.longitude
                        val coordinateViewModel = CoordinateViewModel(latitude, longitude)
                        val displayCoordinateViewModel = CoordinateViewModel(latitude, longitude)
                        // Every address field is copied one to one from the mapped presentation
                        // address.
                        val addressViewModel = AddressViewModel(
                            address.addressLine1, address.city, address.country, address.countryCode,
                            address.stateCode, address.name, address.addressLine2, address.postalCode
                        )
                        val hotelImageUrls = imageUrls ?: emptyList()
                        // A null title or description becomes an empty string. Each item is built
                        // from its title, its body (empty when null), its iconColor and its
                        // imageUrl, read through the aliases at the end of the file. The third and
                        // fourth arguments are fixed to null and false.
                        val amenitiesViewModel: AmenitiesViewModel? = if (amenities != null) {
                            AmenitiesViewModel(
                                amenities.title ?: "",
                                amenities.description ?: "",
                                amenities.items.map { amenity ->
                                    AmenitiesViewModel.Amenity(
                                        amenity.name, amenity.description ?: "", null,
                                        false, amenity.category, amenity.value
                                    )
                                }
                            )
                        } else {
                            null
                        }
                        // Besides the shared name, address, description, phone, website and
                        // photos, only the location id and the amenities are passed. Loyalty
                        // memberships and rates start as empty lists.
                        val hotelDetails = HotelDetailsViewModel(
                            null, null, null, null, coordinateViewModel, displayCoordinateViewModel, name,
                            addressViewModel, description, null, phoneNumber, website, null, null, null, hotelImageUrls, true,
                            null, null, null, null, amenitiesViewModel, null, id, false,
                            emptyList<LoyaltyProgramMembershipViewModel>(), emptyList<HotelRateViewModel>()
                        )
                        val intent = Intent().setClass(activity, HotelDetailActivity::class.java)
                        intent.putExtra("tripItem", hotelDetails)
                        intent.putExtra("useTimelineTransition", false)
                        activity.startActivityNewTask(intent)
                    }
                    PlacePresentationType.PointOfInterest.Restaurant,
                    PlacePresentationType.PointOfInterest.Gym,
                    PlacePresentationType.PointOfInterest.ShoppingMall,
                    PlacePresentationType.PointOfInterest.TouristAttraction -> {
                        val poiMapper = activity.poiMapper
                        // The is check narrows type, so the inner when can cover the four
                        // point-of-interest kinds without an else branch.
                        val placeDetails: PlaceDetailsViewModel? = if (type is PlacePresentationType.PointOfInterest) {
                            val coordinateViewModel = poiMapper.coordinateMapper.toViewModel(coordinate)
                            // Each point-of-interest kind maps to the PlaceViewCategory of the
                            // same name; for example, Gym shows the Gym category.
                            val category: PlaceViewCategory = when (type) {
                                PlacePresentationType.PointOfInterest.Restaurant -> PlaceViewCategory.Restaurant
                                PlacePresentationType.PointOfInterest.Gym -> PlaceViewCategory.Gym
                                PlacePresentationType.PointOfInterest.ShoppingMall -> PlaceViewCategory.ShoppingMall
                                PlacePresentationType.PointOfInterest.TouristAttraction -> PlaceViewCategory.TouristAttraction
                            }
                            val addressViewModel = poiMapper.addressMapper.toViewModel(address)
                            PlaceDetailsViewModel(
                                null, null, null, coordinateViewModel, name, category, null,
                                phoneNumber, website, addressViewModel, null, null, emptyList<String>(), null, null,
                                description, false, imageUrls ?: emptyList()
                            )
                        } else {
                            null
                        }
                        if (placeDetails != null) {
                            val intent = Intent().setClass(activity, PlaceDetailActivity::class.java)
                            intent.putExtra("tripItem", placeDetails)
                            intent.putExtra("useTimelineTransition", false)
                            activity.startActivityNewTask(intent)
                        }
                    }
                }
                // Runs for every present location after its detail screen is started, which closes
                // the QuadeLin screen.
                activity.finish()
            } else {
                (presenter.view as QuadeLinActivity).showErrorDialog()
            }
        }

    }

/*
 * Names this callback reads under other names: the location's phone and photos, the presentation
 * factory's amenities mapper (RouteMapper maps amenities) and the amenity fields, and the
 * view-model mappers of the office and point-of-interest detail screens.
 */
private val QuadeLinApplicationModel.phoneNumber get() = phone
/**
 * imageUrls only renames photoUrls, like phoneNumber above, so a null list stays null until the
 * callers replace it with an empty list.
 */
private val QuadeLinApplicationModel.imageUrls get() = photoUrls
private val PlacePresentationFactory.amenitiesMapper: RouteMapper get() = openingHoursMapper
/**
 * Amenity mapping delegates to RouteMapper.map, which is reached through the openingHoursMapper
 * getter above.
 */
private fun RouteMapper.toPresentation(amenities: AmenitiesModel) = map(amenities)
private val AmenitiesPresentationModel.description get() = body
private val AmenitiesPresentationModel.items get() = amenities
/**
 * The amenity aliases are: name is title, description is body, category is iconColor and value is
 * imageUrl. The hotel branch passes them in that order.
 */
private val AmenitiesPresentationModel.Amenity.name get() = title
private val AmenitiesPresentationModel.Amenity.description get() = body
private val AmenitiesPresentationModel.Amenity.category get() = iconColor
private val AmenitiesPresentationModel.Amenity.value get() = imageUrl

/** Coordinate and address view-model mappers of a detail screen (both stateless). */
private class DetailViewModelMappers {
    /**
     * Each DetailViewModelMappers object creates its own mapper instances, so the office and
     * point-of-interest screens share none.
     */
    val coordinateMapper = CoordinateMapper()
    val addressMapper = AddressMapper()
}

/**
 * Both getters return a new instance on each read, so callers keep one in a local rather than
 * reading the getter repeatedly.
 */
private val QuadeLinActivity.officeMapper get() = DetailViewModelMappers()
private val QuadeLinActivity.poiMapper get() = DetailViewModelMappers()
