/*
 * Centers the discover map on one coordinate. On success the camera jumps to that point without
 * animation, the presenter is marked as loaded, and the location button icon is set to its true
 * state. A failure is only logged.
 */
package discover2

import io.reactivex.observers.DisposableSingleObserver
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import logging.Logger
import app.model.CoordinateApplicationModel

class MapCenterObserver(private val presenter: DiscoverPresenter) : DisposableSingleObserver<CoordinateApplicationModel>() {

    override fun onError(e: Throwable) {
        Logger.error("onError() called with: e = [$e]")
    }

    override fun onSuccess(t: CoordinateApplicationModel) {
        presenter
            .apply {
                view
                    .let { it as DiscoverActivity }
                    .run {
                        // googleMap may be null; the camera move is then skipped, but hasLoaded
                        // and the icon update below still happen.
                        googleMap
                            ?.apply {
                                // The CameraPosition arguments are target, zoom, tilt and bearing:
                                // zoom level 15 with a flat, north-up view.
                                moveCamera(
                                    CameraUpdateFactory.newCameraPosition(
                                        CameraPosition(
                                            LatLng(t.latitude, t.longitude),
                                            15.0F,
                                            0.0F,
                                            0.0F
                                        )
                                    )
                                )
                            }
                    }
                hasLoaded = true
                view
                    .let { it as DiscoverActivity }
                    .updateLocationButtonIcon(true)
            }
    }
}
