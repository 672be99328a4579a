package app.flightdetail

import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

/**
 * Shared by every map this activity shows, so setup stays the same for each map instance.
 */
class MapReadyCallback(val activity: FlightDetailActivity) : om.f {
  override fun J(map: om.c) {
    val settings = map.g()
    settings.b()
    settings.d()
    settings.c()
    settings.a(false)
    map.j(androidx.core.view.inputmethod.a_2(activity, 1))
    map.i(ActivityCallbackAdapter(activity))
    // The map is stored on the activity only after its settings and listeners are applied.
    activity.mapState = map
  }
}
