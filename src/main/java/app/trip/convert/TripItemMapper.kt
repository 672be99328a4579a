/*
 * Maps a PlaceResponse to a booked timeline item, choosing between an office model and a generic
 * booked-place model by the lowercased data.filterName. The class also bundles the per-type
 * mappers that TripResponseMapper reaches through its properties, but mapBookedItem itself uses
 * only officeMapper and placeMapper, borrowing each one's dateParser. Both branches check the id
 * and the start and end strings, parse the dates, then build the model. Failures become null and
 * are logged through a different logger in each branch.
 */
package app.trip.convert

import android.util.Log
import booking.carrental.PlaceResponse
import com.ixsatix.travel.enterprise.model.BookedOfficeEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseType
import javax.inject.Inject
import logging.Logger

internal class TripItemMapper @Inject constructor(
    val cityMapper: TripModelMapper,
    val activityMapper: TripHotelMapper,
    val transferMapper: CarRentalBookingMapper,
    val flightMapper: CarServiceBookingMapper,
    val meetingMapper: MeetingMapper,
    val rentalCarMapper: TrainBookingMapper,
    val hotelMapper: PublicTransportBookingMapper,
    val placeMapper: PlaceMapper,
    val officeMapper: OfficeMapper
) {

    fun mapBookedItem(placeResponse: PlaceResponse,
                      timelineItemId: String,
                      tripId: String?,
                      dayId: Int,
                      ind: Int,
                      visibleFrom: String?,
                      visibleTo: String?
    ): TripItemEnterpriseModel? {
        // The comparison is case-insensitive: "Office" or "OFFICE" lowercases to "office" and
        // takes the office branch, while a null data or filterName gives a null type and falls to
        // the else branch.
        val type = placeResponse.data?.filterName?.lowercase()
        if (type == "office") {
            // The office branch parses dates with officeMapper's own parser, so office and place
            // items may use separate DateTimeParser instances.
            val mapper = officeMapper.dateParser
            return try {
                val id = placeResponse.id ?: throw IllegalArgumentException("id cant be null")
                val dateTimeStart = placeResponse.dateTimeStart
                    ?: throw IllegalArgumentException("dateTimeStart cant be null")
                val dateTimeEnd = placeResponse.dateTimeEnd
                    ?: throw IllegalArgumentException("dateTimeEnd cant be null")
                val dateVisibleFrom = mapper.parseOptionalDateTime(visibleFrom)
                val dateVisibleTo = mapper.parseOptionalDateTime(visibleTo)
                val startDate = mapper.parseRequiredDateTime(dateTimeStart)
                val endDate = mapper.parseRequiredDateTime(dateTimeEnd)
                val place = officeMapper.toOfficeModel(placeResponse)
                // A missing review or hasReview counts as not reviewed.
                val reviewed = placeResponse.data?.review?.hasReview ?: false
                BookedOfficeEnterpriseModel(
                    id = id,
                    timelineItemId = timelineItemId,
                    tripId = tripId,
                    dayId = dayId,
                    index = ind,
                    visibleFrom = dateVisibleFrom,
                    visibleTo = dateVisibleTo,
                    startTime = startDate,
                    endTime = endDate,
                    place = place,
                    reviewed = reviewed
                )
            } catch (e: Exception) {
                // Failures here go to the Android log under the DEBUG tag, and the try
                // expression's null is returned.
                Log.w("DEBUG", "BookedOfficeModelMapper: $e")
                null
            }
        } else {
            val mapper = placeMapper.dateParser
            try {
                val id = placeResponse.id ?: throw IllegalArgumentException("id cant be null")
                val dateTimeStart = placeResponse.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart cant be null")
                val dateTimeEnd = placeResponse.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd cant be null")
                // This returns null from mapBookedItem directly, with no log, when type is null or
                // toCategory finds no category; toCategory receives the lowercased type.
                val item = placeMapper.placeSource.toCategory(type ?: return null) ?: return null
                val itemType = TripItemEnterpriseType.BookedPlace(item)
                val dateVisibleFrom = mapper.parseOptionalDateTime(visibleFrom)
                val dateVisibleTo = mapper.parseOptionalDateTime(visibleTo)
                val startDate = mapper.parseRequiredDateTime(dateTimeStart)
                val endDate = mapper.parseRequiredDateTime(dateTimeEnd)
                // data cannot be null here, because a null data gives a null type and the method
                // has already returned at the category lookup.
                val reviewed = placeResponse.data!!.review?.hasReview ?: false
                val place = placeMapper.toPlaceModel(placeResponse, id, item)
                return BookedPlaceEnterpriseModel(
                    id = id,
                    timelineItemId = timelineItemId,
                    tripId = tripId,
                    type = itemType,
                    dayId = dayId,
                    index = ind,
                    visibleFrom = dateVisibleFrom,
                    visibleTo = dateVisibleTo,
                    startTime = startDate,
                    endTime = endDate,
                    reviewed = reviewed,
                    place = place
                )
            } catch (e: Exception) {
                // Unlike the office branch, this catch logs through Logger and does not return, so
                // control falls through to the final return null.
                Logger.log("BookedPlaceModelMapper: $e")
            }
        }
        return null
    }
}
