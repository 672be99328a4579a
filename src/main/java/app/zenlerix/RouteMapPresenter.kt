/*
 * Presenter for a transport route map that registers with its view on construction. showProgress
 * hands the view locked-down GoogleMapOptions to build the map. setMap draws one coloured polyline
 * and one start marker per segment, plus an end marker for the last segment, and gathers all
 * points into a LatLngBounds. The view animates to those bounds, and a full-screen click listener
 * receives them along with the shapes. showTimelineItemId opens PrireTroActivity with the route's
 * end points and departure time.
 */
package app.zenlerix

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.joda.time.LocalDateTime
import polyline.PolylineDecoder
import app.startup2.ColorResolver
import app.startup2.DrawableHelper
import app.startup2.TransportColors
import app.startup2.TransportIcons
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class RouteMapPresenter(
    activity: FragmentActivity,
    val view: TransportMapView,
    val route: TransportRoute?,
    val departureTime: LocalDateTime
) : ZenleRixPresenter {

    /**
     * Kept as a plain Activity and used as the Context for colours, icons and strings, and to
     * start PrireTroActivity.
     */
    val activity: Activity = activity

    /**
     * Registers this presenter with the view as soon as it is built; start itself does nothing.
     */
    init {
        view.accept(this)
    }

    override fun start() {

    }

    override fun setMap(map: com.google.android.gms.maps.GoogleMap) {
        val segments = route?.segments
        // Capacity is the segment count, or 0 with no route; polylines and markers are kept so the
        // click listener gets every shape.
        val polylines = ArrayList<PolylineOptions>(segments?.size ?: 0)
        val markers = ArrayList<MarkerOptions>()
        val latLngBounds = LatLngBounds.Builder()
        // Becomes true once any segment contributes a coordinate. LatLngBounds.Builder.build
        // throws when nothing was included, so this flag gates both bounds-dependent calls below.
        var hasPoints = false
        segments?.forEachIndexed { index, segment ->
            val routePolyline = PolylineOptions()
            val transportKind = segment.kind
            routePolyline.color(ColorResolver.getColor(activity, TransportColors.getTransportColor(transportKind)))
            val originLatitude: Double? = segment.startPosition.latitude
            val originLongitude: Double? = segment.startPosition.longitude
            val destinationLatitude: Double? = segment.endPosition.latitude
            val destinationLongitude: Double? = segment.endPosition.longitude
            val bounds: List<LatLng>?
            // Flights are drawn as a direct line between both ends instead of the encoded polyline
            if (transportKind == TransportKind.PLANE && originLatitude != null &&
                originLongitude != null && destinationLatitude != null &&
                destinationLongitude != null) {
                // Used only when all four coordinates are present; a plane segment missing, say,
                // its end longitude falls through to the decoded polyline instead.
                bounds = listOf(LatLng(originLatitude, originLongitude),
                    LatLng(destinationLatitude, destinationLongitude))
                // Geodesic makes the two-point flight line follow the earth's curvature rather
                // than a straight screen line.
                routePolyline.geodesic(true)
            } else {
                // Other kinds decode the segment's encoded polyLine string; a null result leaves
                // an empty polyline that adds nothing to the bounds.
                bounds = PolylineDecoder.decode(segment.polyLine)
            }
            if (bounds != null) {
                routePolyline.addAll(bounds)
            }
            // The polyline is added to the map even when it has no points.
            map.addPolyline(routePolyline)
            bounds?.forEach { latLng ->
                latLngBounds.include(latLng)
                hasPoints = true
            }
            polylines.add(routePolyline)
            val firstLatLng = bounds?.firstOrNull()
            val markerOptions = MarkerOptions()
            if (firstLatLng != null) {
                markerOptions.position(firstLatLng)
            }
            // Centres the icon on the point instead of the default bottom-centre anchor.
            markerOptions.anchor(0.5f, 0.5f)
            // The icon is tinted with the polyline's colour, so each marker matches its segment's
            // line.
            val drawable = TransportIcons.createTransportIcon(activity, segment.kind, routePolyline.color, TransportIcons.IconSize.XSMALL)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(DrawableHelper.toBitmap(drawable)))
            markers.add(markerOptions)
            map.addMarker(markerOptions)

            // Only the last segment gets this extra marker at its final point, so n segments yield
            // n + 1 markers; for example, 3 segments give 4.
            if (index == segments.size - 1) {
                val lastLatLng = bounds?.lastOrNull()
                val lastMarkerOptions = MarkerOptions()
                if (lastLatLng != null) {
                    lastMarkerOptions.position(lastLatLng)
                }
                lastMarkerOptions.anchor(0.5f, 0.5f)
                lastMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(DrawableHelper.toBitmap(TransportIcons.createTransportIcon(activity, segment.kind, routePolyline.color, TransportIcons.IconSize.XSMALL))))
                markers.add(lastMarkerOptions)
                map.addMarker(lastMarkerOptions)
            }
        }
        // The collected polylines, markers and bounds are passed on so the click listener has
        // every shape drawn above; without any point there are no bounds to show full screen.
        if (hasPoints) map.setOnMapClickListener(FullscreenMapClickListener(this, polylines, markers, latLngBounds))
        // Marker taps always go to DefaultMapClickListener, whether or not anything was drawn.
        map.setOnMarkerClickListener(DefaultMapClickListener())

        // Falls back to 0.0, 0.0 when the first segment has no start coordinates; the value is
        // used only when hasPoints is true.
        val latLngOrigin = LatLng(segments?.firstOrNull()?.startPosition?.latitude ?: 0.0, segments?.firstOrNull()?.startPosition?.longitude ?: 0.0)
        if (hasPoints) {
            view.animateToBounds(map, latLngOrigin, latLngBounds.build())
        }
    }


    /**
     * Turns off the compass, toolbar, zoom controls and every gesture, so the view builds a static
     * map preview from these options.
     */
    override fun showProgress() {
        val options = GoogleMapOptions()
        options.compassEnabled(false)
        options.mapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL)
        options.rotateGesturesEnabled(false)
        options.scrollGesturesEnabled(false)
        options.tiltGesturesEnabled(false)
        options.zoomGesturesEnabled(false)
        options.zoomControlsEnabled(false)
        options.mapToolbarEnabled(false)
        view.initializeMap(options)
    }

    override fun hideProgress() {
        // Only the first segment's vehicle kind decides whether the view's marker icon becomes the
        // uber_dot drawable.
        if (route?.segments?.first()?.vehicle?.kind == TransportKind.UBER) {
            view.setMarkerIcon(DrawableHelper.getDrawableSafe(activity, R.drawable.uber_dot))
        }
    }

    override fun showEmptyState() {
        // With no route the message is null, and the view receives that null.
        val message = route?.let { activity.getString(R.string.YourTransportTo, it.endPosition.name) }
        view.showMessage(message)
    }

    override fun showTimelineItemId(timelineItemId: String?) {
        val originLat = route?.startPosition?.latitude
        val originLng = route?.startPosition?.longitude
        val destinationLat = route?.endPosition?.latitude
        val destinationLng = route?.endPosition?.longitude

        // Returns without navigating unless the id, the route and all four start and end
        // coordinates are present.
        if (timelineItemId == null || route == null || originLat == null || originLng == null || destinationLat == null || destinationLng == null) return

        val pickUpLocationLatLon = CoordinateViewModel(originLat, originLng)
        val destinationlocationLatLon = CoordinateViewModel(destinationLat, destinationLng)

        val originName = route.startPosition.name
        val destinationName = route.endPosition.name

        // An origin name that is null or empty sends no pickup location, and a null destination
        // name becomes "". toDateTime places departureTime in the default time zone.
        PrireTroActivity.start(activity,
            if (originName.isNullOrEmpty()) null else PrireTroLocation(originName, pickUpLocationLatLon),
            PrireTroLocation(destinationName ?: "", destinationlocationLatLon),
            departureTime.toDateTime(),
            timelineItemId)
    }
}
