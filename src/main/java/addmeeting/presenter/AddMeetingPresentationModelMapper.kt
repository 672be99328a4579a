package addmeeting.presenter

import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import javax.inject.Inject

/**
 * Maps the meeting form's coordinate and address to their application models when the meeting is
 * saved (AddMeetingPresenterImpl.saveMeeting).
 */
class AddMeetingPresentationModelMapper @Inject constructor(
    val coordinateMapper: CoordinateMapper,
    val tripMapper: TripMapper
)
