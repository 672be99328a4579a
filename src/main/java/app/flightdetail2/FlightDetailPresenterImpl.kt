package app.flightdetail2

import app.flight.mapping.FlightStatusMapper
import app.flightdetails.FlightDetailsPresentationModel
import app.mapper.WeatherMapper
import app.trip.items.TripItem
import app.trip.items.TripItemFlightModel
import app.trips.GetTripItemUseCase
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.userpreferences.usecases.SetTemperatureUnit
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import app.weather2.GetWeatherUseCase
import app.weather2.WeatherForecastApplicationModel
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import cylafen.review.usecase.GetCylafenReviewsUseCase
import io.reactivex.observers.DisposableSingleObserver
import summary.GetSummaryItemUseCase
import javax.inject.Inject

/**
 * Flight detail presenter: looks the flight up (falling back to the summary lookup), shows it,
 * then loads the arrival weather (shown once the temperature unit is known) and Cylafen reviews.
 * The subscribers in this package reach the screen through [view].
 */
class FlightDetailPresenterImpl @Inject constructor(
  view: FlightDetailActivity,
  private val getTripItem: GetTripItemUseCase,
  val summaryUseCase: GetSummaryItemUseCase,
  val getPreferences: LoadUserPreferencesUseCase,
  private val getWeather: GetWeatherUseCase,
  private val getReviews: GetCylafenReviewsUseCase,
  val timelineMapper: FlightStatusMapper,
  val weatherMapper: WeatherMapper,
  private val saveTemperatureUnit: SetTemperatureUnit
) : FlightDetailPresenter {

  /** Stored as FlightDetailView; subscribers cast it back to FlightDetailActivity. */
  val view: FlightDetailView = view

  override fun showBenefits(
    flightId: String?,
    isISOSEnabled: Boolean,
    isAnvilEnabled: Boolean,
    isDeepLinked: Boolean,
    benefitsMode: FlightBenefitsMode
  ) {
    val activity = view as FlightDetailActivity
    if (flightId == null) {
      activity.displayError()
      return
    }
    activity.showLoading()
    @Suppress("UNCHECKED_CAST")
    getTripItem.execute(
      FlightRetrySubscriber(this, benefitsMode, flightId, isISOSEnabled, isAnvilEnabled)
        as DisposableSingleObserver<TripItem?>,
      GetTripItemUseCase.Params(flightId)
    )
  }

  internal fun showFlight(
    flight: FlightDetailsPresentationModel,
    isBenefitsEnabled: Boolean,
    isRefundable: Boolean,
    benefitsMode: FlightBenefitsMode
  ) {
    val activity = view as FlightDetailActivity
    activity.hideLoading()
    activity.showFlight(flight, isBenefitsEnabled, isRefundable, benefitsMode)
    // Weather is for the arrival airport, where the traveller will be.
    getWeather.execute(
      FlightHeaderSubscriber(this),
      GetWeatherUseCase.GetWeatherRequest(
        latitude = flight.endCoordinate.latitude,
        longitude = flight.endCoordinate.longitude
      )
    )
    val category = flight.cylafenCategory
    val id = flight.cylafenId
    if (category != null && id != null) {
      getReviews.execute(ReviewsSubscriber(this), GetCylafenReviewsUseCase.Params(category, id))
    }
  }

  /** Stores the unit the user picked on the weather card (the screen is updated by the caller). */
  fun setTemperatureUnit(unit: TemperatureUnit) {
    saveTemperatureUnit.execute(ErrorLoggingCompletableObserver(), unit)
  }

  override fun start() {}

  override fun stop() {
    getTripItem.dispose()
    summaryUseCase.dispose()
    getPreferences.dispose()
    getWeather.dispose()
    getReviews.dispose()
    saveTemperatureUnit.dispose()
  }
}

/** Name the subscribers use for the flight mapping. */
internal fun FlightStatusMapper.mapTimelineFlightModel(flight: TripItemFlightModel) = map(flight)

/** Name the subscribers use for the weather mapping. */
fun WeatherMapper.mapToPresentationModel(forecast: WeatherForecastApplicationModel) =
  WeatherMapper.map(forecast)
