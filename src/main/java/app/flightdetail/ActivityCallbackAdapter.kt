/*
 * Routes callbacks from several unrelated interfaces to one host object, which is held as Any.
 * Each callback casts the host to the type it needs: the flight detail screen, an EventListener,
 * the timeline screen, or the location datastore. Only the callbacks that match the host's actual
 * type work; any other callback throws ClassCastException on the cast. Location results reach the
 * emitter through two listeners attached to the same task, one for success and one for failure.
 */
package app.flightdetail

import app.flightdetail2.openAirportMap
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.maps.model.LatLng
import location.EmitterFailureListener
import app.location.LocationDatastore
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import presenters.DefaultTimelinePresenter
import app.search.SearchLocationModel
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

class ActivityCallbackAdapter(val host: Any) : om.c.c_2, FragmentResultListener, b0_2, EventListener.Factory {
  /**
   * Sends the tapped coordinate to the flight detail presenter, split into latitude and longitude.
   */
  override fun a(coordinate: LatLng) {
    (host as FlightDetailActivity).let {
      it.presenter.openAirportMap(coordinate.latitude, coordinate.longitude)
    }
  }

  override fun create(call: Call): EventListener {
    // The host must itself be an EventListener; it is passed to Util.b together with the call, and
    // that result is returned.
    return Util.b(host as EventListener, call)
  }

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    (host as TimelineActivity).run {
      // The share action is set up before the null check, so it runs even when the bundle holds no
      // location.
      setupShareAction()
      val model = bundle.getSerializable("LOCATION_CODE_RESULT_KEY") as SearchLocationModel?
      if (model != null) {
        val presenter = timelinePresenter
        // City, country and country code come through safe calls, so a null address gives null for
        // all three; the coordinate is read without a null check.
        val homeCityName = model.address?.city
        val countryName = model.address?.country
        val countryCode = model.address?.countryCode
        val coordinate = model.coordinate
        // The timeline presenter must be a DefaultTimelinePresenter, or this cast throws.
        val defaultPresenter = presenter as DefaultTimelinePresenter
        defaultPresenter.homeCityName = homeCityName
        defaultPresenter.homeLatitude = coordinate.latitude
        defaultPresenter.homeLongitude = coordinate.longitude
        defaultPresenter.homeCountryCode = countryCode
        defaultPresenter.homeCountryName = countryName
        // The refresh comes after all five home fields are assigned, so it sees the complete new
        // home location.
        defaultPresenter.refresh()
      }
    }
  }

  /**
   * The emitter is cast so it can go to LastLocationCallback, while the failure listener takes it
   * uncast.
   */
  override fun subscribe(emitter: z_2) {
    val datastore = host as LocationDatastore
    val locationClient = datastore.locationClient
    // Fetch a location and hand the result, or the failure, to the emitter
    val apiCall = vl.n_2.a_2()
    apiCall.a = t0_2.d
    apiCall.d = 2414

    val task = locationClient.d(0, apiCall.a())
    val listener = LocationDatastore.LastLocationCallback(datastore, emitter as lt.a_2.a_3)
    val executor = ym.k_2.a
    // On success, the datastore and the emitter both reach LastLocationCallback, which is wrapped
    // before registration; failures go to the emitter through EmitterFailureListener on the same
    // executor.
    task.d(executor, androidx.compose.ui.graphics.colorspace.f(listener))
    task.c(executor, EmitterFailureListener(emitter))
  }
}
