/*
 * Builds a demo timeline around the current time and merges it with a list the caller passes in.
 * createSampleTimeline copies existingItems, puts thirteen sample items at index 0 one after
 * another and appends one more at the end, so the prepended items come out in reverse order of
 * their add calls. Every item gets its id from randomString. The private factories at the end
 * accept the argument names the sample calls use and forward the values to the current
 * constructors. Most times are derived from one DateTime taken at the start, so related items line
 * up exactly.
 */
package app.timeline

import app.flight.model.AddressPresentationModel
import app.flight.model.AirportPresentationModel
import app.flight.model.CarbonEmissionPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.HomeSection
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel
import app.trip.timeline.TimelineItemPublicTransportPresentationModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemAddHotelPresentationModel
import app.trip.timeline.TimelineItemFlightPresentationModel
import app.trip.timeline.TimelineItemOfficePresentationModel
import app.trip.timeline.TimelineItemPlacePresentationModel
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import java.nio.charset.Charset
import java.util.Random
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Fills seven bytes from java.util.Random and decodes them as UTF-8; the String constructor
 * replaces malformed sequences with the replacement character, so the result holds at most seven
 * chars and is not readable text. Every caller in this file uses it only as an id.
 */
fun randomString(): String {
    val random = Random()
    val buffer = ByteArray(7)
    // nextBytes fills the whole buffer, so any byte value can occur, including zero, which decodes
    // to a NUL character.
    random.nextBytes(buffer)

    return String(buffer, Charset.forName("UTF-8"))
}

/**
 * Returns a new mutable list and leaves existingItems unchanged, because toMutableList copies it.
 * With an empty input the result has fourteen items in this order: the book-hotel suggestion, the
 * +48 h flight, the add-hotel card, the +24 h flight, the flight at now, the public-transport
 * suggestion, the office, the five place items from WeatherSection back to HeaderSection, the
 * public-transport leg, and last the two-button suggestion. With n existing items, they sit
 * between the public-transport leg and the two-button suggestion, for n + 14 items in total.
 */
