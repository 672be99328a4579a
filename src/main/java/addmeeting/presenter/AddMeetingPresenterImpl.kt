/*
 * Holds the add-meeting screen's state and collaborators: the view, a mutable presentation model,
 * and the GetLastLocationUseCase, GetGeocodeLocationUseCase, TimeZoneUseCase and AddMeeting use
 * cases. The observers in this package read and write model, view, isEditing and the use cases
 * directly. Because of that, model must be assigned before any of them runs or saveMeeting is
 * called. saveMeeting turns the model into AddMeeting.Params and hands them, together with an
 * AddMeetingCompleteObserver, to the create use case.
 */
package addmeeting.presenter

import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.mapping.AddMeeting
import app.timezone.TimeZoneUseCase
import address2.GetGeocodeLocationUseCase
import calendar.presentation2.AddMeetingPresentationModel
import calendar.presentation2.CalendarException
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment
import location2.GetLastLocationUseCase
import org.joda.time.DateTime
import javax.inject.Inject

class AddMeetingPresenterImpl @Inject constructor(view: AddMeetingFragment, subscriber: GetLastLocationUseCase, meetingMapper: GetGeocodeLocationUseCase, meetingModelMapper: AddMeetingPresentationModelMapper, createMeetingUseCase: AddMeeting, placeMapper: CoordinateMapper, reminderMapper: TripMapper, tracker: TimeZoneUseCase) : AddMeetingPresenter {

    val view: AddMeetingView
    lateinit var model: AddMeetingPresentationModel

    /**
     * Builds the request from the model as it is at call time and starts the save. The result
     * arrives later on AddMeetingCompleteObserver, which calls onMeetingSaved or showSaveError.
     */
    fun saveMeeting() {
        val observer = AddMeetingCompleteObserver(this)

        val externalId = model.externalId
        val title = model.title
        val organizer = model.organizer

        // Location is checked before coordinate, so if both are null the exception is
        // Cancellation. Either throw happens before execute, so the caller gets the exception and
        // no observer callback follows.
        val location = model.location ?: throw CalendarException.Cancellation()
        val coordinate = model.coordinate ?: throw CalendarException.Failure()
        val summary = model.summary
        val meetingURL = model.url.toString()

        val coordinateApplicationModel = meetingModelMapper.coordinateMapper.toApplication(coordinate)
        // The address is optional: a null address stays null in the params rather than failing the
        // save.
        val address = model.address?.let { meetingModelMapper.tripMapper.toApplication(it) }
        // DateTime(Object) keeps the instant and its zone: the place's zone once TimeZoneObserver has moved the times there.
        val startDateTime = DateTime(model.start)
        val endDateTime = DateTime(model.end)
        val isAllDay = model.isAllDay

        // The arguments are positional, so their order must follow AddMeeting.Params.
        val params = AddMeeting.Params(externalId, title, organizer, isAllDay, summary, location, meetingURL, coordinateApplicationModel, address, startDateTime, endDateTime)
        createMeetingUseCase.execute(observer, params)
    }

    val subscriber: GetLastLocationUseCase
    val meetingMapper: GetGeocodeLocationUseCase
    val meetingModelMapper: AddMeetingPresentationModelMapper
    val createMeetingUseCase: AddMeeting
    val placeMapper: CoordinateMapper
    val reminderMapper: TripMapper
    val tracker: TimeZoneUseCase
    /**
     * Read by PlaceDetailsObserver: when true, a failed geocode falls back to the subscriber use
     * case with PlaceObserver instead of showing a location error.
     */
    var isEditing: Boolean = false

    init {
        this.view = view
        this.subscriber = subscriber
        this.meetingMapper = meetingMapper
        this.meetingModelMapper = meetingModelMapper
        this.createMeetingUseCase = createMeetingUseCase
        this.placeMapper = placeMapper
        this.reminderMapper = reminderMapper
        this.tracker = tracker
    }

    /** Set once the location permission is granted (request codes 10 and 11). */
    var hasLocationPermission: Boolean = false

    /** Where the current location comes from: the last known location. */
    val locationClient: GetLastLocationUseCase get() = subscriber
}
