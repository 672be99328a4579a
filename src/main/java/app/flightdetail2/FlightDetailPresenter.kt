package app.flightdetail2

import app.mvp.base.ProgressViewContract

/**
 * Binds the progress-view base contract to FlightDetailView.
 */
interface FlightDetailPresenter : host.BasePresenter {
    /** Loads the flight (by trip item id) and shows it; the flags decide the benefits section. */
    fun showBenefits(
        flightId: String?,
        isISOSEnabled: Boolean,
        isAnvilEnabled: Boolean,
        isDeepLinked: Boolean,
        benefitsMode: FlightBenefitsMode
    )
}
