/*
 * Converts enterprise-layer trip items into the app's TripItem models by choosing one branch for
 * each enterprise type tag. The single entry point reads the item's type and casts the item to the
 * matching enterprise class. It then copies fields into the matching app model. Nested values such
 * as coordinates, addresses, airlines, airports and carbon figures go through the per-type mapper
 * held in an injected field. Hotels are the only type whose whole conversion is handed to another
 * mapper, while car rentals also build airports and decode a four-letter car type code inline. A
 * null item, or an item whose type is null, yields null.
 */
package app.travel.mapper

import com.ixsatix.travel.enterprise.model.BookedCarRentalEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedCarServiceEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedOfficeEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedTrainEnterpriseModel
import com.ixsatix.travel.enterprise.model.MeetingEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseType

import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemPlaceModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemType

import app.model.Airport
import app.model.CarClassification
import app.model.CarClassificationCode

import javax.inject.Inject

/**
 * The field-injected mappers are the only state this class holds. One instance can convert any
 * number of items, as long as injection has finished before toUseCaseModel runs.
 */
class TripItemUseCaseModelMapper @Inject constructor() {

    /**
     * Used only by the BookedCarRental branch, for its coordinateMapper, addressMapper,
     * carbonEmissionMapper and carClassificationApplicationModelMapper members. Like every
     * lateinit field here, the injector sets it after construction, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tripItemCarRentalModelMapper: TripItemCarRentalModelMapper

    /**
     * Car service branch: supplies coordinateMapper for the pick-up and drop-off points and
     * addressMapper for the two optional addresses.
     */
    @Inject
    lateinit var tripItemCarServiceModelMapper: TripItemCarServiceModelMapper

    /**
     * Flight branch: supplies the coordinate, airline, airport, amenities and carbon emission
     * mappers, plus toFlightStatus for the departure and arrival statuses.
     */
    @Inject
    lateinit var tripItemFlightUseCaseModelMapper: TripItemFlightUseCaseModelMapper

    /**
     * Hotel branch: its toBookedHotel builds the whole hotel item, so field-level hotel mapping is
     * done there and not in this class.
     */
    @Inject
    lateinit var tripItemHotelUseCaseModelMapper: TripItemHotelUseCaseModelMapper

    /**
     * Meeting branch: coordinateMapper for the single meeting coordinate and addressMapper for the
     * optional address.
     */
    @Inject
    lateinit var tripItemMeetingModelMapper: TripItemMeetingModelMapper

    /**
     * Office branch: coordinateMapper and addressMapper, both applied to values nested under
     * model.office.
     */
    @Inject
    lateinit var tripItemOfficeModelMapper: TripItemOfficeModelMapper

    /**
     * Public transport branch: coordinateMapper for item and segment positions, vehicleTypeMapper
     * for each segment's vehicle, and toPriceRange for the item and segment price lists.
     */
    @Inject
    lateinit var tripItemPublicTransportModelMapper: TripItemPublicTransportModelMapper

    /**
     * Train branch: coordinateMapper for the station coordinates and addressMapper for the
     * optional station addresses.
     */
    @Inject
    lateinit var tripItemTrainModelMapper: TripItemTrainModelMapper

    /**
     * Place branch: coordinateMapper, plus the members named dateProvider and resourceProvider,
     * which convert the place type and the place record.
     */
    @Inject
    lateinit var tripItemPlaceModelMapper: TripItemPlaceModelMapper

