/*
 * Builds marker and polyline options from the fragment's transport kind and segment, adds each one
 * to the map, and feeds every point into a single bounds builder. It then schedules the camera fit
 * and hands the option lists and the same builder to the map-click listener.
 */
package address.ui

import android.os.Handler
import android.os.Looper
import app.di.DimenUtils
import app.startup2.ColorResolver
import app.startup2.DrawableHelper
import app.startup2.TransportColors
import app.startup2.TransportIcons
import app.transport.options.SolmeMexClickListener
import app.zenlerix.DefaultMapClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import polyline.PolylineDecoder

/**
 * Once the card map has loaded, draws the segment's start and end markers and its route, then
 * fits the camera to every point (the map-loaded branch of app.placemarkers.ActionDispatcher).
 */
internal class TransportMapLoadedCallback(private val fragment: TransportOptionsFragment) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        // Nothing is drawn while the fragment has no map.
        val map = fragment.mapCallback ?: return
        map.setOnMarkerClickListener(DefaultMapClickListener())
        val context = fragment.applicationContext
        val kind = fragment.transportKind
        val segment = fragment.segment
        // This one colour, resolved from the transport kind, tints both the marker icon and the
        // route line.
        val color = ColorResolver.getColor2(context, TransportColors.getTransportColor(kind))
        val icon = BitmapDescriptorFactory.fromBitmap(
            DrawableHelper.toBitmap(TransportIcons.createTransportIcon(context, kind, color, TransportIcons.IconSize.SMALL))
        )
        val polylines = ArrayList<PolylineOptions>()
        val markers = ArrayList<MarkerOptions>()
        val boundsBuilder = LatLngBounds.Builder()
        // A missing segment or position falls back to 0.0, so the marker sits at 0, 0.
        val start = LatLng(segment?.startPosition?.latitude ?: 0.0, segment?.startPosition?.longitude ?: 0.0)
        val end = LatLng(segment?.endPosition?.latitude ?: 0.0, segment?.endPosition?.longitude ?: 0.0)
        for (point in listOf(start, end)) {
            // An anchor of 0.5, 0.5 centres the icon on the point instead of standing it on its
            // bottom edge.
            val marker = MarkerOptions().position(point).anchor(0.5f, 0.5f).icon(icon)
            boundsBuilder.include(point)
            markers.add(marker)
            map.addMarker(marker)
        }
        val polyline = PolylineOptions()
        // Planes get a straight two-point line; other kinds decode the segment's encoded polyline.
        val points = if (kind == TransportKind.PLANE) {
            polyline.geodesic(true)
            listOf(start, end)
        } else {
            // When decoding yields null, the route has no points, and only the two marker points
            // bound the camera.
            PolylineDecoder.decode(segment?.polyLine).orEmpty()
        }
        points.forEach { boundsBuilder.include(it) }
        polyline.color(color)
        polyline.addAll(points)
        map.addPolyline(polyline)
        polylines.add(polyline)
        // The 25 dp padding is converted to device pixels, so the fitted points keep that margin
        // from the map's edges.
        val padding = DimenUtils.dpToPx(25, context)
        // build() always has points, because both marker points were included in the loop above.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
        // The move runs 50 ms later on the main thread and reads mapCallback again, so it is
        // skipped if the map is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({ fragment.mapCallback?.moveCamera(cameraUpdate) }, 50L)
        map.setOnMapClickListener(SolmeMexClickListener(fragment, polylines, markers, boundsBuilder))
    }
}
