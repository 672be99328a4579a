/*
 * First-attempt observer for a trip item. A flight item is mapped and shown the same way as in
 * FlightRetrieveSubscriber, and a non-flight item leaves the screen loading.
 */
package app.flightdetail2

import app.trip.items.TripItem
import app.trip.items.TripItemFlightModel
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import summary.GetSummaryItemUseCase

class FlightRetrySubscriber(
  val presenter: FlightDetailPresenterImpl,
  val benefitsMode: FlightBenefitsMode,
  val tripId: String,
  val isBenefitsEnabled: Boolean,
  val isRefundable: Boolean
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

  /**
   * The second attempt uses FlightRetrieveSubscriber with the same flags, so a failure there stops
   * at showLoading instead of retrying again.
   */
  override fun onError(e: Throwable) {
    // Falls back to the summary lookup when the first lookup fails
    val subscriber = FlightRetrieveSubscriber(presenter, isBenefitsEnabled, isRefundable, benefitsMode)
    presenter.summaryUseCase.execute(subscriber, GetSummaryItemUseCase.Params(tripId))
  }
}
