/*
 * Turns a meeting described in application models into a call to TripsRepository.addMeeting and
 * returns that call's Completable. Params carries the raw values. buildCompletable copies the
 * plain fields across, converts the coordinate with CoordinateMapper and converts the optional
 * address with AddressMapper. The buildUseCaseCompletable override connects this to the
 * CompletableUseCase base, which also receives the two executor arguments.
 */
package app.mapping

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.AddressMapper
import app.mapper2.CoordinateMapper
import app.model.AddressApplicationModel
import app.model.CoordinateApplicationModel
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * @see [TripsRepository.addMeeting]
 */
class AddMeeting @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val coordinateMapper: CoordinateMapper,
    private val addressMapper: AddressMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddMeeting.Params>(threadExecutor, postExecutionThread) {

    /**
     * This is the entry point the CompletableUseCase base calls. params must not be null, because
     * the !! throws a NullPointerException before any mapping or repository call happens.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    /**
     * This is public, so callers can get the repository's Completable directly by passing a
     * non-null Params without going through the base class.
     */
    fun buildCompletable(params: Params): Completable {
        // The coordinate is always mapped. The address goes through ?.let, so AddressMapper runs
        // only when an address is present, and a null meetingAddress reaches the repository as
        // null. The start and end times are forwarded as given, so an end before the start is not
        // rejected here.
        return tripsRepository.addMeeting(externalId = params.externalId,
                title = params.meetingTitle,
                organizer = params.meetingOrganizer,
                isAllDay = params.isAllDayMeeting,
                summary = params.meetingSummary,
                location = params.meetingLocation,
                url = params.meetingUrl,
                meetingCoordinate = coordinateMapper.toEnterpriseModel(params.meetingCoordinate),
                meetingAddress = params.meetingAddress?.let { addressMapper.toEnterpriseModel(it) },
                start = params.meetingStartDateTime,
                end = params.meetingEndDateTime)
    }

    /**
     * Several names change on the way to the repository: meetingTitle becomes title and
     * meetingStartDateTime becomes start. The nullable fields are optional, and the rest must
     * always be supplied.
     */
    data class Params(val externalId: String,
                      val meetingTitle: String,
                      val meetingOrganizer: String?,
                      val isAllDayMeeting: Boolean,
                      val meetingSummary: String?,
                      val meetingLocation: String,
                      val meetingUrl: String?,
                      val meetingCoordinate: CoordinateApplicationModel,
                      val meetingAddress: AddressApplicationModel?,
                      val meetingStartDateTime: DateTime,
                      val meetingEndDateTime: DateTime)
}
