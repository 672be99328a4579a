/*
 * Holds one train segment of an itinerary as Gson fills it from JSON, with the key names fixed by
 * the SerializedName annotations. The top-level fields carry the segment's identity, start and end
 * times and coordinates, and the nested Data2 object carries the carrier, station, address and
 * booking details. Every field is a nullable val that defaults to null, so a key missing from the
 * JSON stays null, and nothing here checks content. equals, hashCode and toString are written out
 * by hand over all fields, nested objects included, so instances compare and print by value.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName

/**
 * Implements ItineraryItem so a train segment can sit in a list typed by that interface; the
 * override of id is the only member the interface requires.
 */
class TrainResponse : ItineraryItem {
    /**
     * Gson matches the SerializedName value against the JSON key, not the Kotlin property name, so
     * a property can be renamed freely but changing this string breaks parsing.
     */
    @SerializedName("id")
    override val id: String? = null

    @SerializedName("type")
    val type: String? = null

    /**
     * Times are plain strings that are never parsed here, so any format the JSON holds is kept as
     * is, and equals compares the text rather than the instant.
     */
    @SerializedName("dateTimeStart")
    val dateTimeStart: String? = null

    /**
     * Stored separately from dateTimeStart, and both take part in equals, so two segments that
     * differ only here are unequal.
     */
    @SerializedName("originalDateTimeStart")
    val originalDateTimeStart: String? = null

    /**
     * Deserialized into the nested StartLocation; an absent or null key leaves this null rather
     * than an object with null coordinates.
     */
    @SerializedName("startLocation")
    val startLocation: StartLocation? = null

    @SerializedName("dateTimeEnd")
    val dateTimeEnd: String? = null

    @SerializedName("originalDateTimeEnd")
    val originalDateTimeEnd: String? = null

    @SerializedName("endLocation")
    val endLocation: EndLocation? = null

    @SerializedName("bookingId")
    val bookingId: String? = null

    /**
     * Boolean? keeps three states: true, false, and null when the key is missing, so a caller must
     * decide how to treat null.
     */
    @SerializedName("isPassive")
    val isPassive: Boolean? = null

    @SerializedName("isRemovable")
    val isRemovable: Boolean? = null

    /**
     * Holds the detailed segment data; it is compared through Data2.equals and hashed through
     * Data2.hashCode.
     */
    @SerializedName("data")
    val data: Data2? = null

    /**
     * Compares all twelve fields in declaration order and returns false at the first difference;
     * two nulls count as equal because Kotlin's != on nullable values is null-safe. The is-check
     * works as an exact-type check because Kotlin classes are final unless marked open.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainResponse) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (dateTimeStart != other.dateTimeStart) return false
        if (originalDateTimeStart != other.originalDateTimeStart) return false
        if (startLocation != other.startLocation) return false
        if (dateTimeEnd != other.dateTimeEnd) return false
        if (originalDateTimeEnd != other.originalDateTimeEnd) return false
        if (endLocation != other.endLocation) return false
        if (bookingId != other.bookingId) return false
        if (isPassive != other.isPassive) return false
        if (isRemovable != other.isRemovable) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds the same twelve fields as equals, in the same order, with result = 31 * result +
     * fieldHash and 0 for each null, so objects that are equal get equal hashes; adding a field to
     * one method but not the other breaks that. An instance with every field null hashes to 0, and
     * the Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (dateTimeStart?.hashCode() ?: 0)
        result = 31 * result + (originalDateTimeStart?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + (dateTimeEnd?.hashCode() ?: 0)
        result = 31 * result + (originalDateTimeEnd?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (bookingId?.hashCode() ?: 0)
        result = 31 * result + (isPassive?.hashCode() ?: 0)
        result = 31 * result + (isRemovable?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested objects print through their own toString, so the whole segment shows in one line.
     */
    override fun toString(): String {
        return "TrainResponse(id=$id, type=$type, dateTimeStart=$dateTimeStart, originalDateTimeStart=$originalDateTimeStart, startLocation=$startLocation, dateTimeEnd=$dateTimeEnd, originalDateTimeEnd=$originalDateTimeEnd, endLocation=$endLocation, bookingId=$bookingId, isPassive=$isPassive, isRemovable=$isRemovable, data=$data)"
    }

    /**
     * Coordinate pair for the segment's start, compared and hashed by latitude and longitude only.
     */
    class StartLocation {
        @SerializedName("latitude")
        val latitude: Double? = null

