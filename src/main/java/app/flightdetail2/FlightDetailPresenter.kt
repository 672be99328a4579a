package app.flightdetail2

import app.mvp.base.ProgressViewContract

/**
 * Binds the progress-view base contract to FlightDetailView.
 */
interface FlightDetailPresenter : ProgressViewContract<FlightDetailView>
