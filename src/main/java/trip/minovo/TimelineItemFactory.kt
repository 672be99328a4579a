/*
 * Builds the timeline entries shown for one booked flight at a given moment. createTimelineItems
 * reads a Params snapshot and checks feature switches in AppSettings. A cancelled flight yields a
 * single flight item. Otherwise the list holds repository minovo entries mapped through
 * ActionableItemMapper, plus check-in, reminder, country and check-in window items when their
 * conditions hold. The reminder check loads the last known trip items and looks at the booked
 * flights of the same booking, sorted by the two selector objects. Generated items carry an
 * ItemOrigin context tied to tripItemId, while minovo items carry their own timeline id and
 * campaign.
 */
package trip.minovo

import actionable.ActionableItemMapper
import app.model.CoordinateApplicationModel
import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import com.ixsatix.travel.enterprise.repository.country.CountryRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import config.AppConfigProvider
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem
import org.joda.time.DateTime
import settings2.AppSettings
import javax.inject.Inject

/**
 * Keeps no state of its own between calls, so each call works only from its Params and whatever
 * the repositories and settings return at that moment.
 */
@Suppress("LongParameterList", "CyclomaticComplexMethod")
class TimelineItemFactory @Inject constructor(
    private val appConfiguration: AppConfigProvider,
    private val tripsRepository: TripsRepository,
    private val countryRepository: CountryRepository,
    private val minovoRepository: TripItemMinovoRepository,
    private val itemConverter: ActionableItemMapper,
    private val resourcesProvider: AppSettings
) {

    /**
     * Order of the result: repository minovo, check-in, reminder, country, then check-in
     * window. The repository calls block the calling thread through blockingGet.
     */
    internal fun createTimelineItems(params: Params): List<TimelineItem> {
        // dateTime is the moment being evaluated, and every window check below compares it with
        // startDate or with an airline check-in window.
        val dateTime = params.date
        val startDate = params.startDate
        val tripItemId = params.tripItemId

        // Both the setting and params.isCancelled must be true; with the setting off, a cancelled
        // flight falls through and gets the normal list.
        val showCanceledFlight = resourcesProvider.isCancelledFlightItemEnabled() && params.isCancelled

        // The bounds of inCheckIn are strict: with startDate at 12:00, dateTime 04:00 or 12:00
        // gives false, while 04:01 or 11:59 gives true.
        val showCheckIn = resourcesProvider.isFeatureSubscriptionEnabled()

        // The check-in actionable is shown during the 8 hours before the start date
        val inCheckIn =
            showCheckIn && dateTime.isAfter(startDate.minusHours(8)) && dateTime.isBefore(startDate)

        // The early return skips every repository call, so a cancelled flight never gets minovo,
        // check-in, reminder, country or window items.
        if (showCanceledFlight) {
            return listOf(
                TimelineItem.FlightItem(
                    airlineCode = params.airlineCode,
                    flightNumber = params.flightNumber,
                    originAirportCode = params.departureAirportCode,
                    destinationAirportCode = params.arrivalAirportCode,
                    originDateTime = params.departureDateTime,
                    destinationDateTime = params.arrivalDateTime,
                    actionableContext = ActionableContext(
                        type = ActionableType.ItemOrigin,
                        timelineItemId = tripItemId
                    )
                )
            )
        }

        val airlineName = params.marketingAirlineName
        val flightNumber = params.flightNumber
        val flightReference = params.flightReference
        val eTicketNumber = params.eTicketNumber
        val bookingReference = params.bookingReference
        val marketingCheckInOpen = params.marketingCheckInWindowOpen
        val marketingCheckInClose = params.marketingCheckInWindowClose
        val marketingCheckInUrl = params.marketingCheckInUrl

        // Computed here but appended only at the very end, after any country item.
        var checkInWindowItem: TimelineItem.CheckInWindowItem? = null
        if (resourcesProvider.isCheckInWindowItemEnabled()) {
            // Marketing data is used whenever all three marketing fields are present. The
            // operating fields are read only when at least one of them is null. So a complete
            // marketing window that excludes dateTime gives null and does not fall back to the
            // operating one.
            checkInWindowItem = if (marketingCheckInOpen != null &&
                marketingCheckInClose != null &&
                marketingCheckInUrl != null
            ) {
                // Strict bounds here as well: dateTime equal to the window's open or close time
                // produces no item.
                val inWithinMarketingCheckInWindow =
                    dateTime.isAfter(marketingCheckInOpen) && dateTime.isBefore(marketingCheckInClose)
                if (inWithinMarketingCheckInWindow) {
                    TimelineItem.CheckInWindowItem(
                        url = marketingCheckInUrl,
                        flightNumber = flightNumber,
                        flightReference = flightReference,
                        eTicketNumber = eTicketNumber,
                        bookingReference = bookingReference,
                        airlineName = airlineName,
                        actionableContext = ActionableContext(
                            type = ActionableType.ItemOrigin,
                            timelineItemId = tripItemId
                        )
                    )
                } else {
                    null
                }
            } else {
                // operatingAirlineName is nullable, unlike marketingAirlineName, so it joins the
                // null checks before it is used as the item's airlineName.
                val operatingCheckInOpen = params.operatingCheckInWindowOpen
                val operatingCheckInClose = params.operatingCheckInWindowClose
                val operatingCheckInUrl = params.operatingCheckInUrl
                val operatingAirlineName = params.operatingAirlineName

                if (operatingCheckInOpen != null &&
                    operatingCheckInClose != null &&
                    operatingCheckInUrl != null &&
                    operatingAirlineName != null
                ) {
                    val inWithinOperatingCheckInWindow =
                        dateTime.isAfter(operatingCheckInOpen) &&
                            dateTime.isBefore(operatingCheckInClose)

                    if (inWithinOperatingCheckInWindow) {
                        // Only the URL and airline name come from the operating carrier; the
                        // flight number and the three references are the same as in the marketing
                        // branch.
                        TimelineItem.CheckInWindowItem(
                            url = operatingCheckInUrl,
                            flightNumber = flightNumber,
                            flightReference = flightReference,
                            eTicketNumber = eTicketNumber,
                            bookingReference = bookingReference,
                            airlineName = operatingAirlineName,
                            actionableContext = ActionableContext(
                                type = ActionableType.ItemOrigin,
                                timelineItemId = tripItemId
                            )
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }

        // Returns the minovo visible at dateTime for this item, day and index.
        val tripItemMinovo = minovoRepository.filterVisibleBy(
            dateTime = dateTime,
            itemId = tripItemId,
            dayId = params.dayId,
            index = params.dayIndex
        )
            .blockingGet()

        // Items are appended in a fixed sequence below, and any new kind of item must be slotted
        // in to keep that order.
        val items = mutableListOf<TimelineItem>()

        // Each entity builds its own context from its timelineItemId and campaignId instead of
        // tripItemId, and the mapper receives the entity and that context as a pair.
        items.addAll(tripItemMinovo.map { entity ->
            val actionableContext = ActionableContext(
                timelineItemId = entity.timelineItemId,
                type = ActionableType.ItemOrigin,
                campaignId = entity.campaignId
            )
            itemConverter.mapToViewModel(
                entity to actionableContext
            )
        })

        // The actionable's time is startDate, the end of the eight-hour window that admitted it.
        if (inCheckIn) {
            items.add(
                TimelineItem.CheckInActionable(
                    fromName = params.fromName,
                    fromCoordinate = params.fromCoordinate,
                    toName = params.toName,
                    toCoordinate = params.toCoordinate,
                    time = params.startDate,
                    context = ActionableContext(
                        type = ActionableType.ItemOrigin,
                        timelineItemId = tripItemId
                    )
                )
            )
        }

        val bookingId = params.bookingId
        // The reminder needs a booking id, and !isAfter makes it inclusive of startDate: dateTime
        // equal to startDate still qualifies, unlike the country check below, which uses isBefore.
        val showReminder = if (bookingId != null && !dateTime.isAfter(startDate)) {
            // This is a second blocking repository call, made only when a booking id is present
            // and the date allows it.
            val tripItems = tripsRepository.getLastKnownTripItems().blockingGet()

            // The flights are sorted by dayId and then index. For example, (day 2, index 0), (day
            // 1, index 1) and (day 1, index 0) end up ordered (1,0), (1,1), (2,0).
            val bookedFlights =
                tripItems.filterIsInstance<BookedFlightEnterpriseModel>()
                    .filter { model -> model.bookingId == bookingId }
                    .sortedWith(compareBy(BookedFlightDayIdSelector, BookedFlightIndexSelector))

            val firstFlight = bookedFlights
                .firstOrNull()
            // When no booked flight matches the booking, firstFlight is null. Its uid is then
            // compared with the non-null id and gives false.
            val isFirstFlight = firstFlight?.uid == params.id
            // Only arrival countries are collected, and flights whose arrival code is null are
            // dropped rather than counted.
            val flightsCountryCodes = bookedFlights.mapNotNull { bookedFlightModel ->
                bookedFlightModel.flight.arrivalAirport.countryCode
            }

            // Arrival codes FR, FR, DE give a set of size 2 and so true, while FR, FR gives false.
            // A booking with one known arrival country never triggers the reminder.
            val hasDifferentCountries = flightsCountryCodes.toSet().size > 1

            // Both the local setting and the remote configuration flag must be on; the
            // configuration is read again on every call.
            isFirstFlight &&
                hasDifferentCountries &&
                resourcesProvider.isMultiCountryReminderEnabled() &&
                appConfiguration.get().features.countryChangeReminder.enabled
        } else {
            false
        }

        if (showReminder) {
            items.add(
                TimelineItem.ReminderItem(
                    actionableContext = ActionableContext(
                        type = ActionableType.ItemOrigin,
                        timelineItemId = tripItemId
                    )
                )
            )
        }

        val fromCountryCode = params.fromCountryCode
        val toCountryCode = params.toCountryCode

        // Both country codes must be present even though only toCountryCode is used. The check is
        // strictly before startDate, so it is false at startDate itself.
        if (dateTime.isBefore(startDate) && fromCountryCode != null && toCountryCode != null) {
            // The lookup runs before either switch is checked, so it happens even when neither
            // country item is enabled.
            val country = countryRepository.getByCode(toCountryCode)
            // At most one country entry is added, and the plain country item takes precedence over
            // the warning when both switches are on.
            if (resourcesProvider.isCountryItemEnabled()) {
                // An unknown code yields an empty name, but the item is still added with the code.
                val countryName = country?.name.orEmpty()
                items.add(
                    TimelineItem.CountryItem(
                        countryName = countryName,
                        countryCode = toCountryCode,
                        actionableContext = ActionableContext(
                            type = ActionableType.ItemOrigin,
                            timelineItemId = tripItemId
                        )
                    )
                )
            } else if (resourcesProvider.isCountryWarningItemEnabled()) {
                val countryName = country?.name.orEmpty()
                items.add(
                    TimelineItem.CountryWarningItem(
                        countryName = countryName,
                        countryCode = toCountryCode,
                        actionableContext = ActionableContext(
                            type = ActionableType.ItemOrigin,
                            timelineItemId = tripItemId
                        )
                    )
                )
            }
        }

        // The window item goes last, after minovo, check-in, reminder and country items.
        if (checkInWindowItem != null) {
            items.add(checkInWindowItem)
        }

        return items
    }

    /**
     * id is compared with the booked flights' uid in the reminder check, while tripItemId is the
     * id put into contexts and passed to the minovo filter together with dayId and dayIndex. date
     * is the moment being evaluated.
     */
    internal data class Params(
        val id: String,
        val bookingId: String?,
        val startDate: DateTime,
        val isCancelled: Boolean,
        val marketingCheckInWindowOpen: DateTime?,
        val marketingCheckInWindowClose: DateTime?,
        val marketingCheckInUrl: String?,
        val marketingAirlineName: String,
        val operatingCheckInWindowOpen: DateTime?,
        val operatingCheckInWindowClose: DateTime?,
        val operatingCheckInUrl: String?,
        val operatingAirlineName: String?,
        val date: DateTime,
        val fromName: String?,
        val fromCoordinate: CoordinateApplicationModel?,
        val toName: String,
        val toCoordinate: CoordinateApplicationModel,
        val airlineCode: String,
        val flightNumber: String,
        val departureAirportCode: String,
        val arrivalAirportCode: String,
        val departureDateTime: DateTime,
        val arrivalDateTime: DateTime,
        val flightReference: String?,
        val eTicketNumber: String?,
        val bookingReference: String?,
        val tripItemId: String,
        val dayId: Int,
        val dayIndex: Int,
        val fromCountryCode: String?,
        val toCountryCode: String?
    )
}
