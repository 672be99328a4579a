package com.ixsatix.travel.mobileui.details.meeting

import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.model.CoordinateViewModel

/** Maps the meeting's coordinate to the view model the address dialog takes. */
object MeetingCoordinateMapper {
    fun mapToViewModel(coordinate: CoordinatePresentationModel): CoordinateViewModel =
        mobileui.mapper.CoordinateMapper.toViewModel(coordinate)
}