        @SerializedName("longitude")
        val longitude: Double? = null

        /**
         * Two instances match when both coordinates match, with null equal to null; there is no
         * tolerance, so coordinates that differ in any digit are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartLocation) return false

            if (latitude != other.latitude) return false
            if (longitude != other.longitude) return false

            return true
        }

        /**
         * Worked example: with both coordinates null the result is 31 * 0 + 0 = 0; a non-null
         * latitude contributes its Double hash, which is then multiplied by 31.
         */
        override fun hashCode(): Int {
            var result = latitude?.hashCode() ?: 0
            result = 31 * result + (longitude?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StartLocation(latitude=$latitude, longitude=$longitude)"
        }
    }

    /**
     * Detailed segment record: carrier and train identifiers, departure and arrival stations with
     * full addresses, and booking references, all nullable strings except numberOfStops.
     */
    class Data2 {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("classOfService")
        val classOfService: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("carrierName")
        val carrierName: String? = null

        @SerializedName("coachNumber")
        val coachNumber: String? = null

        @SerializedName("trainType")
        val trainType: String? = null

        @SerializedName("trainNumber")
        val trainNumber: String? = null

        /**
         * Int? so a missing key stays null instead of becoming 0, which keeps "not given" apart
         * from a value of zero stops.
         */
        @SerializedName("numberOfStops")
        val numberOfStops: Int? = null

        @SerializedName("departureStationName")
        val departureStationName: String? = null

        @SerializedName("arrivalStationName")
        val arrivalStationName: String? = null

        /**
         * Station code and address lines are separate keys, so a station may come with a code, an
         * address, both or neither.
         */
        @SerializedName("departureStationCode")
        val departureStationCode: String? = null

        @SerializedName("departureLocationAddressLine1")
        val departureLocationAddressLine1: String? = null

        @SerializedName("departureLocationAddressLine2")
        val departureLocationAddressLine2: String? = null

        @SerializedName("departureLocationPostalCode")
        val departureLocationPostalCode: String? = null

        @SerializedName("departureLocationCity")
        val departureLocationCity: String? = null

        @SerializedName("departureLocationCountry")
        val departureLocationCountry: String? = null

        @SerializedName("arrivalStationCode")
        val arrivalStationCode: String? = null

        @SerializedName("arrivalLocationAddressLine1")
        val arrivalLocationAddressLine1: String? = null

        @SerializedName("arrivalLocationAddressLine2")
        val arrivalLocationAddressLine2: String? = null

        @SerializedName("arrivalLocationPostalCode")
        val arrivalLocationPostalCode: String? = null

        @SerializedName("arrivalLocationCity")
        val arrivalLocationCity: String? = null

        @SerializedName("arrivalLocationCountry")
        val arrivalLocationCountry: String? = null

        /**
         * confirmationNumber, reference and bookingReference are three distinct keys, and nothing
         * here links them to each other.
         */
        @SerializedName("confirmationNumber")
        val confirmationNumber: String? = null

        @SerializedName("reference")
        val reference: String? = null

        @SerializedName("seatNumber")
        val seatNumber: String? = null

        @SerializedName("bookingReference")
        val bookingReference: String? = null

