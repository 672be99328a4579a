package requests

import ap.c
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel

/**
 * Item request whose data holds one TimelineData variant. The type string is not checked against
 * that variant here, and the date strings have no format enforced in this class.
 */
data class ManualTimelineRequest(
    @c("Type")
    val type: String,
    @c("DateTimeStart")
    val startDateTime: String,
    @c("DateTimeEnd")
    val endDateTime: String,
    @c("LocationStart")
    val startLocation: Location,
    @c("LocationEnd")
    val endLocation: Location,
    @c("Data")
    val data: TimelineData,
) {

    /**
     * No range check is made on latitude or longitude.
     */
    data class Location(
        @c("Latitude")
        val latitude: Double,
        @c("Longitude")
        val longitude: Double
    )

    /**
     * Sealed, so every variant is declared in this file and a `when` over TimelineData can be
     * exhaustive; adding a variant breaks such `when`s until they handle it. No variant carries
     * its own kind field, so the outer type string is the only tag.
     */
    sealed class TimelineData {

        /**
         * Only segments, startPosition and endPosition are required. Route-level prices, distance
         * and duration may be null, while the same fields on TransportSegment are non-null.
         */
        data class PrireTroRoute(
            @c("name")
            val name: String?,
            @c("startPosition")
            val startPosition: TransportPosition,
            @c("endPosition")
            val endPosition: TransportPosition,
            @c("distance")
            val distance: Double?,
            @c("duration")
            val duration: Int?,
            @c("prices")
            val prices: List<TransportPrice>?,
            @c("segments")
            val segments: List<TransportSegment>
        ) : TimelineData() {

            data class TransportPosition(
                @c("name")
                val name: String,
                @c("latitude")
                val latitude: Double,
                @c("longitude")
                val longitude: Double
            )

            /**
             * Every field is nullable, so a price entry may have only minPrice and maxPrice and no
             * single price.
             */
            data class TransportPrice(
                @c("name")
                val name: String?,
                @c("price")
                val price: Double?,
                @c("currency")
                val currency: String?,
                @c("minPrice")
                val minPrice: Double?,
                @c("maxPrice")
                val maxPrice: Double?,
                @c("data")
                val data: String?
            )

            /**
             * Unlike the route, a segment requires distance, duration and prices; an empty prices
             * list is still allowed.
             */
            data class TransportSegment(
                @c("vehicle")
                val vehicle: TransportVehicle,
                @c("startPosition")
                val startPosition: TransportPosition,
                @c("endPosition")
                val endPosition: TransportPosition,
                @c("distance")
                val distance: Double,
                @c("duration")
                val duration: Int,
                @c("prices")
                val prices: List<TransportPrice>,
                // Read from either "polyLine" or "polyline"
                @c(value = "polyLine", alternate = ["polyline"])
                val polyLine: String?,
                @c("frequency")
                val frequency: Double?,
                @c("agency")
                val agency: String?,
                @c("lineName")
                val lineName: String?,
                @c("website")
                val website: Link?,
                @c("isPreferred")
                val preferred: Boolean?
            ) {

                data class TransportVehicle(
                    @c("name")
                    val name: String,
                    @c("kind")
                    val kind: String
                )

                // url is required; name defaults to null and may be omitted.
                data class Link(
                    @c("name")
                    val name: String? = null,
                    @c("url")
                    val url: String
                )
            }
        }

        /**
         * Only airlineCode is required; airports and flight number may be null.
         */
        data class Flight(
            @c("AirlineCode")
            val airlineCode: String,
            @c("ArrivalAirportCode")
            val arrivalAirportCode: String?,
            @c("DepartureAirportCode")
            val departureAirportCode: String?,
            @c("FlightNumber")
            val flightNumber: String?
        ) : TimelineData()

        /**
         * The annotation names mix casing ("Description" beside lowercase "summary"), so copy each
         * one exactly rather than normalising. Only category, visitingHours and externalUrl have
         * defaults; the other nullable parameters must still be passed to the constructor.
         */
        data class Place(
            @c("name")
            val name: String,
            @c("category")
            val category: String? = null,
            @c("rating")
            val rating: Double?,
            @c("summary")
            val summary: String?,
            @c("Description")
            val description: String?,
            @c("phone")
            val phone: String?,
            @c("website")
            val website: String?,
            @c("visitingHours")
            val visitingHours: String? = null,
            @c("copyright")
            val copyright: String?,
            @c("externalId")
            val externalId: String?,
            @c("externalUrl")
            val externalUrl: String? = null,
            @c("address")
            val address: AddressRequest?,
            @c("photoUrls")
            val photoUrls: List<String>?,
            @c("filterName")
            val filterName: String?
        ) : TimelineData()

        /**
         * The property email is annotated "Mail". The names mix capitalised forms with "placeId",
         * "stateCode", "countryCode" and "amenities". Only name is required.
         */
        data class Hotel(
            @c("Name")
            val name: String,
            @c("Description")
            val description: String?,
            @c("PhoneNumber")
            val phoneNumber: String?,
            @c("Mail")
            val email: String?,
            @c("Website")
            val website: String?,
            @c("placeId")
            val placeId: String?,
            @c("AddressLine1")
            val addressLine1: String?,
            @c("AddressLine2")
            val addressLine2: String?,
            @c("PostalCode")
            val postalCode: String?,
            @c("City")
            val city: String?,
            @c("stateCode")
            val stateCode: String?,
            @c("Country")
            val country: String?,
            @c("countryCode")
            val countryCode: String?,
            @c("amenities")
            val amenities: AmenitiesRequest?
        ) : TimelineData()

        /**
         * Only the two station names are required; every address part, seat and booking field may
         * be null.
         */
        data class Train(
            @c("departureStationName")
            val departureStationName: String,
            @c("departureLocationAddressLine1")
            val departureLocationAddressLine1: String?,
            @c("departureLocationAddressLine2")
            val departureLocationAddressLine2: String?,
            @c("departureLocationPostalCode")
            val departureLocationPostalCode: String?,
            @c("departureLocationCity")
            val departureLocationCity: String?,
            @c("departureLocationCountry")
            val departureLocationCountry: String?,
            @c("arrivalStationName")
            val arrivalStationName: String,
            @c("arrivalLocationAddressLine1")
            val arrivalLocationAddressLine1: String?,
            @c("arrivalLocationAddressLine2")
            val arrivalLocationAddressLine2: String?,
            @c("arrivalLocationPostalCode")
            val arrivalLocationPostalCode: String?,
            @c("arrivalLocationCity")
            val arrivalLocationCity: String?,
            @c("arrivalLocationCountry")
            val arrivalLocationCountry: String?,
            @c("classOfService")
            val classOfService: String?,
            @c("coachNumber")
            val coachNumber: String?,
            @c("seatNumber")
            val seatNumber: String?,
            @c("carrierName")
            val carrierName: String?,
            @c("confirmationNumber")
            val confirmationNumber: String?
        ) : TimelineData()

        /**
         * Both vendor names are non-null even though every time and location field may be null.
         * Pick-up and drop-off times are separate from the outer start and end strings.
         */
        data class RentalCar(
            @c("PickUpDateTime")
            val pickUpDateTime: String?,
            @c("PickUpLocationAddressLine1")
            val pickUpLocationAddressLine1: String?,
            @c("PickUpLocationAddressLine2")
            val pickUpLocationAddressLine2: String?,
            @c("PickUpLocationPostalCode")
            val pickUpLocationPostalCode: String?,
            @c("PickUpLocationCity")
            val pickUpLocationCity: String?,
            @c("PickUpLocationCountry")
            val pickUpLocationCountry: String?,
            @c("DropOffDateTime")
            val dropOffDateTime: String?,
            @c("DropOffLocationAddressLine1")
            val dropOffLocationAddressLine1: String?,
            @c("DropOffLocationAddressLine2")
            val dropOffLocationAddressLine2: String?,
            @c("DropOffLocationPostalCode")
            val dropOffLocationPostalCode: String?,
            @c("DropOffLocationCity")
            val dropOffLocationCity: String?,
            @c("DropOffLocationCountry")
            val dropOffLocationCountry: String?,
            @c("ConfirmationNumber")
            val confirmationNumber: String?,
            @c("CarVendorName")
            val carVendorName: String,
            @c("DropOffVendorName")
            val dropOffVendorName: String
        ) : TimelineData()

        /**
         * Every parameter has a default, so Meeting() is valid. isAllDay is nullable but defaults
         * to false, not null. address uses AddressEnterpriseModel, not the AddressRequest used by
         * Place.
         */
        data class Meeting(
            @c("externalId")
            val externalId: String? = null,
            @c("title")
            val title: String? = null,
            @c("organizer")
            val organizer: String? = null,
            @c("isAllDay")
            val isAllDay: Boolean? = false,
            @c("summary")
            val summary: String? = null,
            @c("location")
            val location: String? = null,
            @c("url")
            val url: String? = null,
            @c("StartDateTime")
            val startDateTime: String? = null,
            @c("EndDateTime")
            val endDateTime: String? = null,
            @c("address")
            val address: AddressEnterpriseModel? = null
        ) : TimelineData()
    }
}