fun createSampleTimeline(existingItems: List<TimelineItem>): MutableList<TimelineItem> {
    // Taken once so that every item built from now, oneHourLater or threeHoursAndOneMinuteLater
    // shares the same instants; the public-transport suggestion and the add-hotel card call
    // DateTime.now() again and may be a few milliseconds later.
    val now = DateTime()
    val oneHourLater = now.plusHours(1)
    // Example: with now at 10:00, oneHourLater is 11:00 and this is 13:01, so each place and
    // office item spans a Duration of 2 h 1 min (121 minutes).
    val threeHoursAndOneMinuteLater = now.plusHours(3).plusMinutes(1)

    // apply runs the adds on the copy and returns that copy; each add(0, …) pushes everything
    // already in the list one slot to the right.
    return existingItems.toMutableList().apply {
        // Public-transport leg from now to now + 3 h 1 min (181 minutes);
        // estimatedDurationInMinutes is set to 1000 on its own and is not computed from the two
        // times. Being the first item prepended, it ends up right before the existing items.
        this.add(
            0,
            TimelineItemPublicTransportPresentationModel(
                randomString(),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = now,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                startLocationName = "startName",
                endLocationName = "endName",
                vehicles = listOf(
                    TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.UBER,
                    TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.HELICOPTER,
                    TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TRAIN
                ),
                estimatedDurationInMinutes = 1000,
                appMetadata = null
            )
        )

        // This is the first of five place items that differ only in the HomeSection passed to
        // TimelineItemType.Place; all five share times, name, address and index 0. Because each
        // one is prepended, this HeaderSection item ends up after the other four.
        this.add(
            0,
            TimelineItemPlacePresentationModel(
                randomString(),
                type = TimelineItemType.Place(HomeSection.HeaderSection),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = oneHourLater,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                duration = Duration(oneHourLater, threeHoursAndOneMinuteLater),
                name = "name",
                address = AddressPresentationModel(
                    "addressLine1",
                    "city",
                    "country",
                    "countryCode",
                    "stateCode",
                    "name",
                    "addressLine2",
                    "postalCode"
                ),
                appMetadata = null
            )
        )

        // FlightsSection variant; it ends up between the RetrySection and HeaderSection items.
        this.add(
            0,
            TimelineItemPlacePresentationModel(
                randomString(),
                type = TimelineItemType.Place(HomeSection.FlightsSection),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = oneHourLater,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                duration = Duration(oneHourLater, threeHoursAndOneMinuteLater),
                name = "name",
                address = AddressPresentationModel(
                    "addressLine1",
                    "city",
                    "country",
                    "countryCode",
                    "stateCode",
                    "name",
                    "addressLine2",
                    "postalCode"
                ),
                appMetadata = null
            )
        )

        // RetrySection variant; it ends up between the SearchSection and FlightsSection items.
        this.add(
            0,
            TimelineItemPlacePresentationModel(
                randomString(),
                type = TimelineItemType.Place(HomeSection.RetrySection),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = oneHourLater,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                duration = Duration(oneHourLater, threeHoursAndOneMinuteLater),
                name = "name",
                address = AddressPresentationModel(
                    "addressLine1",
                    "city",
                    "country",
                    "countryCode",
                    "stateCode",
                    "name",
                    "addressLine2",
                    "postalCode"
                ),
                appMetadata = null
            )
        )

        // SearchSection variant; it ends up between the WeatherSection and RetrySection items.
        this.add(
            0,
            TimelineItemPlacePresentationModel(
                randomString(),
                type = TimelineItemType.Place(HomeSection.SearchSection),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = oneHourLater,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                duration = Duration(oneHourLater, threeHoursAndOneMinuteLater),
                name = "name",
                address = AddressPresentationModel(
                    "addressLine1",
                    "city",
                    "country",
                    "countryCode",
                    "stateCode",
                    "name",
                    "addressLine2",
                    "postalCode"
                ),
                appMetadata = null
            )
        )

        // WeatherSection variant; it is the last place item added, so it comes first of the five,
        // right after the office item.
        this.add(
            0,
            TimelineItemPlacePresentationModel(
                randomString(),
                type = TimelineItemType.Place(HomeSection.WeatherSection),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = oneHourLater,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                duration = Duration(oneHourLater, threeHoursAndOneMinuteLater),
                name = "name",
                address = AddressPresentationModel(
                    "addressLine1",
                    "city",
                    "country",
                    "countryCode",
                    "stateCode",
                    "name",
                    "addressLine2",
                    "postalCode"
                ),
                appMetadata = null
            )
        )

        // Office item with the same times, Duration and address as the place items, plus a
        // category; it ends up right before the WeatherSection item.
        this.add(
            0,
            TimelineItemOfficePresentationModel(
                randomString(),
                index = 0,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = oneHourLater,
                endTime = threeHoursAndOneMinuteLater,
                tags = emptyList(),
                duration = Duration(oneHourLater, threeHoursAndOneMinuteLater),
                name = "name",
                category = "category",
                address = AddressPresentationModel(
                    "addressLine1",
                    "city",
                    "country",
                    "countryCode",
                    "stateCode",
                    "name",
                    "addressLine2",
                    "postalCode"
                ),
                appMetadata = null
            )
        )

        // The three options differ only in their label and vehicle list; the currency symbol, the
        // five numbers and the final false are the same in each. arrayOf(...).toList() produces
        // the List the factory takes. Start and end share the coordinate (34.4, 4.5), and endTime
        // comes from a fresh DateTime.now() rather than now.
        this.add(
            0,
            TimelineItemPublicTransportSuggestionPresentationModel(
                randomString(),
                index = 0,
                publicTransportSuggestionOptions = arrayOf(
                    TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport(
                        "First",
                        listOf(
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.CAR,
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.FERRY
                        ),
                        "€", 44.44, 22.22, 66.66, 55, 77.77, false
                    ),
                    TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport(
                        "Second",
                        listOf(
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.BUS,
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.SUBWAY,
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.TRAIN,
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.PLANE
                        ),
                        "€", 44.44, 22.22, 66.66, 55, 77.77, false
                    ),
                    TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport(
                        "Third",
                        listOf(
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.FOOT,
                            TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType.HELICOPTER
                        ),
                        "€", 44.44, 22.22, 66.66, 55, 77.77, false
                    )
                ).toList(),
                startLocationName = "Schiphol",
                startLocationCoordinate = CoordinatePresentationModel(34.4, 4.5),
                endLocationName = "Hotel",
                endLocationCoordinate = CoordinatePresentationModel(34.4, 4.5),
                endTime = DateTime.now()
            )
        )

        // Flight from now to now + 4 h, AMS to LHR; the second positional argument fills index.
        // duration and airlineDuration are both 4 h, airlineUpdateTimestamp equals startTime and
        // arrivalTime equals endTime, so under the factory's mapping the scheduled and actual
        // values match, and both statuses are Scheduled. Its tripItemId is the "timelineItemId"
        // string that both suggestion items reference.
        this.add(
            0,
            TimelineItemFlightPresentationModel(
                randomString(),
                20180907,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = now,
                endTime = now.plusHours(4),
                tripItemId = "timelineItemId",
                tags = emptyList(),
                duration = Duration(now, now.plusHours(4)),
                airlineDuration = Duration(now, now.plusHours(4)),
                flightStatus = TimelineItemFlightPresentationModel.FlightStatus.Scheduled,
                operatedByName = null,
                isHexagonFlight = false,
                hasCrew = false,
                airlineUpdateTimestamp = now,
                airlineFlightCode = "KL1001",
                departureAirport = AirportPresentationModel("AMS", "EHAM", "Schiphol", "Amsterdam", "NL"),
                departureGate = "G12",
                departureTerminal = "1",
                arrivalTime = now.plusHours(4),
                arrivalStatus = TimelineItemFlightPresentationModel.FlightStatus.Scheduled,
                arrivalAirport = AirportPresentationModel("LHR", "EGLL", "London Heathrow", "London", "GB"),
                appMetadata = null,
                carbonEmission = CarbonEmissionPresentationModel(0.7, 3.1, 4.2, 5.3, "https://company.example")
            )
        )

        // Same route one day later: it departs at now + 24 h 1 min and lands 4 h after that, so
        // with now at 10:00 it runs from 10:01 to 14:01 the next day. Each time is rebuilt from
        // now by the same steps, so startTime, airlineUpdateTimestamp and the start of both
        // Durations are the same instant.
        this.add(
            0,
            TimelineItemFlightPresentationModel(
                randomString(),
                20180908,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = now.plusHours(24).plusMinutes(1),
                endTime = now.plusHours(24).plusMinutes(1).plusHours(4),
                tripItemId = "timelineItemId",
                tags = emptyList(),
                duration = Duration(
                    now.plusHours(24).plusMinutes(1),
                    now.plusHours(24).plusMinutes(1).plusHours(4)
                ),
                airlineDuration = Duration(
                    now.plusHours(24).plusMinutes(1),
                    now.plusHours(24).plusMinutes(1).plusHours(4)
                ),
                flightStatus = TimelineItemFlightPresentationModel.FlightStatus.Scheduled,
                operatedByName = null,
                isHexagonFlight = false,
                hasCrew = false,
                airlineUpdateTimestamp = now.plusHours(24).plusMinutes(1),
                airlineFlightCode = "KL1001",
                departureAirport = AirportPresentationModel("AMS", "EHAM", "Schiphol", "Amsterdam", "NL"),
                departureGate = "G12",
                departureTerminal = "1",
                arrivalTime = now.plusHours(24).plusMinutes(1).plusHours(4),
                arrivalStatus = TimelineItemFlightPresentationModel.FlightStatus.Scheduled,
                arrivalAirport = AirportPresentationModel("LHR", "EGLL", "London Heathrow", "London", "GB"),
                appMetadata = null,
                carbonEmission = CarbonEmissionPresentationModel(0.7, 3.1, 4.2, 5.3, "https://company.example")
            )
        )

        // Add-hotel card with check-in at a fresh DateTime.now() and check-out two days later,
        // independent of now; it ends up between the +48 h flight and the +24 h flight.
        this.add(
            0,
            TimelineItemAddHotelPresentationModel(
                randomString(),
                index = 0,
                checkinTime = DateTime.now(),
                checkoutTime = DateTime.now().plusDays(2),
                tripDestinationName = "Barcelona",
                position = CoordinatePresentationModel(4.4, 56.4)
            )
        )


        // Return flight LHR to AMS at now + 48 h 1 min for 4 h, with its own flight code; it is
        // prepended after the add-hotel card, so it comes before that card in the result.
        this.add(
            0,
            TimelineItemFlightPresentationModel(
                randomString(),
                20180909,
                actions = emptyList(),
                suggestions = emptyList(),
                startTime = now.plusHours(48).plusMinutes(1),
                endTime = now.plusHours(48).plusMinutes(1).plusHours(4),
                tripItemId = "timelineItemId",
                tags = emptyList(),
                duration = Duration(
                    now.plusHours(48).plusMinutes(1),
                    now.plusHours(48).plusMinutes(1).plusHours(4)
                ),
                airlineDuration = Duration(
                    now.plusHours(48).plusMinutes(1),
                    now.plusHours(48).plusMinutes(1).plusHours(4)
                ),
                flightStatus = TimelineItemFlightPresentationModel.FlightStatus.Scheduled,
                operatedByName = null,
                isHexagonFlight = false,
                hasCrew = false,
                airlineUpdateTimestamp = now.plusHours(48).plusMinutes(1),
                airlineFlightCode = "KL1000",
                departureAirport = AirportPresentationModel("LHR", "EGLL", "London Heathrow", "London", "GB"),
                departureGate = "G12",
                departureTerminal = "1",
                arrivalTime = now.plusHours(48).plusMinutes(1).plusHours(4),
                arrivalStatus = TimelineItemFlightPresentationModel.FlightStatus.Scheduled,
                arrivalAirport = AirportPresentationModel("AMS", "EHAM", "Schiphol", "Amsterdam", "NL"),
                appMetadata = null,
                carbonEmission = CarbonEmissionPresentationModel(0.7, 3.1, 4.2, 5.3, "https://company.example")
            )
        )


        // This is the last item prepended, so it becomes index 0 of the result. id and tripId come
        // from two separate randomString calls. Its Reference names "timelineItemId" with
        // RelativePosition.Before, and all three sample flights carry that tripItemId. Only
        // primaryAction is set.
        this.add(
            0,
            TimelineItemPriteTroPresentationModel(
                randomString(),
                randomString(),
                imageUrl = "",
                secondaryImageUrl = "",
                title = "Book hotel Trip Suggestion",
                text = "It seems you dont have a booked hotel for one or more nights in this trip. Would you like to book one?",
                primaryAction = TimelineItemPriteTroPresentationModel.Action(
                    "Action",
                    "Action",
                    null,
                    null,
                    null
                ),
                secondaryAction = null,
                reference = TimelineItemPriteTroPresentationModel.Reference(
                    "timelineItemId",
                    TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
                )
            )
        )

        // Inserting at this.size appends, so this item always comes last, after the existing
        // items; with an empty input it sits at index 13. It sets both actions and references
        // "timelineItemId" with RelativePosition.After.
        this.add(
            this.size,
            TimelineItemPriteTroPresentationModel(
                randomString(),
                randomString(),
                imageUrl = "",
                secondaryImageUrl = "",
                title = "Another Trip Suggestion",
                text = "This is a Trip Suggestion with 2 buttons",
                primaryAction = TimelineItemPriteTroPresentationModel.Action(
                    "Action",
                    "Action",
                    null,
                    null,
                    null
                ),
                secondaryAction = TimelineItemPriteTroPresentationModel.Action(
                    "Action2",
                    "Action2",
                    null,
                    null,
                    null
                ),
                reference = TimelineItemPriteTroPresentationModel.Reference(
                    "timelineItemId",
                    TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
                )
            )
        )

    }
}

