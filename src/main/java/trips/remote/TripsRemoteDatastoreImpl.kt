package trips.remote

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.trips.TripsRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.trips.DeleteManualTripItemWorker
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import place.mapper.PlaceCategoryMapper
import requests.AddressRequest
import requests.AmenitiesRequest
import requests.ManualTimelineRequest
import requests.RequestDefaults
import requests.TripRequest
import app.trip.convert.AddressRequestMapper
import app.trip.convert.PublicTransportUiMapper
import app.trip.convert.TripResponseMapper
import java.util.concurrent.TimeUnit

/**
 * Turns enterprise models into RoadmapService requests. Every timeline item goes through the
 * ManualTimelineRequest shape: a type string, local start and end times, departure and arrival
 * coordinates, and type-specific timelineData.
 */
class TripsRemoteDatastoreImpl @Inject constructor(
        private val context: Context,
        private val roadmapService: RoadmapService,
        private val tripOrderMapper: TripResponseMapper,
        private val addressRequestMapper: AddressRequestMapper,
        private val amenitiesMapper: RequestDefaults,
        private val placeCategoryMapper: PlaceCategoryMapper,
        private val prireTroRequestMapper: PublicTransportUiMapper
): TripsRemoteDatastore {

    /**
     * Trip endpoints (postTrip, getTrips) get times with the zone offset: a DateTime at 14:30 in a
     * +02:00 zone prints as "...T14:30:00+0200", since Joda's single Z omits the colon.
     */
    private val offsetDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    /**
     * Timeline items are sent as wall-clock time in the DateTime's own zone with the offset
     * dropped, so 14:30 at +02:00 prints "...T14:30:00". The same instant held in two zones gives
     * two different strings, so callers must pass times already in the intended local zone.
     */
    private val localDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")

    override fun addFlight(
            departureLocation: CoordinateEnterpriseModel,
            arrivalLocation: CoordinateEnterpriseModel,
            startDateTime: DateTime,
            endDateTime: DateTime,
            airlineCode: String,
            arrivalAirportCode: String,
            departureAirportCode: String,
            flightNumber: String
    ): ws.b {
        // Flight fields are positional, with the arrival airport before the departure one. Both
        // are Strings, so a wrong order still compiles.
        val timelineData =
                ManualTimelineRequest.TimelineData.Flight(airlineCode, arrivalAirportCode, departureAirportCode, flightNumber)

        val request = ManualTimelineRequest(
                type = "Flight",
                startDateTime = localDateTimeFormatter.print(startDateTime),
                endDateTime = localDateTimeFormatter.print(endDateTime),
                departure = ManualTimelineRequest.CoordinateRequest(
                        departureLocation.latitude, departureLocation.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        arrivalLocation.latitude, arrivalLocation.longitude
                ),
                timelineData = timelineData
        )

        return ws.b.e(roadmapService.addTripItem(request))
    }

    override fun addPrireTro(
            route: PublicTransportEnterpriseModel,
            startDate: DateTime,
            endDate: DateTime
    ): ws.b {
        val request = ManualTimelineRequest(
                type = "TransportRoute",
                startDateTime = localDateTimeFormatter.print(startDate),
                endDateTime = localDateTimeFormatter.print(endDate),
                departure = ManualTimelineRequest.CoordinateRequest(
                        route.from.coordinate.latitude,
                        route.from.coordinate.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        route.to.coordinate.latitude,
                        route.to.coordinate.longitude
                ),
                timelineData = prireTroRequestMapper.toUiModel(route)
        )
        return ws.b.e(roadmapService.addTripItem(request))
    }

    override fun addHotel(
            location: CoordinateEnterpriseModel,
            startDateTime: DateTime,
            endDateTime: DateTime,
            name: String,
            model: AddressEnterpriseModel?,
            phone: String?,
            description: String?,
            email: String?,
            website: String?,
            placeId: String?,
            model1: AmenitiesEnterpriseModel?
    ): ws.b {
        // A hotel stays in one place, so departure and arrival both get the same coordinate.
        val request = ManualTimelineRequest(
                type = "Hotel",
                startDateTime = localDateTimeFormatter.print(startDateTime),
                endDateTime = localDateTimeFormatter.print(endDateTime),
                departure = ManualTimelineRequest.CoordinateRequest(
                        location.latitude, location.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        location.latitude, location.longitude
                ),
                timelineData = ManualTimelineRequest.TimelineData.Hotel(
                        hotelName = name,
                        summary = description,
                        contactMail = email,
                        contactWebsite = website,
                        placeID = placeId,
                        phoneNumber = phone,
                        addressLine1 = model?.addressLine1,
                        addressLine2 = model?.addressLine2,
                        postalCode = model?.postalCode,
                        city = model?.city,
                        stateCode = model?.stateCode,
                        country = model?.country,
                        countryCode = model?.countryCode,
                        amenities = model1?.let {
                            // The inner lambda's `it` shadows the outer one, so the title and body
                            // inside AmenitiesContent come from each amenity entry, not from the
                            // amenities block. A null model1 sends no amenities, and an empty list
                            // sends an empty one. The trailing false is the same for every entry.
                            AmenitiesRequest(
                                    it.title, it.body, it.amenities.map {
                                AmenitiesRequest.AmenitiesContent(
                                        it.title, it.body, it.imageUrl, it.iconCharacter, it.iconColor, false
                                ) }
                            )
                        }
                )
        )
        return ws.b.e(roadmapService.addTripItem(request))
    }

    override fun addMeeting(
            externalId: String,
            meetingTitle: String,
            description: String?,
            isAllDay: Boolean,
            summary: String?,
            meetingLocation: String,
            url: String?,
            meetingCoordinate: CoordinateEnterpriseModel,
            model: AddressEnterpriseModel?,
            meetingStartDateTime: DateTime,
            meetingEndDateTime: DateTime
    ): ws.b {
        // A meeting has one location, so it is repeated as departure and arrival. Its local start
        // and end strings use the same local formatter as the request times, so they always match
        // them.
        val request = ManualTimelineRequest(
                type = "Event",
                startDateTime = localDateTimeFormatter.print(meetingStartDateTime),
                endDateTime = localDateTimeFormatter.print(meetingEndDateTime),
                departure = ManualTimelineRequest.CoordinateRequest(
                        meetingCoordinate.latitude, meetingCoordinate.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        meetingCoordinate.latitude, meetingCoordinate.longitude
                ),
                timelineData = ManualTimelineRequest.TimelineData.Meeting(
                        email = externalId,
                        eventTitle = meetingTitle,
                        type = description,
                        isAllDay = isAllDay,
                        summary = summary,
                        location = meetingLocation,
                        url = url,
                        local_start_date = localDateTimeFormatter.print(meetingStartDateTime),
                        local_end_date = localDateTimeFormatter.print(meetingEndDateTime),
                        address = model
                )
        )
        return ws.b.e(roadmapService.addTripItem(request))
    }

    override fun addPlace(
            name: String,
            location: CoordinateEnterpriseModel,
            type: PlaceEnterpriseCategory,
            summary: String?,
            startDateTime: DateTime,
            endDateTime: DateTime,
            phone: String?,
            website: String?,
            model: AddressEnterpriseModel?,
            visitingHours: String?,
            rating: Double?,
            copyright: String?,
            externalId: String?,
            list: List<String>?
    ): ws.b {
        // A place is a single point, so departure and arrival are both its location.
        val request = ManualTimelineRequest(
                type = "POI",
                startDateTime = localDateTimeFormatter.print(startDateTime),
                endDateTime = localDateTimeFormatter.print(endDateTime),
                departure = ManualTimelineRequest.CoordinateRequest(
                        location.latitude, location.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        location.latitude, location.longitude
                ),
                timelineData = ManualTimelineRequest.TimelineData.Place(
                        name = name,
                        rating = rating,
                        hours = visitingHours,
                        copyright = copyright,
                        phone = phone,
                        website = website,
                        extId = externalId,
                        summary = summary,
                        address = model?.let {
                            AddressRequest(it.addressLine1, it.city, it.country, it.addressLine2, it.postalCode)
                        },
                        photos = list,
                        categoryName = when (type) {
                            is PlaceEnterpriseCategory.CustomCategory -> "office"
                            else -> placeCategoryMapper.toCategoryName(type)
                        }
                )
        )
        return ws.b.e(roadmapService.addTripItem(request))
    }

    override fun addRentalCar(
            pickUpLocation: String,
            pickUpCoordinate: CoordinateEnterpriseModel,
            model: AddressEnterpriseModel?,
            pickUpDateTime: DateTime,
            returnLocation: String,
            returnCoordinate: CoordinateEnterpriseModel,
            model1: AddressEnterpriseModel?,
            returnDateTime: DateTime,
            dropOffVendorName: String?
    ): ws.b {
        // Pick-up fills the departure coordinate and start time; return fills the arrival
        // coordinate and end time. Each address field is null when its model is null.
        val request = ManualTimelineRequest(
                type = "Carrental",
                startDateTime = localDateTimeFormatter.print(pickUpDateTime),
                endDateTime = localDateTimeFormatter.print(returnDateTime),
                departure = ManualTimelineRequest.CoordinateRequest(
                        pickUpCoordinate.latitude, pickUpCoordinate.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        returnCoordinate.latitude, returnCoordinate.longitude
                ),
                timelineData = ManualTimelineRequest.TimelineData.RentalCar(
                        first_pickup_time = localDateTimeFormatter.print(pickUpDateTime),
                        pickup_address_addressLine1 = model?.addressLine1,
                        pickup_address_addressLine2 = model?.addressLine2,
                        pickup_address_postalCode = model?.postalCode,
                        pickup_address_city = model?.city,
                        pickup_address_country = model?.country,
                        dropoff_time = localDateTimeFormatter.print(returnDateTime),
                        dropoff_address_addressLine1 = model1?.addressLine1,
                        dropoff_address_addressLine2 = model1?.addressLine2,
                        dropoff_address_postalCode = model1?.postalCode,
                        dropoff_address_city = model1?.city,
                        dropoff_address_country = model1?.country,
                        dropoff_journeyCode = dropOffVendorName,
                        vehicleType = pickUpLocation,
                        vehicleTypeIcon = returnLocation
                )
        )
        return ws.b.e(roadmapService.addTripItem(request))
    }

    override fun addTrain(
            departureLocation: String,
            departureCoordinate: CoordinateEnterpriseModel,
            model: AddressEnterpriseModel?,
            departureDateTime: DateTime,
            arrivalLocation: String,
            arrivalCoordinate: CoordinateEnterpriseModel,
            model1: AddressEnterpriseModel?,
            arrivalDateTime: DateTime,
            seatNumber: String?,
            trainNumber: String?,
            operatorName: String?,
            coachNumber: String?,
            bookingReference: String?
    ): ws.b {
        // The type strings are sent verbatim and differ in casing ("train" here, "Flight" and
        // "Hotel" elsewhere), so they must be copied exactly when adding an update path.
        val request = ManualTimelineRequest(
                type = "train",
                startDateTime = localDateTimeFormatter.print(departureDateTime),
                endDateTime = localDateTimeFormatter.print(arrivalDateTime),
                departure = ManualTimelineRequest.CoordinateRequest(
                        departureCoordinate.latitude, departureCoordinate.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        arrivalCoordinate.latitude, arrivalCoordinate.longitude
                ),
                timelineData = ManualTimelineRequest.TimelineData.Train(
                        pickup_locationCode = departureLocation,
                        pickup_address_addressLine1 = model?.addressLine1,
                        pickup_address_addressLine2 = model?.addressLine2,
                        pickup_address_postalCode = model?.postalCode,
                        pickup_address_city = model?.city,
                        pickup_address_country = model?.country,
                        dropoff_locationCode = arrivalLocation,
                        dropoff_address_addressLine1 = model1?.addressLine1,
                        dropoff_address_addressLine2 = model1?.addressLine2,
                        dropoff_address_postalCode = model1?.postalCode,
                        dropoff_address_city = model1?.city,
                        dropoff_address_country = model1?.country,
                        seat = seatNumber,
                        trainName = trainNumber,
                        operator = operatorName,
                        coach = coachNumber,
                        booking_reference = bookingReference
                )
        )
        return ws.b.e(roadmapService.addTripItem(request))
    }

    // Deletion is handed to a background worker that runs once a network connection is available.
    override fun delete(tripItemId: String): ws.b {
        // The key "tripitemId" is the only input the worker gets; the worker must read exactly
        // this key, including its casing.
        val inputData = Data.Builder()
                .putString("tripitemId", tripItemId)
                .build()

        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // The tag is the trip item id, so all delete work for one item can be looked up or
        // cancelled by that id. Plain enqueue is used, not unique work, so repeated calls for the
        // same id each queue their own request.
        val deleteRequest = OneTimeWorkRequest.Builder(DeleteManualTripItemWorker::class.java)
                .setInputData(inputData)
                .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        2,
                        TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(tripItemId)
                .build()

        WorkManager.getInstance(context).enqueue(deleteRequest)

        // This returns as soon as the work is queued, before any network call, so the caller never
        // learns whether the deletion succeeded.
        return ft.f.d
    }

    override fun editTrip(
            tripId: String,
            name: String,
            startDate: DateTime,
            s: String?,
            endDate: DateTime,
            s1: String?
    ): ws.b {
        // TripRequest is built from positional arguments with the end date first and the trip id
        // third. Reordering parameters here or in TripRequest silently swaps fields of the same
        // type.
        return roadmapService.postTrip(
                TripRequest(
                        offsetDateTimeFormatter.print(endDate),
                        s1,
                        tripId,
                        name,
                        offsetDateTimeFormatter.print(startDate),
                        s
                )
        )
    }

    /**
     * The range bounds are formatted with the offset, unlike timeline items. The response goes
     * through tripOrderMapper.map to produce both the trips and their items.
     */
    override fun get(
            from: DateTime,
            to: DateTime
    ): ws.y_2<zt.j_2<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        val trips = roadmapService.getTrips(
                offsetDateTimeFormatter.print(from),
                offsetDateTimeFormatter.print(to)
        )
        return lt.k_2(trips) { tripOrderMapper.map(it) }
    }

    override fun updatePrireTro(
            tripItemId: String,
            route: PublicTransportEnterpriseModel,
            startDate: DateTime,
            endDate: DateTime
    ): ws.b {
        // This builds the same request as addPrireTro, and only the endpoint differs. Both
        // must change together or an edited route is stored in a different shape from a new one.
        val request = ManualTimelineRequest(
                type = "TransportRoute",
                startDateTime = localDateTimeFormatter.print(startDate),
                endDateTime = localDateTimeFormatter.print(endDate),
                departure = ManualTimelineRequest.CoordinateRequest(
                        route.from.coordinate.latitude,
                        route.from.coordinate.longitude
                ),
                arrival = ManualTimelineRequest.CoordinateRequest(
                        route.to.coordinate.latitude,
                        route.to.coordinate.longitude
                ),
                timelineData = prireTroRequestMapper.toUiModel(route)
        )
        return ws.b.e(roadmapService.updateTripItem(request = request, tripItemId = tripItemId))
    }
}
