package polyline

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** Decodes a Google encoded polyline (maps-utils PolyUtil); null for a null polyline. */
object PolylineDecoder {
    @JvmStatic
    fun decode(encodedPath: String?): List<LatLng>? = encodedPath?.let { PolyUtil.decode(it) }
}
