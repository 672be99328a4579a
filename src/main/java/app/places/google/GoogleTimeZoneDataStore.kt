package app.places.google

import app.maps.model.LatLng
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import io.reactivex.internal.operators.single.SingleFlatMap as g_2
import io.reactivex.internal.operators.single.SingleMap as k_2
import org.joda.time.DateTimeZone
import io.reactivex.Single as y_2
import javax.inject.Inject

class GoogleTimeZoneDataStore @Inject constructor(private val googleService: GoogleMapsService) : TimeZoneRemoteDataStore {

    override fun getBy(coordinate: CoordinateEnterpriseModel, timeInMillis: Long): y_2<DateTimeZone> {
        // Integer division truncates milliseconds to whole seconds, for example 1_500_999 ms
        // becomes 1_500 s.
        return k_2(g_2(googleService.getTimeZone(LatLng(coordinate.latitude, coordinate.longitude), timeInMillis / 1000)) {
                    if (it.status == "OK") y_2.just(it)
                    else y_2.error(Throwable("Status is not OK"))
                }) { DateTimeZone.forID(it.timeZoneId) }
    }
}
