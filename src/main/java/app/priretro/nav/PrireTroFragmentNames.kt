package app.priretro.nav

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.TripNavigationListener
import app.extensions.updateAccessibility
import app.priretro.ApplicationView
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

// Members of the ground-transport screen under the getter names its decompiled listeners call.

/** The screen's presenter (PrireTroPresenter). */
fun PrireTroFragment.getTransportPresenter(): ApplicationView = transportPresenter

/** The screen's analytics listener. */
fun PrireTroFragment.tracker(): TripNavigationListener = analyticsRepo

/** The screen's component list. */
fun PrireTroFragment.getRecyclerView(): RecyclerView = recyclerView

/** Hides the keyboard of the fragment's view (the listeners' name for Fragment.updateAccessibility). */
object PrireTroAccessibility {
    fun updateAccessibility(fragment: Fragment) = fragment.updateAccessibility()
}

/** The timeline item a replanned route replaces (the route handler's name for the tripItemId argument). */
val PrireTroFragmentArgs.filter: String?
    get() = tripItemId

/** Fits the camera to the route's points. */
fun PrireTroFragment.zoomToBounds(coordinates: Iterable<app.model.CoordinateApplicationModel>) =
    zoomToBounds(ArrayList(coordinates.toList()))

/** A marker for a route point, with the segment's vehicle as icon. */
fun MarkerIconFactory.createMarkerOptions(latitude: Double, longitude: Double, zIndex: Float, vehicle: app.model.TransportMode) =
    createMarkerOptions(latitude, longitude, zIndex, vehicleType = vehicle)
