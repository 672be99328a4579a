/*
 * Looks up the time zone at a coordinate and instant through the Google Maps service and returns
 * it as a Joda DateTimeZone.
 */
package app.places.google

import app.maps.model.LatLng
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import org.joda.time.DateTimeZone
import io.reactivex.Single
import javax.inject.Inject

class GoogleTimeZoneDataStore @Inject constructor(private val googleService: GoogleMapsService) : TimeZoneRemoteDataStore {

    override fun getBy(coordinate: CoordinateEnterpriseModel, timeInMillis: Long): Single<DateTimeZone> {
        // The service takes seconds, so the millis are divided by 1000 with truncation: 1500999
        // becomes 1500. Any status other than OK becomes an error before the zone id is converted.
        return SingleMap(SingleFlatMap(googleService.getTimeZone(LatLng(coordinate.latitude, coordinate.longitude), timeInMillis / 1000)) {
                    if (it.status == "OK") Single.just(it)
                    else Single.error(Throwable("Status is not OK"))
                }) { DateTimeZone.forID(it.timeZoneId) }
    }
}
