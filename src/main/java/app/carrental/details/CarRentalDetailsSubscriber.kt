/*
 * Receives one trip item from a single-value Rx stream and fills the car rental detail screen from
 * it. onSuccess maps the item's pickup and dropoff coordinates, airports, addresses and carbon
 * data through the presenter's mapper. It then picks which side to emphasise from the optional
 * date and writes text, visibility and click listeners into the activity's binding, firing tracker
 * events at fixed points along the way. The presenter's view must be the CarRentalDetailActivity;
 * any other item type closes it, and onError logs and asks the view to show progress.
 */
package app.carrental.details

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.IconAdapter
import app.clicklisteners.ActionClickListener
import app.clicklisteners.AddTransferClickListener
import app.clicklisteners.AddTransferFromRentalClickListener
import app.clicklisteners.CarbonFootprintToggleListener
import app.clicklisteners.ExpandableClickListener
import app.clicklisteners.MembershipLabelFormatter
import app.clicklisteners.OpenSyneTorListener
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.dates.asDateTime
import app.dates.asTime
import app.extensions.boldSubstrings
import app.extensions.setOnSafeClickListener
import formatting.AddressFormatter
import app.isos.ActivityClickListener
import logging.Logger
import app.multiselect.MultiSelectionToggleViewModel
import app.stay.StayPosition
import app.util2.DensityUtils
import app.timeline4.TimelineEvent
import app.trip.carrental.CarSpecification
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItem
import app.ui.icontitle.IconTitle
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import io.reactivex.observers.DisposableSingleObserver

/**
 * When date is given it must fall on the rental's pickup or dropoff day, otherwise onSuccess
 * throws from its require check before anything after it is bound.
 */