// The sample items above name their arguments with an older set of field names. These private
// factories take those names and pass the values, in their original order, to the current
// constructors (index is the dayId, actions the actionables, suggestions the trip suggestions,
// tags the item actions, appMetadata the contextual tip).

private fun TimelineItemPublicTransportPresentationModel(
    tripItemId: String,
    index: Int,
    actions: List<app.trip.timeline.TimelineItemActionablePresentationModel>,
    suggestions: List<TimelineItemPriteTroPresentationModel>,
    startTime: DateTime,
    endTime: DateTime,
    tags: List<app.trip.timeline.TimelineItemActionPresentation>,
    startLocationName: String,
    endLocationName: String,
    vehicles: List<TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType>,
    estimatedDurationInMinutes: Int?,
    appMetadata: app.trip.timeline.TimelineItemContextualTipPresentationModel?
) = TimelineItemPublicTransportPresentationModel(
    tripItemId, index, actions, suggestions, startTime, endTime, tags,
    startLocationName, endLocationName, vehicles, estimatedDurationInMinutes, appMetadata
)

/**
 * type comes second, between tripItemId and index, and is forwarded in that position; address may
 * be null, although every sample passes one.
 */
private fun TimelineItemPlacePresentationModel(
    tripItemId: String,
    type: TimelineItemType.Place,
    index: Int,
    actions: List<app.trip.timeline.TimelineItemActionablePresentationModel>,
    suggestions: List<TimelineItemPriteTroPresentationModel>,
    startTime: DateTime,
    endTime: DateTime,
    tags: List<app.trip.timeline.TimelineItemActionPresentation>,
    duration: Duration,
    name: String,
    address: AddressPresentationModel?,
    appMetadata: app.trip.timeline.TimelineItemContextualTipPresentationModel?
) = TimelineItemPlacePresentationModel(
    tripItemId, type, index, actions, suggestions, startTime, endTime, tags, duration, name, address, appMetadata
)

