/*
 * Plain coordinate pair whose toString gives "lat,lng", e.g. "1.5,-2.0".
 */
package app.maps.model

data class LatLng(val lat: Double, val lng: Double){
    override fun toString(): String {
        return "$lat,$lng"
    }
}
