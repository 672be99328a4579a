/*
 * Converts a MeetingResponse into a MeetingEnterpriseModel, returning null instead of throwing
 * when the response is incomplete or cannot be parsed. Required fields are checked first. The four
 * date strings then go through the injected DateTimeParser, and the results plus the optional
 * address fields fill the enterprise model.
 */
package app.trip.convert

import booking.carrental.MeetingResponse
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.MeetingEnterpriseModel
import javax.inject.Inject

internal class MeetingMapper @Inject constructor(
    private val dateParser: DateTimeParser
) {

    /**
     * Each missing required field throws IllegalArgumentException, which the surrounding catch
     * turns into null, so callers only ever see a model or null.
     */
    fun mapMeeting(tripModel: MeetingResponse,
                   timelineItemId: String,
                   tripId: String?,
                   dayId: Int,
                   ind: Int,
                   visibleFrom: String?,
                   visibleTo: String?
    ): MeetingEnterpriseModel? {
        return try {
            val id = tripModel.id ?: throw IllegalArgumentException("id can't be null")
            val data = tripModel.data ?: throw IllegalArgumentException("data can't be null")
            val title = data.title ?: throw IllegalArgumentException("title can't be null")
            val dateTimeStart =
                tripModel.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart can't be null")
            val dateTimeEnd =
                tripModel.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd can't be null")
            val isAllDay = data.isAllDay ?: throw IllegalArgumentException("isAllDay can't be null")
            // Both coordinates come from startLocation; a missing startLocation, latitude or
            // longitude rejects the whole meeting rather than producing a model without
            // coordinates.
            val latitude = tripModel.startLocation?.latitude?.toDouble()
                ?: throw IllegalArgumentException("latitude can't be null")
            val longitude = tripModel.startLocation?.longitude?.toDouble()
                ?: throw IllegalArgumentException("longitude can't be null")
            // The literal text "null" is treated as a missing value
            val imageUrl = data.url?.let {
                // A url of "null" yields a null imageUrl, and any other value is kept exactly as
                // given.
                when (it == "null") {
                    true -> null
                    false -> it
                }
            }

            // The visibility bounds are optional and may end up null, while start and end go
            // through parseRequiredDateTime; any exception the parser throws is caught below, the
            // same way as the null checks.
            val visibleFromTime = dateParser.parseOptionalDateTime(visibleFrom)
            val visibleToTime = dateParser.parseOptionalDateTime(visibleTo)
            val startTime = dateParser.parseRequiredDateTime(dateTimeStart)
            val endTime = dateParser.parseRequiredDateTime(dateTimeEnd)
            // Arguments are positional, so their order must match the MeetingEnterpriseModel
            // constructor. data.location fills both the location field and a slot inside the
            // address.
            MeetingEnterpriseModel(
                id,
                timelineItemId,
                tripId,
                dayId,
                ind,
                visibleFromTime,
                visibleToTime,
                title,
                startTime,
                endTime,
                isAllDay,
                data.externalId,
                data.organizer,
                data.location,
                data.summary,
                AddressEnterpriseModel(
                        data.address?.addressLine1,
                        data.address?.city,
                        data.address?.country,
                        null,
                        null,
                        data.location,
                        null,
                        data.address?.postalCode
                    ),
                CoordinateEnterpriseModel(
                    latitude = latitude,
                    longitude = longitude),
                null,
                imageUrl
            )
        } catch (e: Exception) {
            // Every exception, not only the IllegalArgumentExceptions above, ends here without any
            // log entry.
            null
        }
    }
}