/**
 * Same shape as the place factory without type, plus a nullable category between name and address.
 */
private fun TimelineItemOfficePresentationModel(
    tripItemId: String,
    index: Int,
    actions: List<app.trip.timeline.TimelineItemActionablePresentationModel>,
    suggestions: List<TimelineItemPriteTroPresentationModel>,
    startTime: DateTime,
    endTime: DateTime,
    tags: List<app.trip.timeline.TimelineItemActionPresentation>,
    duration: Duration,
    name: String,
    category: String?,
    address: AddressPresentationModel?,
    appMetadata: app.trip.timeline.TimelineItemContextualTipPresentationModel?
) = TimelineItemOfficePresentationModel(
    tripItemId, index, actions, suggestions, startTime, endTime, tags, duration, name, category, address, appMetadata
)

/**
 * Takes no actions, suggestions, tags or startTime; publicTransportSuggestionOptions and
 * startLocationName accept null, but the sample supplies both.
 */
private fun TimelineItemPublicTransportSuggestionPresentationModel(
    tripItemId: String,
    index: Int,
    publicTransportSuggestionOptions: List<TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport>?,
    startLocationName: String?,
    startLocationCoordinate: CoordinatePresentationModel,
    endLocationName: String,
    endLocationCoordinate: CoordinatePresentationModel,
    endTime: DateTime
) = TimelineItemPublicTransportSuggestionPresentationModel(
    tripItemId, index, publicTransportSuggestionOptions, startLocationName, startLocationCoordinate,
    endLocationName, endLocationCoordinate, endTime
)