        /**
         * Compares all twenty-six fields one by one with null-safe !=, stopping at the first
         * mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false

            if (id != other.id) return false
            if (classOfService != other.classOfService) return false
            if (description != other.description) return false
            if (carrierName != other.carrierName) return false
            if (coachNumber != other.coachNumber) return false
            if (trainType != other.trainType) return false
            if (trainNumber != other.trainNumber) return false
            if (numberOfStops != other.numberOfStops) return false
            if (departureStationName != other.departureStationName) return false
            if (arrivalStationName != other.arrivalStationName) return false
            if (departureStationCode != other.departureStationCode) return false
            if (departureLocationAddressLine1 != other.departureLocationAddressLine1) return false
            if (departureLocationAddressLine2 != other.departureLocationAddressLine2) return false
            if (departureLocationPostalCode != other.departureLocationPostalCode) return false
            if (departureLocationCity != other.departureLocationCity) return false
            if (departureLocationCountry != other.departureLocationCountry) return false
            if (arrivalStationCode != other.arrivalStationCode) return false
            if (arrivalLocationAddressLine1 != other.arrivalLocationAddressLine1) return false
            if (arrivalLocationAddressLine2 != other.arrivalLocationAddressLine2) return false
            if (arrivalLocationPostalCode != other.arrivalLocationPostalCode) return false
            if (arrivalLocationCity != other.arrivalLocationCity) return false
            if (arrivalLocationCountry != other.arrivalLocationCountry) return false
            if (confirmationNumber != other.confirmationNumber) return false
            if (reference != other.reference) return false
            if (seatNumber != other.seatNumber) return false
            if (bookingReference != other.bookingReference) return false

            return true
        }

        /**
         * Uses the same 31-multiplier fold over the same twenty-six fields as equals. For example,
         * if only numberOfStops = 3 is set, the hash is 3 * 31^18 wrapped to Int, because eighteen
         * more fields follow it and each step multiplies by 31.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (classOfService?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (carrierName?.hashCode() ?: 0)
            result = 31 * result + (coachNumber?.hashCode() ?: 0)
            result = 31 * result + (trainType?.hashCode() ?: 0)
            result = 31 * result + (trainNumber?.hashCode() ?: 0)
            result = 31 * result + (numberOfStops?.hashCode() ?: 0)
            result = 31 * result + (departureStationName?.hashCode() ?: 0)
            result = 31 * result + (arrivalStationName?.hashCode() ?: 0)
            result = 31 * result + (departureStationCode?.hashCode() ?: 0)
            result = 31 * result + (departureLocationAddressLine1?.hashCode() ?: 0)
            result = 31 * result + (departureLocationAddressLine2?.hashCode() ?: 0)
            result = 31 * result + (departureLocationPostalCode?.hashCode() ?: 0)
            result = 31 * result + (departureLocationCity?.hashCode() ?: 0)
            result = 31 * result + (departureLocationCountry?.hashCode() ?: 0)
            result = 31 * result + (arrivalStationCode?.hashCode() ?: 0)
            result = 31 * result + (arrivalLocationAddressLine1?.hashCode() ?: 0)
            result = 31 * result + (arrivalLocationAddressLine2?.hashCode() ?: 0)
            result = 31 * result + (arrivalLocationPostalCode?.hashCode() ?: 0)
            result = 31 * result + (arrivalLocationCity?.hashCode() ?: 0)
            result = 31 * result + (arrivalLocationCountry?.hashCode() ?: 0)
            result = 31 * result + (confirmationNumber?.hashCode() ?: 0)
            result = 31 * result + (reference?.hashCode() ?: 0)
            result = 31 * result + (seatNumber?.hashCode() ?: 0)
            result = 31 * result + (bookingReference?.hashCode() ?: 0)
            return result
        }

        /**
         * The output is labelled Data, not Data2, so a text search of logs should look for
         * "Data(".
         */
        override fun toString(): String {
            return "Data(id=$id, classOfService=$classOfService, description=$description, carrierName=$carrierName, coachNumber=$coachNumber, trainType=$trainType, trainNumber=$trainNumber, numberOfStops=$numberOfStops, departureStationName=$departureStationName, arrivalStationName=$arrivalStationName, departureStationCode=$departureStationCode, departureLocationAddressLine1=$departureLocationAddressLine1, departureLocationAddressLine2=$departureLocationAddressLine2, departureLocationPostalCode=$departureLocationPostalCode, departureLocationCity=$departureLocationCity, departureLocationCountry=$departureLocationCountry, arrivalStationCode=$arrivalStationCode, arrivalLocationAddressLine1=$arrivalLocationAddressLine1, arrivalLocationAddressLine2=$arrivalLocationAddressLine2, arrivalLocationPostalCode=$arrivalLocationPostalCode, arrivalLocationCity=$arrivalLocationCity, arrivalLocationCountry=$arrivalLocationCountry, confirmationNumber=$confirmationNumber, reference=$reference, seatNumber=$seatNumber, bookingReference=$bookingReference)"
        }
    }

    /**
     * Same shape and rules as StartLocation but a distinct type, so a StartLocation never equals
     * an EndLocation, even with identical coordinates.
     */
    class EndLocation {
        @SerializedName("latitude")
        val latitude: Double? = null

        @SerializedName("longitude")
        val longitude: Double? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EndLocation) return false

            if (latitude != other.latitude) return false
            if (longitude != other.longitude) return false

            return true
        }

        /**
         * Same fold as StartLocation.hashCode, so equal coordinates give the same hash in both
         * types even though equals says the objects differ.
         */
        override fun hashCode(): Int {
            var result = latitude?.hashCode() ?: 0
            result = 31 * result + (longitude?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EndLocation(latitude=$latitude, longitude=$longitude)"
        }
    }
}