    /**
     * Dispatches on the enterprise type tag, not on the runtime class, and then casts. If a tag
     * and its class disagree, the cast throws ClassCastException instead of returning null. The
     * when is an expression with no else branch, so a new TripItemEnterpriseType subtype stops
     * compilation until it gets a branch here.
     */
    fun toUseCaseModel(model: TripItemEnterpriseModel?): TripItem? =
        when (model?.type) {
            // Flight: most fields come from the nested model.flight, while booking, ticket, seat,
            // layover, connection and loyalty data come from the outer booked item. Operating
            // airline, negotiated benefits and carbon emission reach their mappers only when
            // present. The marketing airline and both airports are passed to their mappers
            // unconditionally. hasConnection and isConnection turn a missing value into false.
            TripItemEnterpriseType.BookedFlight -> {
                val mapper = tripItemFlightUseCaseModelMapper
                // After this statement the compiler treats model as BookedFlightEnterpriseModel
                // for the rest of the branch, which lets the constructor read flight-only fields;
                // each later branch relies on the same smart cast.
                model as BookedFlightEnterpriseModel
                // The estimated departure and arrival times are filled from the flight's scheduled
                // dates. visibleUntil is filled from visibleTo, as in every branch of this mapper.
                TripItemFlightModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    departureDate = model.flight.departureDate,
                    arrivalDate = model.flight.arrivalDate,
                    departureCoordinate = mapper.coordinateMapper.toAppModel(model.flight.departureAirportCoordinate),
                    arrivalCoordinate = mapper.coordinateMapper.toAppModel(model.flight.arrivalAirportCoordinate),
                    removable = model.isRemovable,
                    marketingAirline = mapper.airlineMapper.toAppModel(
                        model.flight.marketingAirline
                    ),
                    marketingFlightNumber = model.flight.marketingFlightNumber,
                    operatingAirline = model.flight.operatingAirline?.let { mapper.airlineMapper.toAppModel(it) },
                    operatingFlightNumber = model.flight.operatingFlightNumber,
                    departureAirport = mapper.airportMapper.toAppModel(model.flight.departureAirport),
                    departureEstimatedTime = model.flight.scheduledDepartureDate,
                    departureStatus = mapper.toFlightStatus(model.flight.departureStatus),
                    departureGate = model.flight.departureGate,
                    departureTerminal = model.flight.departureTerminal,
                    departureCheckinCounter = model.flight.departureCheckinCounter,
                    arrivalAirport = mapper.airportMapper.toAppModel(model.flight.arrivalAirport),
                    arrivalEstimatedTime = model.flight.scheduledArrivalDate,
                    arrivalStatus = mapper.toFlightStatus(model.flight.arrivalStatus),
                    arrivalGate = model.flight.arrivalGate,
                    arrivalTerminal = model.flight.arrivalTerminal,
                    arrivalBaggageClaim = model.flight.arrivalBaggageClaim,
                    reference = model.reference,
                    bookingId = model.bookingId,
                    bookingReference = model.bookingReference,
                    bookingIndicatorCode = model.bookingIndicatorCode,
                    bookingIndicatorName = model.bookingIndicatorName,
                    eTicketNumber = model.eTicketNumber,
                    seatNumber = model.seatNumber,
                    seatStatusCode = model.seatStatusCode,
                    layoverDuration = model.layoverDuration,
                    hasConnection = model.hasConnection ?: false,
                    isConnection = model.isConnection ?: false,
                    scheduledDuration = model.flight.scheduledDuration,
                    actualDuration = model.flight.actualDuration,
                    negotiatedBenefits = model.flight.negotiatedBenefits?.let { mapper.amenitiesMapper.toAppModel(it) },
                    topDestinationCityId = model.flight.topDestinationCityId,
                    carbonEmission = model.flight.carbonEmission?.let { mapper.carbonEmissionMapper.toAppModel(it) },
                    cylafenCategory = model.flight.cylafenCategory,
                    cylafenMarketingAirlineId = model.flight.cylafenMarketingAirlineId,
                    loyaltyProgramMemberships = model.loyaltyProgramMemberships
                )
            }
            // Hotel: the cast happens inline in the argument, and toBookedHotel decides every
            // field of the result.
            TripItemEnterpriseType.BookedHotel -> {
                val mapper = tripItemHotelUseCaseModelMapper
                mapper.toBookedHotel(
                    model as BookedHotelEnterpriseModel
                )
            }
            // Meeting: a meeting carries one coordinate, so the start and end coordinates are both
            // mapped from that same value. The address is mapped only when present and otherwise
            // stays null.
            TripItemEnterpriseType.Meeting -> {
                val mapper = tripItemMeetingModelMapper
                model as MeetingEnterpriseModel
                // Title, all-day flag, external id, organizer, location, summary, attendee count
                // and url are copied as they are; only coordinates and address go through mappers.
                TripItemMeetingModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    startDate = model.startDate,
                    endDate = model.endDate,
                    startCoordinate = mapper.coordinateMapper.toAppModel(model.coordinate),
                    endCoordinate = mapper.coordinateMapper.toAppModel(model.coordinate),
                    title = model.title,
                    isAllDay = model.isAllDay,
                    externalId = model.externalId,
                    organizer = model.organizer,
                    location = model.location,
                    summary = model.summary,
                    address = model.address?.let { mapper.addressMapper.toAppModel(it) },
                    numberOfAttendees = model.numberOfAttendees,
                    url = model.url
                )
            }
            // Office: apart from item metadata, dates and the review flag, every value is read
            // from the nested office record. The start and end coordinates both come from the
            // office's one coordinate, and the office's website fills the webSite field.
            TripItemEnterpriseType.BookedOffice -> {
                val mapper = tripItemOfficeModelMapper
                model as BookedOfficeEnterpriseModel
                TripItemOfficeModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    startDate = model.startDate,
                    startCoordinate = mapper.coordinateMapper.toAppModel(model.office.coordinate),
                    endDate = model.endDate,
                    endCoordinate = mapper.coordinateMapper.toAppModel(model.office.coordinate),
                    name = model.office.name,
                    category = model.office.category,
                    rating = model.office.rating,
                    summary = model.office.summary,
                    phone = model.office.phone,
                    webSite = model.office.website,
                    visitingHours = model.office.visitingHours,
                    copyright = model.office.copyright,
                    externalId = model.office.externalId,
                    externalUrl = model.office.externalUrl,
                    address = model.office.address?.let { mapper.addressMapper.toAppModel(it) },
                    photoUrls = model.office.photoUrls,
                    filterIconUrl = model.office.filterIconUrl,
                    filterColorString = model.office.filterColorString,
                    isReviewed = model.isReviewed,
                    descriptionText = model.office.descriptionText
                )
            }
            // Train: dates, coordinates, station names and codes, and train details come from
            // model.train. Booking, ticket, seat, class, confirmation and coach data come from the
            // outer item. Each station address is mapped only when present.
            TripItemEnterpriseType.BookedTrain -> {
                val mapper = tripItemTrainModelMapper
                model as BookedTrainEnterpriseModel
                TripItemTrainModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    departureDate = model.train.departureDate,
                    departureCoordinate = mapper.coordinateMapper.toAppModel(model.train.departureCoordinate),
                    arrivalDate = model.train.arrivalDate,
                    arrivalCoordinate = mapper.coordinateMapper.toAppModel(model.train.arrivalCoordinate),
                    removable = model.isRemovable,
                    carrierName = model.train.carrierName,
                    departureStationName = model.train.departureStationName,
                    arrivalStationName = model.train.arrivalStationName,
                    duration = model.train.duration,
                    summary = model.train.summary,
                    reference = model.train.reference,
                    trainType = model.train.trainType,
                    number = model.train.number,
                    numberOfStops = model.train.numberOfStops,
                    departureStationCode = model.train.departureStationCode,
                    departureAddress = model.train.departureAddress?.let { mapper.addressMapper.toAppModel(it) },
                    arrivalStationCode = model.train.arrivalStationCode,
                    arrivalAddress = model.train.arrivalAddress?.let { mapper.addressMapper.toAppModel(it) },
                    bookingId = model.bookingId,
                    bookingReference = model.bookingReference,
                    agencyReference = model.agencyReference,
                    ticketId = model.ticketId,
                    seatNumber = model.seatNumber,
                    classOfService = model.classOfService,
                    confirmationNumber = model.confirmationNumber,
                    coachNumber = model.coachNumber
                )
            }
            // Car service: start and end take the pick-up and drop-off dates and coordinates from
            // the outer item. Carrier, phone, summary, car information and agency reference come
            // from model.carService. Airport names and codes are copied as plain values, whereas
            // the car rental branch combines them into Airport objects.
            TripItemEnterpriseType.BookedCarService -> {
                val mapper = tripItemCarServiceModelMapper
                model as BookedCarServiceEnterpriseModel
                TripItemCarServiceModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    startDate = model.pickUpDate,
                    endDate = model.dropOffDate,
                    startCoordinate = mapper.coordinateMapper.toAppModel(model.pickUpCoordinate),
                    endCoordinate = mapper.coordinateMapper.toAppModel(model.dropOffCoordinate),
                    removable = model.isRemovable,
                    carrierName = model.carService.carrierName,
                    contactPhoneNumber = model.carService.contactPhoneNumber,
                    summary = model.carService.summary,
                    carInformation = model.carService.carInformation,
                    agencyReference = model.carService.agencyReference,
                    bookingId = model.bookingId,
                    bookingReference = model.bookingReference,
                    confirmationNumber = model.confirmationNumber,
                    pickUpAddress = model.pickUpAddress?.let { mapper.addressMapper.toAppModel(it) },
                    pickUpAirportName = model.pickUpAirportName,
                    pickUpAirportCode = model.pickUpAirportCode,
                    dropOffAddress = model.dropOffAddress?.let { mapper.addressMapper.toAppModel(it) },
                    dropOffAirportName = model.dropOffAirportName,
                    dropOffAirportCode = model.dropOffAirportCode
                )
            }
            // Car rental: builds the optional pick-up and drop-off airports first, then maps the
            // remaining fields, decoding the car type code inline.
            TripItemEnterpriseType.BookedCarRental -> {
                val mapper = tripItemCarRentalModelMapper
                model as BookedCarRentalEnterpriseModel
                // An Airport is built only when both code and name are present. For example, with
                // a code and a null name, takeIf returns null, let is skipped and pickUpAirport is
                // null. The city is read unmapped from the enterprise pick-up address and is null
                // when there is no address.
                val pickUpAirport = model.pickUpAirportCode
                    ?.takeIf { model.pickUpAirportName != null }
                    ?.let {
                        // The takeIf above has just checked that the pick-up name is not null,
                        // which is what the !! on the name relies on.
                        Airport(
                            iataCode = it,
                            name = model.pickUpAirportName!!,
                            city = model.pickUpAddress?.city
                        )
                    }
                // The same rule applies to drop-off: code and name must both be present, and the
                // city comes from the drop-off address.
                val dropOfAirport = model.dropOffAirportCode
                    ?.takeIf { model.dropOffAirportName != null }
                    ?.let {
                        Airport(
                            iataCode = it,
                            name = model.dropOffAirportName!!,
                            city = model.dropOffAddress?.city
                        )
                    }
                // Start and end use the pick-up and drop-off data, with the start coordinate read
                // from the property spelled pickupCoordinate. Both addresses are mapped only when
                // present.
                TripItemCarRentalModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    startDate = model.pickUpDate,
                    endDate = model.dropOffDate,
                    startCoordinate = mapper.coordinateMapper.toAppModel(model.pickupCoordinate),
                    endCoordinate = mapper.coordinateMapper.toAppModel(model.dropOffCoordinate),
                    removable = model.isRemovable,
                    pickUpAirport = pickUpAirport,
                    pickUpAddress = model.pickUpAddress?.let { addressModel ->
                        mapper.addressMapper.toAppModel(
                            addressModel
                        )
                    },
                    dropOffAirport = dropOfAirport,
                    dropOffAddress = model.dropOffAddress?.let { mapper.addressMapper.toAppModel(it) },
                    vendorName = model.carRental.vendorName,
                    dropOffVendorName = model.carRental.dropOffVendorName,
                    carClassification = model.carRental.carType?.let {
                        // fails when the classification mapper has not been injected
                        mapper.carClassificationApplicationModelMapper
                        // A null carType or any length other than four gives null. Otherwise each
                        // position is decoded on its own, and an unknown letter leaves only that
                        // attribute null. For MCAR, M gives Mini and C gives a FourDoor vehicle
                        // type. A gives Automatic and TwoDoor doors, and R gives WithAc and
                        // Petrol. The third letter drives both transmission and doors, so N gives
                        // Manual and FourDoor, while D gives SemiAutomatic and TwoDoor.
                        if (it.length != 4) null // four-letter car type code, e.g. MCAR
                        else CarClassification(
                            category = when (it[0]) {
                                'M' -> CarClassificationCode.VehicleCategory.Mini
                                'N' -> CarClassificationCode.VehicleCategory.MiniElite
                                'E' -> CarClassificationCode.VehicleCategory.Economy
                                'H' -> CarClassificationCode.VehicleCategory.EconomyElite
                                'C' -> CarClassificationCode.VehicleCategory.Compact
                                'D' -> CarClassificationCode.VehicleCategory.CompactElite
                                'I' -> CarClassificationCode.VehicleCategory.Intermediate
                                'J' -> CarClassificationCode.VehicleCategory.IntermediateElite
                                'S' -> CarClassificationCode.VehicleCategory.Standard
                                'R' -> CarClassificationCode.VehicleCategory.StandardElite
                                'F' -> CarClassificationCode.VehicleCategory.Fullsize
                                'G' -> CarClassificationCode.VehicleCategory.FullsizeElite
                                'P' -> CarClassificationCode.VehicleCategory.Premium
                                'U' -> CarClassificationCode.VehicleCategory.PremiumElite
                                'L' -> CarClassificationCode.VehicleCategory.Luxury
                                'W' -> CarClassificationCode.VehicleCategory.LuxuryElite
                                'O' -> CarClassificationCode.VehicleCategory.Oversize
                                'X' -> CarClassificationCode.VehicleCategory.Special
                                else -> null
                            },
                            transmission = when (it[2]) {
                                'M', 'N' -> CarClassificationCode.Transmission.Manual
                                'A', 'B' -> CarClassificationCode.Transmission.Automatic
                                'C', 'D' -> CarClassificationCode.Transmission.SemiAutomatic
                                else -> null
                            },
                            doors = when (it[2]) {
                                'M', 'N', 'C' -> CarClassificationCode.Doors.FourDoor
                                'A', 'B', 'D' -> CarClassificationCode.Doors.TwoDoor
                                else -> null
                            },
                            vehicleType = when (it[1]) {
                                'B' -> CarClassificationCode.VehicleType.TwoDoor
                                'C' -> CarClassificationCode.VehicleType.FourDoor
                                'D' -> CarClassificationCode.VehicleType.FiveDoor
                                'W' -> CarClassificationCode.VehicleType.Wagon
                                'V' -> CarClassificationCode.VehicleType.Van
                                'L' -> CarClassificationCode.VehicleType.Limousine
                                'S' -> CarClassificationCode.VehicleType.Sport
                                'T' -> CarClassificationCode.VehicleType.Convertible
                                'F' -> CarClassificationCode.VehicleType.Suv
                                'J' -> CarClassificationCode.VehicleType.Crossover
                                'X' -> CarClassificationCode.VehicleType.Special
                                'P' -> CarClassificationCode.VehicleType.Pickup
                                'Q' -> CarClassificationCode.VehicleType.PassengerVan
                                'Z' -> CarClassificationCode.VehicleType.FourWheelDrive
                                'E' -> CarClassificationCode.VehicleType.Cabriolet
                                'M' -> CarClassificationCode.VehicleType.Monospace
                                'R' -> CarClassificationCode.VehicleType.Recreational
                                'H' -> CarClassificationCode.VehicleType.Motorhome
                                'Y' -> CarClassificationCode.VehicleType.Coupe
                                'N' -> CarClassificationCode.VehicleType.Roadster
                                'G' -> CarClassificationCode.VehicleType.Estate
                                'K' -> CarClassificationCode.VehicleType.Other
                                else -> null
                            },
                            airConditioning = when (it[3]) {
                                'R', 'D', 'H', 'E', 'L', 'A', 'M', 'V', 'U' -> {
                                    // The fourth letter drives both air conditioning and fuel, and
                                    // every with-AC letter here also belongs to exactly one fuel
                                    // group below. For example, D gives WithAc and Diesel, and V
                                    // gives WithAc and Varied.
                                    CarClassificationCode.AirConditioning.WithAc
                                }
                                'N', 'Q', 'I', 'C', 'S', 'B', 'F', 'Z', 'X' -> {
                                    // Each fuel group below pairs one with-AC letter with one of
                                    // these without-AC letters. So Q gives WithoutAc and Diesel,
                                    // while D gives WithAc and Diesel; a letter in neither list,
                                    // such as K, leaves both attributes null.
                                    CarClassificationCode.AirConditioning.WithoutAc
                                }
                                else -> null
                            },
                            fuel = when (it[3]) {
                                'R', 'N' -> CarClassificationCode.FuelType.Petrol
                                'D', 'Q' -> CarClassificationCode.FuelType.Diesel
                                'H', 'I' -> CarClassificationCode.FuelType.Hybrid
                                'E', 'C' -> CarClassificationCode.FuelType.Electric
                                'L', 'S' -> CarClassificationCode.FuelType.Lpg
                                'A', 'B' -> CarClassificationCode.FuelType.Alternative
                                'M', 'F' -> CarClassificationCode.FuelType.Multi
                                'V', 'Z' -> CarClassificationCode.FuelType.Varied
                                'U', 'X' -> CarClassificationCode.FuelType.Other
                                else -> null
                            }

                        )
                    },
                    vendorCode = model.carRental.vendorCode,
                    descriptionText = model.carRental.descriptionText,
                    relevantId = model.relevantId,
                    bookingId = model.bookingId,
                    bookingReference = model.bookingReference,
                    confirmationNumber = model.confirmationNumber,
                    carbonEmission = model.carRental.carbonEmission?.let {
                        // Carbon emission is read from the nested carRental record and mapped only
                        // when present. Loyalty memberships are passed straight through from the
                        // outer item.
                        mapper.carbonEmissionMapper.toAppModel(
                            it
                        )
                    },
                    loyaltyProgramMemberships = model.loyaltyProgramMemberships
                )
            }
            // Public transport: the item's start and end positions come from the route's from and
            // to points, not from its first and last segments. Departure and arrival dates come
            // from the outer item.
            TripItemEnterpriseType.BookedPublicTransport -> {
                val mapper = tripItemPublicTransportModelMapper
                model as BookedPublicTransportEnterpriseModel
                // Duration and distance are the route-level totals copied from publicTransport and
                // are not summed from the segments.
                TripItemPublicTransportModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    departureDate = model.departureDate,
                    arrivalDate = model.arrivalDate,
                    startCoordinate = mapper.coordinateMapper.toAppModel(model.publicTransport.from.coordinate),
                    endCoordinate = mapper.coordinateMapper.toAppModel(model.publicTransport.to.coordinate),
                    startName = model.publicTransport.from.name,
                    arrivalName = model.publicTransport.to.name,
                    priceRanges = model.publicTransport.priceRanges?.map {
                        // A null price range list stays null rather than becoming empty, and a
                        // present list is converted element by element in the same order.
                        mapper.toPriceRange(it)
                    },
                    segments = model.publicTransport.segments.map {
                        // Segments are mapped one to one in order, so the app list is as long as
                        // the enterprise list. Each segment's own price ranges follow the same
                        // rule, where null stays null.
                        TripItemPublicTransportModel.Segment(
                            vehicle = mapper.vehicleTypeMapper.toAppModel(it.vehicle),
                            startPosition = TripItemPublicTransportModel.Segment.Position(
                                coordinate = mapper.coordinateMapper.toAppModel(it.from.coordinate),
                                name = it.from.name
                            ),
                            endPosition = TripItemPublicTransportModel.Segment.Position(
                                coordinate = mapper.coordinateMapper.toAppModel(it.to.coordinate),
                                name = it.to.name
                            ),
                            durationInMinutes = it.durationInMinutes,
                            distanceInKM = it.distanceInKM,
                            agency = it.agency,
                            polyline = it.polyline,
                            lineName = it.lineName,
                            frequency = it.frequency,
                            website = it.website,
                            priceRanges = it.priceRanges?.map { range ->
                                mapper.toPriceRange(range)
                            }
                        )
                    },
                    durationInMinutes = model.publicTransport.durationInMinutes,
                    distanceInKM = model.publicTransport.distanceInKM
                )
            }
            is TripItemEnterpriseType.BookedPlace -> {
                // Place: the start and end coordinates both come from the place's single
                // placePoint, and the place record itself is converted by resourceProvider.map.
                val mapper = tripItemPlaceModelMapper
                model as BookedPlaceEnterpriseModel
                // The app type is rebuilt as TripItemType.Place, carrying the placeType read from
                // the enterprise type tag after conversion through dateProvider.map.
                TripItemPlaceModel(
                    tripItemId = model.tripItemId,
                    timelineItemId = model.timelineItemId,
                    tripId = model.tripId,
                    dayId = model.dayId,
                    index = model.index,
                    visibleFrom = model.visibleFrom,
                    visibleUntil = model.visibleTo,
                    type = TripItemType.Place(
                        placeType = mapper.dateProvider.map(
                            model.type.placeType
                        )
                    ),
                    startDate = model.startDate,
                    startCoordinate = mapper.coordinateMapper.toAppModel(
                        model.place.placePoint.coordinate
                    ),
                    endDate = model.endDate,
                    endCoordinate = mapper.coordinateMapper.toAppModel(
                        model.place.placePoint.coordinate
                    ),
                    place = mapper.resourceProvider.map(model.place),
                    isReviewed = model.isReviewed
                )
            }
            // Reached when model?.type is null, for example when the model itself is null. The
            // result is then null and no mapper is used.
            null -> null
        }
}
