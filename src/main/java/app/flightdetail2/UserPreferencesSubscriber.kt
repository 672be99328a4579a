/*
 * Shows the forecast held in reviewsSource once user preferences have loaded, using the user's
 * temperature unit.
 */
package app.flightdetail2

import app.userpreferences.UserPreferencesApplicationModel
import app.weather2.WeatherForecastApplicationModel
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class UserPreferencesSubscriber(
  val presenter: FlightDetailPresenterImpl,
  val reviewsSource: WeatherForecastApplicationModel
) : io.reactivex.observers.DisposableSingleObserver<UserPreferencesApplicationModel>() {

  override fun onSuccess(userPreferences: UserPreferencesApplicationModel) {
    // The forecast is mapped on both outcomes, so the weather appears whether or not preferences
    // load.
    val weather = presenter.weatherMapper.mapToPresentationModel(reviewsSource)
    (presenter.view as FlightDetailActivity).showWeather(weather, userPreferences.temperatureUnit)
  }

  /**
   * If preferences fail to load, the weather is still shown, in Fahrenheit instead of the user's
   * unit.
   */
  override fun onError(e: Throwable) =
    (presenter.view as FlightDetailActivity).showWeather(
      presenter.weatherMapper.mapToPresentationModel(reviewsSource),
      TemperatureUnit.Fahrenheit
    )
}
