/*
 * Formats the distance to a place, given in meters, for the presenter's view, in miles or metric
 * units depending on the presenter's imperialUnits flag; errors are only logged.
 */
package app.placedetails.presentation

import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class PlaceDistanceObserver(private val presenter: PlaceDetailsPresenterImpl) : DisposableSingleObserver<Double>() {
  override fun onError(e: Throwable) {
    Logger.error(e)
  }

  override fun onSuccess(distanceInMeters: Double) {
	val distanceToDisplay = if (presenter.imperialUnits) {
		// Dividing meters by 1.609344 and then by 1000 gives miles; for example, 16093.44 becomes
		// 10000.0, then 10.0, shown as "10.0mi".
		val distanceToMiles = distanceInMeters.toFloat().div(1.609344)
		val distanceToKm = distanceToMiles.div(1000)
		"%.1fmi".format(distanceToKm)
	} else {
		// Under 1000 m shows whole meters, truncated, so 850.7 gives "850m". Otherwise it shows
		// kilometres to one decimal, so 1530 gives "1.5km". Formatting uses the default locale's
		// decimal separator.
		if (distanceInMeters < 1000) "${distanceInMeters.toInt()}m" else "%.1fkm".format(distanceInMeters / 1000)
	}
	presenter.view.showDistance(distanceToDisplay)
  }
}
