/*
 * Receives a trip item and shows it as a flight, passing the benefit flags and mode unchanged to
 * showFlight. A non-flight item or an error is logged, and the screen stays in its loading state
 * with no further retry.
 */
package app.flightdetail2

import app.trip.items.TripItem
import app.trip.items.TripItemFlightModel
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class FlightRetrieveSubscriber(
  val presenter: FlightDetailPresenterImpl,
  val isBenefitsEnabled: Boolean,
  val isRefundable: Boolean,
  val benefitsMode: FlightBenefitsMode
) : io.reactivex.observers.DisposableSingleObserver<TripItem>() {
  override fun onSuccess(t: TripItem) {
    if (t is TripItemFlightModel) {
      val flightModel = presenter.timelineMapper.mapTimelineFlightModel(t)
      presenter.showFlight(flightModel, isBenefitsEnabled, isRefundable, benefitsMode)
    } else {
      logging.Logger.e("flightMapper: type is not a flight")
     (presenter.view as FlightDetailActivity).showLoading()
    }
  }

  override fun onError(e: Throwable) {
    logging.Logger.e(e, "retrieveFlight failed")
    (presenter.view as FlightDetailActivity).showLoading()
  }
}
