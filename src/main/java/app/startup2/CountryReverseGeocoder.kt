/*
 * Finds which country a coordinate lies in by testing it against country boundary geometries held
 * in memory. findCountry walks the list in order and returns the first country whose Polygon or
 * MultiPolygon contains the point and whose ISO codes and name are all present. containsPoint does
 * the ray-casting test ring by ring. The two interface methods wrap that synchronous result in a
 * Single of Optional, one over the whole list and one over a subset filtered by isoA2 code.
 */
package app.startup2

import com.ixsatix.travel.data.geocode.Country
import com.ixsatix.travel.data.geocode.MultiPolygon
import com.ixsatix.travel.data.geocode.Polygon
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.repository.country.OfflineReverseGeocoder
import java.util.Optional
import kotlin.math.abs
import io.reactivex.Single

internal class CountryReverseGeocoder(private val countryList: List<Country>) : OfflineReverseGeocoder {
    companion object {
        /**
         * Returns null when either coordinate is null or no qualifying country matches.
         */
        fun findCountry(latitude: Double?, longitude: Double?, countries: List<Country>): CountryModel? {
            if (latitude != null && longitude != null) {
                // Stored as (longitude, latitude) because node coordinates are read with index 0
                // as longitude and index 1 as latitude.
                val location: Pair<Double, Double> = longitude to latitude

                for (country in countries) {
                    val inOneOfTheBoundaries = when (country.geometry) {
                        is MultiPolygon -> (country.geometry as MultiPolygon).coordinates.any { boundary ->
                            containsPoint(boundary, location)
                        }
                        is Polygon -> containsPoint(country.geometry as Polygon, location)
                        else -> false
                    }

                    // A country whose geometry contains the point but lacks isoA2, isoA3 or name
                    // is skipped and the search goes on, so a later overlapping country can still
                    // match.
                    if (inOneOfTheBoundaries && !country.isoA3.isNullOrEmpty() && !country.isoA2.isNullOrEmpty() && !country.name.isNullOrEmpty()) {
                        return CountryModel(country.isoA2!!, country.isoA3!!, country.name!!)
                    }
                }
            }
            return null
        }

        // Ray casting along the longitude, wrapping edges that cross the antimeridian
        private fun containsPoint(polygon: Polygon, location: Pair<Double, Double>): Boolean {
            // x is the point's longitude; the test casts a ray from the point toward larger
            // latitudes and counts edge crossings.
            val x = location.first
            // Each ring is tested on its own, and the function returns true as soon as one ring
            // encloses the point.
            polygon.coordinates.forEach { boundary ->
                var previousNode = boundary.coordinates.last()
                // Toggled on each crossing, so an odd crossing count leaves it true.
                var isInShape = false

                boundary.coordinates.forEach { node ->
                    var previousNodeLng = previousNode.coordinates[0].toDouble()
                    var nodeLng = node.coordinates[0].toDouble()
                    var nodeToPreviousNodeDelta = nodeLng - previousNodeLng

                    // An edge spanning more than 180 degrees is taken as crossing the
                    // antimeridian, and both ends are shifted by 360 onto the point's side.
                    // Example: an edge from 179 to -179 with x = 179.5 becomes 179 to 181, delta
                    // 2, which straddles x.
                    if (abs(nodeToPreviousNodeDelta) > 180) {
                        if (x > 0) {
                            while (previousNodeLng < 0) previousNodeLng += 360
                            while (nodeLng < 0) nodeLng += 360
                        } else {
                            while (previousNodeLng > 0) previousNodeLng -= 360
                            while (nodeLng > 0) nodeLng -= 360
                        }
                        nodeToPreviousNodeDelta = nodeLng - previousNodeLng
                    }

                    // Half-open straddle test: one end is at or beyond x and the other strictly
                    // past it. An edge with both ends at longitude x fails both halves, so the
                    // division below never sees a zero delta.
                    if (previousNodeLng <= x && nodeLng > x || previousNodeLng >= x && nodeLng < x) {
                        val previousNodeLat = previousNode.coordinates[1].toDouble()
                        val nodeLat = node.coordinates[1].toDouble()
                        // Latitude of the edge at longitude x by linear interpolation; for nodes
                        // (10, 0) and (20, 10) with x = 15 this gives 5 * (10 / 10) + 0 = 5.
                        val latFromDelta =
                            (x - previousNodeLng) * ((nodeLat - previousNodeLat) / nodeToPreviousNodeDelta) + previousNodeLat
                        if (latFromDelta > location.second) {
                            isInShape = !isInShape
                        }
                    }

                    previousNode = node
                }

                if (isInShape) {
                    return true
                }
            }

            return false
        }
    }

    /**
     * Single.just receives an already computed value, so the search runs when this method is
     * called, not on subscription.
     */
    override fun getCountry(coordinate: CoordinateEnterpriseModel): Single<Optional<CountryModel>> {
        return Single.just(Optional.ofNullable(findCountry(coordinate.latitude, coordinate.longitude, countryList)))
    }

    override fun getCountryFromList(iso2FilterList: List<String>, coordinate: CoordinateEnterpriseModel): Single<Optional<CountryModel>> {
        // Only countries whose isoA2 is in iso2FilterList are searched; an empty filter list
        // always yields an empty Optional.
        return Single.just(Optional.ofNullable(findCountry(coordinate.latitude, coordinate.longitude, countryList.filter { iso2FilterList.contains(it.isoA2) })))
    }
}
