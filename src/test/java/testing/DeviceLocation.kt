package testing

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The fused location provider of Google Play services, which a device has and Robolectric doesn't: the app's
 * location client answers from Robolectric's location service (ShadowLocationManager), where a test sets the
 * device's position. Use with @Config(shadows = [DeviceLocation::class]).
 */
@Implements(value = LocationServices::class, isInAndroidSdk = false)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(LocationManager::class.java)
            fun last(): Location? = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { self, m, a ->
                when (m.name) {
                    "getLastLocation", "getCurrentLocation" -> Tasks.forResult(last())
                    "equals" -> self === a!![0]
                    "hashCode" -> System.identityHashCode(self)
                    "toString" -> "device fused location"
                    "getApiKey" -> null
                    else -> Tasks.forResult<Any?>(null)
                }
            } as FusedLocationProviderClient
        }

        /** Puts the device at [latitude], [longitude] (a GPS fix in Robolectric's location service). */
        fun moveDeviceTo(context: Context, latitude: Double, longitude: Double) {
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            }
            org.robolectric.Shadows.shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        }
    }
}
