/*
 * Presenter for the indoor map screen. Construction registers it on the activity.
 * showIndoorLocation styles and wires the close button, then gives the coordinates to a map-setup
 * callback on the activity's map fragment. start and stop do nothing.
 */
package map

import app.icons.IconDrawableFactory
import app.solmemex.MapSetupCallback
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import javax.inject.Inject

class IndoorMapPresenter @Inject constructor(mapView: SolmeMexActivity) : MapPresenterContract {
  private val view: MapPresenterProvider = mapView

  /**
   * The activity holds this presenter from the moment it is injected.
   */
  init {
    mapView.mapPresenter = this
  }

  override fun showIndoorLocation(latitude: Double, longitude: Double) {
    // Assumes the provider is a SolmeMexActivity; any other view throws ClassCastException.
    val mapFragment = view as SolmeMexActivity

    // The icon is small and circular and is tinted with the resolved secondary color. Primary is
    // passed as a resource id.
    val iconDrawable = IconDrawableFactory.createCircleIconFromResource(mapFragment,
        R.drawable.ic_roadmap_close_icon,
        mapFragment.resources.getColor(R.color.secondary, null),
        R.color.primary,
        IconDrawableFactory.IconSize.SMALL)

    mapFragment.binding.closeButton.setImageDrawable(iconDrawable)
    // Tapping close finishes the activity.
    mapFragment.binding.closeButton.setOnClickListener { mapFragment.finish() }

    // The coordinates reach the map only through this callback, which is set as the fragment's
    // ready callback.
    val callback = MapSetupCallback(latitude, longitude, mapFragment)
    mapFragment.mapFragment.mapReadyCallback = callback
  }

  override fun start() {
  }

  override fun stop() {
  }
}
