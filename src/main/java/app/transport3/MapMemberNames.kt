package app.transport3

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

// GoogleMap / GoogleMapOptions / PolylineOptions members under the R8 names the decompiled route
// screens (app/transport3, app/zenlerix, app/priretro) call, over the maps library's public API.

/** GoogleMap.addMarker */
internal fun GoogleMap.a(options: MarkerOptions): Marker? = addMarker(options)

/** GoogleMap.addPolyline */
internal fun GoogleMap.b(options: PolylineOptions): Polyline = addPolyline(options)

/** GoogleMap.moveCamera */
internal fun GoogleMap.h(update: CameraUpdate) = moveCamera(update)

/** GoogleMap.setOnMapClickListener */
internal fun GoogleMap.i(listener: GoogleMap.OnMapClickListener?) = setOnMapClickListener(listener)

/** GoogleMap.setOnMarkerClickListener */
internal fun GoogleMap.k(listener: GoogleMap.OnMarkerClickListener?) = setOnMarkerClickListener(listener)

/** PolylineOptions.addAll */
internal fun PolylineOptions.w(points: Iterable<LatLng>): PolylineOptions = addAll(points)

/** PolylineOptions points */
internal val PolylineOptions.d: List<LatLng>
    get() = points

// GoogleMapOptions fields, in the order the preview map of TimelineRoutePresenter sets them
// (compass, map type, rotate, scroll, tilt, zoom gestures, zoom controls, toolbar).
internal var GoogleMapOptions.x: Boolean?
    get() = compassEnabled
    set(value) { if (value != null) compassEnabled(value) }
internal var GoogleMapOptions.k: Int
    get() = mapType
    set(value) { mapType(value) }
internal var GoogleMapOptions.q: Boolean?
    get() = rotateGesturesEnabled
    set(value) { if (value != null) rotateGesturesEnabled(value) }
internal var GoogleMapOptions.v: Boolean?
    get() = scrollGesturesEnabled
    set(value) { if (value != null) scrollGesturesEnabled(value) }
internal var GoogleMapOptions.r: Boolean?
    get() = tiltGesturesEnabled
    set(value) { if (value != null) tiltGesturesEnabled(value) }
internal var GoogleMapOptions.u: Boolean?
    get() = zoomGesturesEnabled
    set(value) { if (value != null) zoomGesturesEnabled(value) }
internal var GoogleMapOptions.p: Boolean?
    get() = zoomControlsEnabled
    set(value) { if (value != null) zoomControlsEnabled(value) }
internal var GoogleMapOptions.t: Boolean?
    get() = mapToolbarEnabled
    set(value) { if (value != null) mapToolbarEnabled(value) }
