/*
 * Builds the carbon footprint for the last year of trips, refreshing the stored trip history first
 * when it is stale. The Single reads the last full sync time from preferences, picks the date
 * window, optionally runs the trip sync, then loads the trip items and passes them through two
 * mappers in turn.
 */
package api.mappers

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.trips.SyncTrips
import app.usecase.base.SingleUseCase
import app.carbon.footprint.CarbonFootprintApplicationModel
import com.ixsatix.travel.enterprise.model.CarbonEmissionEnterpriseModel
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate
import io.reactivex.Single

class CarbonEmissionsUseCase @Inject constructor(
    val tripsRepository: TripsRepository,
    val dataSource: SyncTrips,
    val preferences: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CarbonFootprintApplicationModel, Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Void?): Single<CarbonFootprintApplicationModel> {
        val lastUpdate = preferences.lastKnownFullHistoryTripsTimestamp
        // The window runs from one year before today up to yesterday, so today's trips are left
        // out.
        val minDate = LocalDate.now().minusYears(1)
        val maxDate = LocalDate.now().minusDays(1)

        // Never synced or last full sync older than a month: refresh the trip history as well
        return if (lastUpdate == null || lastUpdate.isBefore(DateTime.now().minusMonths(1))) {
            val syncTrips = dataSource.buildUseCaseObservable(SyncTrips.Params(minDate, maxDate))

            // andThen starts the load only after the sync completes, so a failed sync ends the
            // Single with its error and nothing is loaded.
            syncTrips.andThen(loadCarbonEmissions(minDate, maxDate))
        } else loadCarbonEmissions(minDate, maxDate)
    }

    fun loadCarbonEmissions(minDate: LocalDate, maxDate: LocalDate) =
        tripsRepository.getLastKnownTripItemsBetween(minDate, maxDate)
            .map(CarbonEmissionsMapper(this)::invoke)
            .map(CarbonEmissionSummaryMapper(this)::invoke)

    /**
     * Emission records grouped per category, as built by CarbonEmissionsMapper.
     */
    data class CarbonEmissions(
        val flights: List<CarbonEmissionEnterpriseModel>,
        val hotels: List<CarbonEmissionEnterpriseModel>,
        val rentalCars: List<CarbonEmissionEnterpriseModel>
    )
}
