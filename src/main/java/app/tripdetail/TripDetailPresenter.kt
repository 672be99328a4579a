/*
 * Presenter for the trip detail screen that holds injected use cases, the config provider and the
 * activity as its view. refresh closes the activity, and stop disposes the trip use case.
 */
package app.tripdetail

import app.evvenex.EvveNexDependencies
import app.evvenex.EvveNexFactory
import app.evvenex.EvveNexRequestMapper
import app.trips.GetTripUseCase
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import config.AppConfigProvider
import javax.inject.Inject
import bravivan.GetEvveNexUseCase
import bravivan.GetRiskAndSafetyTripItemsUseCase
import trip.TripDetailsPresentationModel

internal class TripDetailPresenter @Inject constructor(
    val tripRepository: GetTripUseCase,
    val tripNavigator: GetEvveNexUseCase,
    val analytics: GetRiskAndSafetyTripItemsUseCase,
    val appConfiguration: AppConfigProvider,
    val evveNexMapper: EvveNexDependencies,
    private val tripCardMapper: EvveNexFactory,
    val tripCardsLoader: EvveNexRequestMapper,
    view: TripDetailActivity
) : TripDetailContract {

    /**
     * Stored as the TripDetailView interface; EvveNexObserver casts it back to TripDetailActivity.
     */
    val view: TripDetailView = view

    var tripCards: TripDetailsPresentationModel? = null

    override fun refresh() {
        // Just close activity.
        (view as TripDetailActivity).finish()
    }

    override fun stop() {
        // Only the trip use case is disposed here; the other injected use cases are left alone.
        tripRepository.dispose()
    }

    override fun start() {
        throw NullPointerException()
    }
}
