package app.places.google

import androidx.compose.foundation.text.modifiers.a_2
import app.maps.model.LatLng2
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import lt.g_2
import lt.k_2
import org.joda.time.DateTimeZone
import ws.y_2
import javax.inject.Inject

class GoogleTimeZoneDataStore @Inject constructor(private val googleService: GoogleMapsService) : TimeZoneRemoteDataStore {

    override fun getBy(coordinate: CoordinateEnterpriseModel, timeInMillis: Long): y_2<DateTimeZone> {
        // Integer division truncates milliseconds to whole seconds, for example 1_500_999 ms
        // becomes 1_500 s.
        return k_2(g_2(googleService.getTimeZone(LatLng2(coordinate.latitude, coordinate.longitude), timeInMillis / 1000)) {
                    if (it.dstOffset == "OK") y_2.f(it)
                    else a_2.c("Status is not OK")
                }) { DateTimeZone.forID(it.rawOffset) }
    }
}