class CarRentalDetailsSubscriber(
    private val presenter: CarRentalDetailsPresenter,
    private val date: Int?
) : DisposableSingleObserver<TripItemModel>() {

    override fun onSuccess(tripItem: TripItemModel) {
        if (tripItem is TripItemCarRentalModel) {
            // Coordinates are always mapped, airports and carbon data only when present, and
            // addresses through the OrNull mapper, so the later fallbacks test each of these for
            // null.
            val pickupCoordinatePresentation = presenter.mapper.coordinateMapper.toPresentation(
                tripItem.startCoordinate
            )
            val pickupLocationPresentation =
                tripItem.pickupAirport?.let { presenter.mapper.airportMapper.map(it) }
            val pickupAddressPresentation =
                presenter.mapper.addressMapper.toPresentationOrNull(tripItem.pickupAddress)
            val dropoffCoordinatePresentation = presenter.mapper.coordinateMapper.toPresentation(
                tripItem.endCoordinate
            )
            val dropoffLocationPresentation =
                tripItem.dropoffAirport?.let { presenter.mapper.airportMapper.map(it) }
            val dropoffAddressPresentation =
                presenter.mapper.addressMapper.toPresentationOrNull(
                    tripItem.dropoffAddress
                )
            val carbon = tripItem.carbonEmission?.let { presenter.mapper.carbonEmissionMapper.map(it) }
            val startDateTime = tripItem.startDateTime
            val endDateTime = tripItem.endDateTime
            val pickupVendorName = tripItem.vendorName
            val dropoffVendorName = tripItem.dropOffVendorName
            val memberships = tripItem.loyaltyProgramMemberships
            // The date is passed as a yyyyMMdd number
            val dateTime = date?.let {
                // Parses the decimal text of the number and takes the start of that day in the
                // default time zone; the result is only ever compared by day below.
                DateTimeFormat.forPattern("yyyyMMdd")
                    .parseLocalDate(it.toString())
                    .toDateTimeAtStartOfDay()
            }
            // The cast throws ClassCastException if the presenter's view is another
            // CarRentalDetailsView; progress is hidden before any field is filled.
            val activity = presenter.view as CarRentalDetailActivity
            activity.hideProgress()
            activity.binding.run {
                // The return transfer label falls back from the dropoff airport name to the
                // dropoff address name, then to "-".
                val roomTypePresentation = dropoffLocationPresentation?.name
                val templateAddressModel = dropoffAddressPresentation?.name
                // isNullOrBlank also skips names made only of spaces, so an airport name of " "
                // with an address name set yields the address name.
                val roomNumberPresentation = if (!roomTypePresentation.isNullOrBlank()) {
                    roomTypePresentation
                } else if (!templateAddressModel.isNullOrBlank()) {
                    templateAddressModel
                } else {
                    "-"
                }
                // Without a date the pickup side is shown
                val position = if (dateTime != null) {
                    // require throws IllegalArgumentException when the date matches neither end of
                    // the rental, which stops the rest of the screen from being bound.
                    require(
                        DensityUtils
                            .isSameDay(endDateTime, dateTime) || DensityUtils
                            .isSameDay(startDateTime, dateTime)
                    ) {
                        "params.date should be either on pickup or on dropoff date"
                    }
                    // The pickup day is checked first, so a rental picked up and returned on the
                    // same day shows the pickup side (InsideCheckout); only a date matching just
                    // the end day gives InsideStay.
                    if (DensityUtils.isSameDay(startDateTime, dateTime)) {
                        StayPosition.Inside.InsideCheckout
                    } else if (DensityUtils.isSameDay(endDateTime, dateTime)) {
                        StayPosition.Inside.InsideStay
                    } else {
                        error("TripItemCarRentalState should be either pickup or dropoff")
                    }
                } else {
                    StayPosition.Inside.InsideCheckout
                }
                // The footer shows the pickup vendor on the pickup side and the dropoff vendor
                // otherwise.
                footerLabel
                    .setText(
                        if (position == StayPosition.Inside.InsideCheckout) {
                            pickupVendorName
                        } else {
                            dropoffVendorName
                        }
                    )
                // Confirmation number and booking reference are set only when present; a null
                // leaves the view's current text unchanged.
                tripItem.confirmationNumber?.let {
                    confirmationNumberView.setFirstText(it)
                }
                tripItem.bookingReference?.let {
                    bookingReferenceView.setFirstText(it)
                }
                // The whole specification block is skipped when carType is null, leaving
                // specificationsContainer's visibility unchanged.
                tripItem.carType?.let {
                    val transmissionPresentation = it.transmission
                    // This code only ever turns the transmission and fuel blocks visible; a
                    // missing value leaves their visibility as it was.
                    if (transmissionPresentation != null) {
                        thirdTextBlock.visibility = View.VISIBLE
                        thirdTextBlock.setFirstText(
                            activity.carSpecificationFormatter.mapTransmission(transmissionPresentation)
                        )
                    }
                    val fuelTypePresentation = it.fuel
                    if (fuelTypePresentation != null) {
                        lastTextBlock.visibility = View.VISIBLE
                        lastTextBlock.setFirstText(
                            activity.carSpecificationFormatter.mapFuelType(fuelTypePresentation)
                        )
                    }
                    val seatsPresentation = it.seats
                    // Null seats give no icon, but Unspecified still yields an entry with the
                    // unknown-seats icon, whereas Unknown doors and Unspecified luggage below are
                    // dropped entirely.
                    val spec: IconTitle? = when {
                        seatsPresentation == null -> null
                        seatsPresentation == CarSpecification.Seats.Unspecified -> IconTitle
                            .IconResTitle(
                                R.drawable.ic_car_seats_unknown,
                                activity.carSpecificationFormatter.mapSeats(seatsPresentation)
                            )

                        else -> IconTitle.IconResTitle(
                            R.drawable.ic_car_seats,
                            activity.carSpecificationFormatter.mapSeats(seatsPresentation)
                        )
                    }
                    val doorsPresentation = it.doors
                    val doors: IconTitle? = if (doorsPresentation == null
                        || doorsPresentation == CarSpecification.Doors.Unknown
                    ) {
                        null
                    } else {
                        IconTitle.IconResTitle(
                            R.drawable.ic_car_doors,
                            activity.carSpecificationFormatter.mapDoors(doorsPresentation)
                        )
                    }
                    val milage = it.mileage?.let { mileage ->
                        IconTitle.IconResTitle(
                            R.drawable.ic_car_mileage,
                            activity.carSpecificationFormatter.mapMilage(mileage)
                        )
                    }
                    val luggagePresentation = it.luggage
                    val luggage: IconTitle? = if (luggagePresentation == null
                        || luggagePresentation
                            == CarSpecification.Luggage.Unspecified
                    ) {
                        null
                    } else {
                        IconTitle.IconResTitle(
                            R.drawable.ic_car_luggage,
                            activity.carSpecificationFormatter.mapLuggage(luggagePresentation)
                        )
                    }
                    // listOfNotNull keeps the order seats, doors, mileage, luggage. For example, a
                    // car with only seats and mileage known shows two icons and a visible
                    // container, while four nulls hide the container.
                    val specs = listOfNotNull(spec, doors, milage, luggage)
                    specificationsContainer.visibility = if (specs.isNotEmpty()) View.VISIBLE else View.GONE
                    specificationsRecyclerView.run {
                        // A fresh horizontal, non-reversed layout manager and a new adapter are
                        // set on every call.
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = IconAdapter(activity, specs)
                    }
                }
                val pickUp: LocalDateTime = startDateTime.toLocalDateTime()
                val pickupDateTime: String = asTime(activity, pickUp)
                pickupTimeView.setFirstText(pickupDateTime)
                pickupDateView.setFirstText(asDateTime(activity, pickUp))
                // The airport name wins over the address. An address is used only when its first
                // line is non-empty, formatted with postal code, city and country; otherwise the
                // name is null and the pickup location view is left untouched.
                val pickupLocationName = if (pickupLocationPresentation != null) {
                    pickupLocationPresentation.name
                } else if (pickupAddressPresentation != null) {
                    val addressLine = pickupAddressPresentation.addressLine1
                    if (!addressLine.isNullOrEmpty()) {
                        AddressFormatter.format(
                            addressLine,
                            pickupAddressPresentation.postalCode,
                            pickupAddressPresentation.city,
                            pickupAddressPresentation.country
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                pickupLocationName?.let { name ->
                    pickupLocationView.setFirstText(name)
                }
                // The pickup transfer and map buttons are made visible even when no location name
                // was found.
                pickupTransportButton.visibility = View.VISIBLE
                // Tracker events fire in a fixed sequence as sections are bound: Unpinned here,
                // then Collapsed, Reordered when the feature is on, then Scrolled and Loaded, and
                // finally four item events when carbon data is shown.
                activity.tracker.trackAttachment(TimelineEvent.Attachment.Unpinned)
                // The pickup transfer uses the pickup name shown above (or "-") together with the
                // pickup coordinate and the start time.
                pickupTransportButton
                    .setOnClickListener(
                        AddTransferClickListener(
                            activity = activity,
                            location = pickupLocationName ?: "-",
                            coordinate = pickupCoordinatePresentation,
                            date = startDateTime
                        )
                    )
                pickupMapButton.visibility = View.VISIBLE
                pickupMapButton
                    .setOnClickListener(
                        ActionClickListener(
                            activity = activity,
                            coordinate = pickupCoordinatePresentation
                        )
                    )
                activity.tracker.trackAttachment(TimelineEvent.Attachment.Collapsed)
                // The return side repeats the pickup steps using the end time and the dropoff
                // data.
                val dropOff: LocalDateTime = endDateTime.toLocalDateTime()
                val dropoffDateTime: String = asTime(activity, dropOff)
                returnTimeView.setFirstText(dropoffDateTime)
                returnDateView.setFirstText(asDateTime(activity, dropOff))
                // Same fallback as pickup, but this formatted name is only displayed. The return
                // transfer button receives roomNumberPresentation, which uses the unformatted
                // address name, so the two labels can differ for the same address.
                val dropoffLocationName = if (dropoffLocationPresentation != null) {
                    dropoffLocationPresentation.name
                } else if (dropoffAddressPresentation != null) {
                    val addressLine = dropoffAddressPresentation.addressLine1
                    if (!addressLine.isNullOrEmpty()) {
                        AddressFormatter.format(
                            addressLine,
                            dropoffAddressPresentation.postalCode,
                            dropoffAddressPresentation.city,
                            dropoffAddressPresentation.country
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                dropoffLocationName?.let { name ->
                    returnLocationView.setFirstText(name)
                }
                // The configuration is read on each call. With the feature off the memberships
                // container is hidden and the button gets no listener here.
                if (activity.appConfiguration.get().features.syneTor.enabled) {
                    activity.tracker.trackAttachment(TimelineEvent.Attachment.Reordered)
                    syneTorButton
                        .setOnSafeClickListener(
                            listener = OpenSyneTorListener(
                                activity = activity
                            )
                        )
                    // An empty membership list sets null text while the container is still shown;
                    // otherwise each membership becomes one formatted line, so two memberships
                    // give two lines.
                    loyaltyProgramMembershipsView.setFirstText(
                        if (memberships.isEmpty()) {
                            null
                        } else {
                            memberships.joinToString(
                                separator = "\n",
                                transform = MembershipLabelFormatter.formatter
                            )
                        }
                    )
                    loyaltyProgramMembershipsContainer.visibility = View.VISIBLE
                } else {
                    loyaltyProgramMembershipsContainer.visibility = View.GONE
                }
                returnTransportButton.visibility = View.VISIBLE
                // The return transfer pairs the dropoff label with the dropoff coordinate and the
                // end time.
                returnTransportButton
                    .setOnClickListener(
                        AddTransferFromRentalClickListener(
                            activity = activity,
                            location = roomNumberPresentation,
                            coordinate = dropoffCoordinatePresentation,
                            date = endDateTime
                        )
                    )
                activity.tracker.trackAttachment(TimelineEvent.Attachment.Scrolled)
                returnMapButton.visibility = View.VISIBLE
                // The return map button uses a different listener class from the pickup map button
                // and passes the dropoff coordinate.
                returnMapButton
                    .setOnClickListener(
                        ExpandableClickListener(
                            activity = activity,
                            coordinate2 = dropoffCoordinatePresentation
                        )
                    )
                activity.tracker.trackAttachment(TimelineEvent.Attachment.Loaded)
                // The carbon card is made visible only when both emission data and a timeline item
                // id exist; otherwise its visibility is left unchanged.
                if (carbon != null) {
                    val timelineItemId = tripItem.timelineItemId
                    if (timelineItemId != null) {
                        carbonEmissionCard.visibility = View.VISIBLE
                        val viewTypePresentation =
                            activity.appConfiguration.get().features.carbonEmission.type
                        // Each toggle starts selected only if the configured emission type matches
                        // it, so at most one of the three is preselected and any other type
                        // preselects none.
                        val value = viewTypePresentation == CarbonEmissionType.HomesPowered
                        val m1 = MultiSelectionToggleViewModel(
                            R.drawable.rm_icon_home_powered, R.string.HomesPowered, 1, 3, value
                        )
                        val value2 = viewTypePresentation == CarbonEmissionType.TreesPlanted
                        val m2 = MultiSelectionToggleViewModel(
                            R.drawable.rm_icon_trees_planted, R.string.TreesPlanted, 2, 3, value2
                        )
                        val value3 = viewTypePresentation == CarbonEmissionType.PlasticBags
                        val m3 = MultiSelectionToggleViewModel(
                            R.drawable.rm_icon_plastic_bags, R.string.PlasticBags, 3, 3, value3
                        )
                        toggle.setToggleButtons(listOf(m1, m2, m3))
                        // The listener receives all three toggle models, with homes powered as the
                        // default, plus each metric's value and the timeline id.
                        toggle.setOnClickListener(
                            CarbonFootprintToggleListener(
                                defaultAction = m1,
                                activity = activity,
                                itemTimelineId = timelineItemId,
                                defaultHomesPoweredItem = carbon.homesPowered,
                                defaultTreesItem = carbon.trees,
                                defaultPlasticItem = carbon.plastic,
                                defaultTreesAction = m2,
                                defaultPlasticAction = m3
                            )
                        )
                        // The footprint is first drawn in the configured type, with all three
                        // values passed.
                        activity.carbonEmissionHelper.bindCarbonFootprint(
                            contentView = carbonFootprintContainer,
                            viewType = viewTypePresentation,
                            homesPowered = carbon.homesPowered,
                            trees = carbon.trees,
                            plastic = carbon.plastic
                        )
                        // The tonnes text is formatted first so the same string can be embedded in
                        // the header and then bolded within it.
                        val tonnes = activity.getString(R.string.tCO2, carbon.tonnes)
                        headerLabel.text = activity.getString(R.string.RentalCarEmissionOnAverage, tonnes)
                            .boldSubstrings(tonnes)
                        firstImageButton.setOnClickListener(
                            ActivityClickListener(
                                activity = activity
                            )
                        )
                        // These four events carry the timeline item id and fire only on the carbon
                        // path.
                        activity.tracker.trackAttachment(TimelineEvent.Attachment.ItemDeleted(timelineItemId))
                        activity.tracker.trackAttachment(TimelineEvent.Attachment.ItemRenamed(timelineItemId))
                        activity.tracker.trackAttachment(TimelineEvent.Attachment.ItemRemoved(timelineItemId))
                        activity.tracker.trackAttachment(TimelineEvent.Attachment.ItemOpened(timelineItemId))
                    }
                }
            }
        } else {
            // Any item that is not a car rental is logged and the screen is closed without
            // binding.
            Logger.logError("CarRentalDetailsPresenter: TripItemModel is not a TripItemCarRentalModel")
            (presenter.view as CarRentalDetailActivity).finish()
        }
    }

    override fun onError(e: Throwable) {
        // The exception message may be null, in which case the log shows the prefix followed by
        // the text null.
        Logger.logError("CarRentalDetailsPresenter: " + e.message)
        (presenter.view as CarRentalDetailActivity).showProgress()
    }
}
