package app.analytics

import app.analytics3.TripNavigationListener
import javax.inject.Inject

/**
 * Analytics of the ground-transport route search, injected into PrireTroPresenter (which holds it
 * but sends its route events through the screen's TripNavigationListener).
 */
class PrireTroRouteAnalytics @Inject constructor(
    val tracker: TripNavigationListener
)
