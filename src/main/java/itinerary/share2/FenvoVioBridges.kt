package itinerary.share2

import app.binding.ActivityFenvoVioBinding
import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemTrainModel
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import org.joda.time.DateTime
import sharing.ShareableTripItemViewModel

/*
 * The trip item, screen and presenter members under the names the share-itinerary presenter and
 * screen use for them.
 */

/** The presenter registers itself on its screen when it is created. */
internal var FenvoVioPresenterProvider.presenter: FenvoVioPresenter
    get() = (this as FenvoVioActivity).fenvoVioPresenter
    set(value) { (this as FenvoVioActivity).fenvoVioPresenter = value }

internal fun FenvoVioActivity.viewBinding() = binding as ActivityFenvoVioBinding

internal val TripItem.id get() = tripItemId
internal val TripItemFlightModel.destination get() = arrivalAirport
internal val TripItemTrainModel.arrivalStation get() = arrivalStationName
internal val TripItemCarServiceModel.companyName get() = carrierName
internal val TripItemCarRentalModel.companyName get() = vendorName

/** A shareable row under the argument name the presenter passes for its action label. */
internal fun ShareableTripItemViewModel(
    tripItemId: String, type: ShareableTripItemViewModel.TripItemType, endpoint: String?,
    name: String, date: DateTime
) = ShareableTripItemViewModel(tripItemId, type, endpoint, name, date)
