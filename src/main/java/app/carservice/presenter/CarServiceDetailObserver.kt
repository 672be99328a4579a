/*
 * Fills the car service detail screen from one loaded trip item. The presenter supplies the view
 * and the mapper bundle. On success, a car service item has its coordinates and optional addresses
 * mapped to presentation form, loading is hidden, and the pickup, drop-off and notes blocks are
 * filled in that order. A null field leaves its view untouched, so this observer sets text and
 * makes views visible but never clears or hides anything.
 */
package app.carservice.presenter

import android.view.View
import app.contact.ActionClickListener
import app.icons.DateFormats
import logging.Logger
import app.navigation3.NavigationClickListener
import io.reactivex.observers.DisposableSingleObserver
import app.timeline4.TimelineEvent
import app.trip.items.TripItem
import app.trip.items.TripItemCarServiceModel
import app.util.StringUtils
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity

internal class CarServiceDetailObserver(
    private val presenter: CarServicePresenterImpl
) : DisposableSingleObserver<TripItem>() {

    /**
     * Lookup failures are logged, and the activity is then put back into its loading state.
     */
    override fun onError(e: Throwable) {
        Logger.error(e)
        (presenter.view as CarServiceDetailActivity).showLoading()
    }

    override fun onSuccess(tripItem: TripItem) {
        // Only a TripItemCarServiceModel fills the screen; any other trip item type takes the else
        // branch and leaves every field unset.
        when (tripItem) {
            is TripItemCarServiceModel -> {
                // The coordinate and address mappers come from presenter.mapper. Addresses are
                // mapped only when present, so pickUpAddr and dropOffAddr may be null below.
                val model = presenter.mapper
                // Each cast here and in onError requires that the presenter's view be a
                // CarServiceDetailActivity.
                val view = presenter.view as CarServiceDetailActivity

                val startCoordinate =
                    model.coordinateMapper.toPresentation(tripItem.startCoordinate)
                val endCoordinate =
                    model.coordinateMapper.toPresentation(tripItem.endCoordinate)
                val pickUpAddr =
                    tripItem.pickUpAddress?.let {
                        model.addressMapper.toPresentation(it)
                    }
                val dropOffAddr =
                    tripItem.dropOffAddress?.let {
                        model.addressMapper.toPresentation(it)
                    }
                val startDateTime =
                    tripItem.startDateTime
                val endDateTime =
                    tripItem.endDateTime
                val rentalCompany =
                    tripItem.carrierName


                // Loading is hidden as soon as the item is known to be a car service, before any
                // field is written.
                view.hideLoading()

                view.binding.footerLabel.text = rentalCompany

                // The title shows the pickup city; without a pickup address or city, the title
                // keeps its previous text.
                pickUpAddr?.city
                    ?.let {
                        view.binding.titleLabel.text = it
                    }

                tripItem.bookingReference
                    ?.let {
                        view.binding.eighthBlock.setFirstText(it)
                    }

                tripItem.carInformation
                    ?.let {
                        view.binding.firstBlock.setFirstText(it)
                    }

                // start

                DateFormats.formatTime(view, startDateTime.toLocalDateTime())
                    .let {
                        // Start and end date-times are non-null on the model and are converted to
                        // local date-time before formatting, so time and date-time land in
                        // separate blocks.
                        view.binding.ninthBlock.setFirstText(it)
                    }

                DateFormats.formatDateTime(view, startDateTime.toLocalDateTime())
                    .let {
                        view.binding.sixthBlock.setFirstText(it)
                    }

                StringUtils.joinNotNullWithoutDuplicates(
                    pickUpAddr?.addressLine1,
                    pickUpAddr?.postalCode,
                    pickUpAddr?.city,
                    pickUpAddr?.country
                )
                    .let {
                        // The joined text is used only when the address line is present. For
                        // example, with a null addressLine1 but a postal code and city, the join
                        // result is dropped and seventhBlock is not set.
                        if (pickUpAddr?.addressLine1.isNullOrEmpty())
                            null
                        else
                            it
                    }
                    ?.let {
                        view.binding.seventhBlock.setFirstText(it)
                    }

                (tripItem.pickUpAirportName
                    ?: pickUpAddr?.addressLine1)
                    ?.let {
                        // Reached only when the airport name or, failing that, the pickup address
                        // line is non-null; that text goes to the navigation listener with the
                        // start coordinate and start time.
                        view.binding.pickupTransportButton.visibility = View.VISIBLE
                        view.eventTracker.track(TimelineEvent.BookEvent.Scroll)
                        view.binding.pickupTransportButton.setOnClickListener(
                            NavigationClickListener(
                                view,
                                it,
                                startCoordinate,
                                startDateTime, 0
                            )
                        )
                    }

                tripItem.contactPhoneNumber
                    ?.let {
                        // The call button is made visible and wired only when a contact phone
                        // number exists; otherwise it keeps its existing visibility.
                        view.binding.pickupCallButton.visibility = View.VISIBLE
                        view.eventTracker.track(TimelineEvent.BookEvent.Back)

                        view.binding.pickupCallButton.setOnClickListener(
                            ActionClickListener(
                                contactUsNumber = it,
                                activity = view
                            )
                        )
                    }

                // end

                DateFormats.formatTime(view, endDateTime.toLocalDateTime())
                    .let {
                        view.binding.fourthBlock.setFirstText(it)
                    }

                DateFormats.formatDateTime(view, endDateTime.toLocalDateTime())
                    .let {
                        view.binding.secondBlock.setFirstText(it)
                    }

                StringUtils.joinNotNullWithoutDuplicates(
                    dropOffAddr?.addressLine1,
                    dropOffAddr?.postalCode,
                    dropOffAddr?.city,
                    dropOffAddr?.country
                )
                    .let {
                        // Same rule as pickup: without a drop-off address line, the joined
                        // drop-off text is discarded and thirdBlock is not set.
                        if (dropOffAddr?.addressLine1.isNullOrEmpty())
                            null
                        else
                            it
                    }
                    ?.let {
                        view.binding.thirdBlock.setFirstText(it)
                    }

                // notes

                tripItem.summary?.let {
                    // The notes container is shown only when a summary exists; it is never hidden
                    // here, so otherwise it keeps whatever visibility it already had.
                    view.binding.notesContainer.visibility = View.VISIBLE
                    view.binding.fifthBlock.setFirstText(it)
                }
            }
            else -> {
                println("CarServiceModelMapper: type is not a carrental")
                (presenter.view as CarServiceDetailActivity).showLoading()
            }
        }
    }
}
