/*
 * Screen contract for flight details. Each show call fills one section from preformatted strings,
 * and some also take DateTime or coordinate values when the section needs raw data. The loading,
 * error and close-button calls govern the screen around those sections.
 */
package app.flightdetail2

import app.flight.model.CoordinatePresentationModel
import app.mvp.base.PresenterContract
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import org.joda.time.DateTime

interface FlightDetailView : PresenterContract {

  fun showFlightDetails(
    flightTitle: String,
    operatingAirlineLogo: String,
    operatingAirlineLogo2: String,
    operatingFlightNumber: String,
    departureMetroAreaCode: String,
    fontColor: String
  )

  fun showDates(
    startDate: String,
    endDate: String,
    startTime: String,
    endTime: String,
    startDateTime: DateTime,
    endDateTime: DateTime
  )

  fun showBenefits(
    message: String,
    isIBS: Boolean,
    isSpecial: Boolean,
    isBenefitsEnabled: Boolean,
    benefitsMode: FlightBenefitsMode
  )

  fun showAirline(
    geoPosition: CoordinatePresentationModel,
    departureMetroAreaName: String,
    operatingAirlineName: String,
  )

  fun showCarHire(
    pickupLabel: String,
    carrentalBookingReference: String,
    location: CoordinatePresentationModel,
    dateTime: DateTime,
  )

  /**
   * Takes raw coordinates, unlike showAirline and showCarHire, which take a
   * CoordinatePresentationModel.
   */
  fun showLocation(
    latitude: Double,
    longitude: Double
  )

  fun showContent()

  fun showTitle(string: String)

  /**
   * Sets the unit used to display temperatures on this screen.
   */
  fun setTemperatureUnit(unit: TemperatureUnit)

  /** Content hidden while the flight loads (and kept so when it cannot be shown). */
  fun showLoading()

  fun hideLoading()

  /** The flight cannot be shown: tell the user and close. */
  fun displayError()

  fun setupCloseButton()
}
