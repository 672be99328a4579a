package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.trip.items.TripItem
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class GetTripItemUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    private val preferencesHelper: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<TripItem?, GetTripItemUseCase.Params?>(threadExecutor, postExecutionThread) {

    data class Params(
        val tripItemId: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<TripItem?> {
        /**
         * Null params take this branch. An id that matches nothing fails the Single too, as map
         * takes no null, and the caller reads that failure as "no item".
         */
        return if (params == null) {
            Single.error(Throwable("GetTripItemUseCase empty params"))
        } else {
            // The window runs from today to the same day next year, each end converted to UTC
            // start of day.
            val fromDateTime = LocalDate.now()
            val toDateTime = LocalDate.now().plusYears(1)

            // The whole year is fetched and saved, even though only one item is returned.
            val latest = tripsRepository
                .getLatest(fromDateTime.toDateTimeAtStartOfDay(DateTimeZone.UTC), toDateTime.toDateTimeAtStartOfDay(DateTimeZone.UTC))
            // flatMap: save the fetched trips, then emit them again
            val savedLatest = latest.flatMap { pair ->
                val save = tripsRepository.saveTripsWithItems(pair, fromDateTime, toDateTime)
                // The fetched pair goes on unchanged, so the lookup below searches the same list
                // that was saved.
                save.andThen(Single.just(pair))
            }
            // doOnSuccess: remember when the upcoming trips were refreshed
            val storedLatest = savedLatest.doOnSuccess {
                // DateTime.now() uses the default zone, not UTC.
                preferencesHelper.setLastKnownUpcomingTripsTimestamp(DateTime.now())
            }
            // map: pick the requested trip item
            storedLatest.map { pair ->
                pair.second.firstOrNull { trip -> trip.tripItemId == params.tripItemId }?.let(tripItemMapper::toUseCaseModel)
            }
        }
    }
}
