package app.placemarkers

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

// The maps library's option fields as the decompiled marker code writes them (R8-renamed fields of
// MarkerOptions / PolylineOptions), over their public builder methods.

/** MarkerOptions position. */
internal var MarkerOptions.d: LatLng
    get() = position
    set(value) { position(value) }

/** MarkerOptions horizontal anchor. */
internal var MarkerOptions.p: Float
    get() = anchorU
    set(value) { anchor(value, anchorV) }

/** MarkerOptions vertical anchor. */
internal var MarkerOptions.q: Float
    get() = anchorV
    set(value) { anchor(anchorU, value) }

/** MarkerOptions icon. */
internal var MarkerOptions.n: BitmapDescriptor?
    get() = icon
    set(value) { icon(value) }

/** PolylineOptions geodesic flag. */
internal var PolylineOptions.q: Boolean
    get() = isGeodesic
    set(value) { geodesic(value) }

/** PolylineOptions colour. */
internal var PolylineOptions.k: Int
    get() = color
    set(value) { color(value) }
