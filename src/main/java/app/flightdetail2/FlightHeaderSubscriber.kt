/*
 * Receives the flight's weather forecast. On success it loads user preferences and hands the
 * forecast to UserPreferencesSubscriber for display. On failure it logs the error and hides the
 * bottom layout.
 */
package app.flightdetail2

import android.view.View
import app.weather2.WeatherForecastApplicationModel
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class FlightHeaderSubscriber(
  val presenter: FlightDetailPresenterImpl
) : io.reactivex.observers.DisposableSingleObserver<WeatherForecastApplicationModel>() {
  override fun onSuccess(t: WeatherForecastApplicationModel) =
    presenter.getPreferences.execute(UserPreferencesSubscriber(presenter, t), null)

  override fun onError(e: Throwable) {
    logging.Logger.e(e)
    val view = (presenter.view as FlightDetailActivity).binding
    view.bottomLayout.setVisibility(View.GONE)
  }
}
