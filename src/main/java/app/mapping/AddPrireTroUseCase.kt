package app.mapping

import app.executor.PostExecutionThread
import io.reactivex.Completable
import app.executor.ThreadExecutor
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.transport.mapping.PublicTransportMapper
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime

class AddPrireTroUseCase @Inject internal constructor(
    private val repository: TripsRepository,
    private val transportMapper: PublicTransportMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddPrireTroUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * When neither a departure time nor a duration is present, start equals end, so the trip is
     * zero-length.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    fun buildCompletable(params: Params) =
        repository.addPrireTro(
            route = transportMapper.toEnterpriseModel(params.route),
            // Without a departure time, derive it from the route duration or fall back to the arrival time
            startDateTime = (params.departureDateTime
                ?: params.route.durationInMinutes?.let {
                    // For example, arrival 10:00 with a 45-minute duration gives a 09:15 start.
                    params.arrivalDateTime.minusMinutes(it)
                }
                ?: params.arrivalDateTime),
            endDateTime = params.arrivalDateTime
        )

    data class Params @JvmOverloads constructor(
        val route: PublicTransportModel,
        val departureDateTime: DateTime? = null,
        val arrivalDateTime: DateTime
    )

    /** Params under the name the screens use for them. */
    companion object {
        /** A route that arrives at dateTime (the next timeline item's start); its departure is derived from the duration. */
        fun AddPrireTroParams(model: PublicTransportModel, dateTime: DateTime) = Params(route = model, arrivalDateTime = dateTime)
    }
}
