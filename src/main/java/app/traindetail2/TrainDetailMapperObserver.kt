/*
 * Receives the trip item loaded for the train detail screen and either fills that screen's views
 * from it or shows an error. On success it maps coordinates and addresses through the presenter's
 * mappers. It then sets the title, the optional detail fields, the departure and arrival
 * schedules, the addresses and the action buttons, tracking an analytics event for each button it
 * shows. Optional fields that are null leave their views untouched. It relies on the presenter's
 * view being a TrainDetailActivity and casts to it directly.
 */
package app.traindetail2

import formatting.AddressFormatter.format as formatAddress
import app.traindetail2.TrainAnalyticsEvents
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import app.icons.DateFormats.formatDateTime
import app.icons.DateFormats.formatTime
import app.icons.DurationFormatter
import logging.Logger
import observers.BaseSingleObserver
import org.joda.time.Period
import parsing.TextParser
import app.trip.items.TripItem
import app.trip.items.TripItemTrainModel
import app.di.DimenUtils

/**
 * Keeps only the presenter, which gives it both the view and trainModelMapper.
 */
class TrainDetailMapperObserver internal constructor(val presenter: TrainDetailPresenterImpl) :
    BaseSingleObserver<TripItem>() {

    /**
     * A failed load is logged and turned into the screen's error state.
     */
    override fun onError(e: Throwable) {
        Logger.error(e)
        (presenter.view as TrainDetailActivity).showError()
    }

    override fun onSuccess(trainDetailModel: TripItem) {
        // Any other TripItem subtype goes to the else branch and shows the error state.
        if (trainDetailModel is TripItemTrainModel) {
            val trainModelMapper = presenter.trainModelMapper
            val startCoordinate = trainModelMapper.coordinateMapper.mapToPresentation(trainDetailModel.startCoordinate)
            val endCoordinate = trainModelMapper.coordinateMapper.mapToPresentation(trainDetailModel.endCoordinate)
            // Both addresses are optional, and a null address stays null without mapping. A null
            // departure address later skips the city, shows "-" as the address text and keeps the
            // taxi button unset.
            val departureAddress = trainDetailModel.departureAddress?.let { trainModelMapper.addressMapper.mapToPresentation(it) }
            val arrivalAddress = trainDetailModel.arrivalAddress?.let { trainModelMapper.addressMapper.mapToPresentation(it) }
            val view = presenter.view as TrainDetailActivity
            view.hideProgress()
            val arrivalStationCode = trainDetailModel.arrivalStationCode
            // Example: arrivalStationName "Central" with code "CEN" yields the TrainTo string, a
            // space, then "Central (CEN)". Without a code, the parenthesised part is left out.
            val to = if (arrivalStationCode == null) {
                view.getString(R.string.TrainTo) + " " + trainDetailModel.arrivalStationName
            } else {
                view.getString(R.string.TrainTo) + " " + trainDetailModel.arrivalStationName + " (" + arrivalStationCode + ")"
            }
            view.binding.labelView.text = to
            if (departureAddress != null) {
                val city = departureAddress.city
                if (city != null) {
                    view.binding.departureCityView.setFirstText(city)
                }
            }
            val durationPeriod = Period(trainDetailModel.duration)
            // The formatter's result is asserted non-null with !!, so a null result throws a
            // NullPointerException inside onSuccess.
            val duration = DurationFormatter.format(durationPeriod)!!
            view.binding.durationView.setFirstText(duration)
            val number = trainDetailModel.number
            if (number != null) {
                view.binding.trainNumberView.setFirstText(number)
            }
            val carrierName = trainDetailModel.carrierName
            if (carrierName != null) {
                view.binding.carrierView.setFirstText(carrierName)
            }
            val trainType = trainDetailModel.trainType
            if (trainType != null) {
                view.binding.trainTypeView.setFirstText(trainType)
            }
            val numberOfStops = trainDetailModel.numberOfStops
            if (numberOfStops != null) {
                view.binding.stopsView.setFirstText(numberOfStops.toInt().toString())
            }
            val coachNumber = trainDetailModel.coachNumber
            if (coachNumber != null) {
                view.binding.coachView.setFirstText(coachNumber)
            }
            val seatNumber = trainDetailModel.seatNumber
            if (seatNumber != null) {
                view.binding.seatView.setFirstText(seatNumber)
            }
            val classOfService = trainDetailModel.classOfService
            if (classOfService != null) {
                // When parseIntOrNull returns a number, the class text is replaced by
                // DimenUtils.classOfServiceName for that number. Otherwise the original string is
                // shown unchanged.
                val classInt = TextParser.parseIntOrNull(classOfService)
                var classOfServiceFinal = classOfService
                if (classInt != null) {
                    classOfServiceFinal = DimenUtils.classOfServiceName(classInt.toInt())
                }
                view.binding.classView.setFirstText(classOfServiceFinal)
            }
            val summary = trainDetailModel.summary
            if (summary != null) {
                view.binding.summaryView.setFirstText(summary)
            }
            val bookingReference = trainDetailModel.bookingReference
            if (bookingReference != null) {
                // Either this booking reference or the reference below makes the shared booking
                // container visible. Nothing here hides it, so it keeps its layout visibility when
                // both are absent.
                view.binding.bookingContainer.visibility = View.VISIBLE
                view.binding.bookingReferenceView.setFirstText(bookingReference)
            }
            val reference = trainDetailModel.reference
            val confirmationNumber = trainDetailModel.confirmationNumber
            // An empty or null reference falls back to confirmationNumber. For example, reference
            // "" with confirmation "ABC123" shows "ABC123". A non-empty reference always wins.
            val referenceToDisplay = if (reference.isNullOrEmpty()) {
                confirmationNumber
            } else reference
            if (referenceToDisplay != null) {
                view.binding.bookingContainer.visibility = View.VISIBLE
                view.binding.referenceView.setFirstText(referenceToDisplay)
            }
            // Date and time are both derived from the same local date-time and placed in the
            // view's first and second text slots.
            val startDateTime = trainDetailModel.startDateTime.toLocalDateTime()
            val departureDate = formatDateTime(view, startDateTime)
            val departureTime = formatTime(view, startDateTime)
            view.binding.departureScheduledView.setFirstText(departureDate)
            view.binding.departureScheduledView.setSecondText(departureTime)
            // The address text defaults to "-" when there is no departure address, and this var is
            // reused for the arrival address below.
            var address: String? = "-"
            if (departureAddress != null) {
                address = formatAddress(departureAddress.street,
                    departureAddress.postalCode,
                    departureAddress.city,
                    departureAddress.country)
            }
            view.binding.departureAddressView.setFirstText(address)
            view.binding.departureTransportButton.visibility = View.VISIBLE
            view.eventTracker.track(TrainAnalyticsEvents.TrainDetail.DepartureTransportShown)
            view.binding.departureTransportButton.setOnClickListener {
                // Receives the station name, the mapped start coordinate and the unconverted
                // startDateTime.
                view.openTransportOptions(trainDetailModel.departureStationName, startCoordinate, trainDetailModel.startDateTime)
            }
            view.binding.departureExploreButton.setOnClickListener {
                view.openExplore(startCoordinate)
            }
            view.binding.departureExploreButton.visibility = View.VISIBLE
            view.eventTracker.track(TrainAnalyticsEvents.TrainDetail.DepartureExploreShown)
            // The taxi button is made visible, wired and tracked only when a departure address
            // exists.
            val departureAddressPresentationModel = departureAddress
            if (departureAddressPresentationModel != null) {
                view.binding.departureTaxiButton.visibility = View.VISIBLE
                view.binding.departureTaxiButton.setOnClickListener {
                    view.openTaxi(trainDetailModel.departureStationName, startCoordinate, departureAddressPresentationModel)
                }
                view.eventTracker.track(TrainAnalyticsEvents.TrainDetail.DepartureTaxiShown)
            }
            val endDateTime = trainDetailModel.endDateTime.toLocalDateTime()
            val arrivalDate = formatDateTime(view, endDateTime)
            val arrivalTime = formatTime(view, endDateTime)
            view.binding.arrivalScheduledView.setFirstText(arrivalDate)
            view.binding.arrivalScheduledView.setSecondText(arrivalTime)
            // Reset so that a missing arrival address shows "-" instead of the departure text.
            address = "-"
            if (arrivalAddress != null) {
                address = formatAddress(arrivalAddress.street,
                    arrivalAddress.postalCode,
                    arrivalAddress.city,
                    arrivalAddress.country)
            }
            view.binding.arrivalAddressView.setFirstText(address)
            // The arrival side gets only an explore button; no transport or taxi button is set up
            // for it.
            view.binding.arrivalExploreButton.visibility = View.VISIBLE
            view.eventTracker.track(TrainAnalyticsEvents.TrainDetail.ArrivalExploreShown)
            view.binding.arrivalExploreButton.setOnClickListener {
                view.openExplore(endCoordinate)
            }
        } else {
            // Non-train items end in the same error state as a failed load.
            println("trainModelMapper: type is not a carrental")
            (presenter.view as TrainDetailActivity).showError()
        }
    }

}