/**
 * In order, except that the old names put the status before the flight code: flightStatus is the
 * departure status and airlineFlightCode the flight number (the only String and FlightStatus
 * slots). duration / airlineDuration are the actual / scheduled durations, operatedByName the
 * layover, isHexagonFlight / hasCrew the connected-flight flags, airlineUpdateTimestamp / arrivalTime
 * the scheduled departure / arrival.
 */
private fun TimelineItemFlightPresentationModel(
    id: String,
    index: Int,
    actions: List<app.trip.timeline.TimelineItemActionablePresentationModel>,
    suggestions: List<TimelineItemPriteTroPresentationModel>,
    startTime: DateTime,
    endTime: DateTime,
    tripItemId: String,
    tags: List<app.trip.timeline.TimelineItemActionPresentation>,
    duration: Duration,
    airlineDuration: Duration,
    flightStatus: TimelineItemFlightPresentationModel.FlightStatus,
    operatedByName: Duration?,
    isHexagonFlight: Boolean,
    hasCrew: Boolean,
    airlineUpdateTimestamp: DateTime,
    airlineFlightCode: String,
    departureAirport: AirportPresentationModel,
    departureGate: String?,
    departureTerminal: String?,
    arrivalTime: DateTime,
    arrivalStatus: TimelineItemFlightPresentationModel.FlightStatus,
    arrivalAirport: AirportPresentationModel,
    appMetadata: app.trip.timeline.TimelineItemContextualTipPresentationModel?,
    carbonEmission: CarbonEmissionPresentationModel?
) = TimelineItemFlightPresentationModel(
    id, index, actions, suggestions, startTime, endTime, tripItemId, tags, duration, airlineDuration,
    airlineFlightCode, operatedByName, isHexagonFlight, hasCrew, airlineUpdateTimestamp, flightStatus,
    departureAirport, departureGate, departureTerminal, arrivalTime, arrivalStatus, arrivalAirport,
    appMetadata, carbonEmission
)

/**
 * Forwards its six values in the order received; the only times are checkinTime and checkoutTime.
 */
private fun TimelineItemAddHotelPresentationModel(
    tripItemId: String,
    index: Int,
    checkinTime: DateTime,
    checkoutTime: DateTime,
    tripDestinationName: String,
    position: CoordinatePresentationModel
) = TimelineItemAddHotelPresentationModel(tripItemId, index, checkinTime, checkoutTime, tripDestinationName, position)

/**
 * Starts with two ids, id then tripId, which the samples fill from separate randomString calls;
 * imageUrl accepts null but secondaryImageUrl does not, and both actions are nullable, which the
 * first sample uses by leaving secondaryAction null.
 */
private fun TimelineItemPriteTroPresentationModel(
    id: String,
    tripId: String,
    imageUrl: String?,
    secondaryImageUrl: String,
    title: String,
    text: String,
    primaryAction: TimelineItemPriteTroPresentationModel.Action?,
    secondaryAction: TimelineItemPriteTroPresentationModel.Action?,
    reference: TimelineItemPriteTroPresentationModel.Reference
) = TimelineItemPriteTroPresentationModel(
    id, tripId, imageUrl, secondaryImageUrl, title, text, primaryAction, secondaryAction, reference
)
