package testing

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import android.content.Context
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The maps SDK's renderer, which needs Google Play services and can't run under Robolectric: the camera-update
 * and bitmap-descriptor factories that the SDK sets up from Play services ([install]), and a map that records
 * what the app draws on it ([RecordingMap]), for the app's map code to run up to its map calls.
 */
object MapRenderer {
    /** Sets up CameraUpdateFactory and BitmapDescriptorFactory; each camera update carries its kind and arguments. */
    fun install() {
        CameraUpdateFactory.zza(answering(ICameraUpdateFactoryDelegate::class.java) { name, args -> ObjectWrapper.wrap(Camera(name, args)) })
        BitmapDescriptorFactory.zza(answering(zzi::class.java) { name, _ -> ObjectWrapper.wrap(name) })
    }

    /** A camera update as the SDK's factory made it: "newLatLngBounds" with the bounds and padding, ... */
    data class Camera(val kind: String, val args: List<Any?>)

    fun cameraOf(update: CameraUpdate): Camera = ObjectWrapper.unwrap(update.zza()) as Camera

    /** A map whose drawing calls are recorded: polylines, markers and camera moves, in order. */
    class RecordingMap {
        val polylines = ArrayList<PolylineOptions>()
        val markers = ArrayList<MarkerOptions>()
        val cameras = ArrayList<Camera>()
        val map = GoogleMap(answering(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "addPolyline" -> polylines.add(args[0] as PolylineOptions)
                "addMarker" -> markers.add(args[0] as MarkerOptions)
                "moveCamera", "animateCamera", "animateCameraWithCallback" -> cameras.add(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Camera)
                "clear" -> { polylines.clear(); markers.clear() }
            }
            null
        })
    }

    /** An implementation of [type] whose methods call [answer] (method name, arguments); an object result of another interface type is a further such implementation. */
    private fun <T> answering(type: Class<T>, answer: (String, List<Any?>) -> Any?): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> type.simpleName
                else -> {
                    val result = answer(method.name, args?.toList().orEmpty())
                    val rt = method.returnType
                    when {
                        rt == Void.TYPE -> null
                        rt.isInstance(result) -> result
                        rt.isInterface -> answering(rt) { _, _ -> null }
                        rt == java.lang.Boolean.TYPE -> false
                        rt == Integer.TYPE -> 0
                        rt == java.lang.Float.TYPE -> 0f
                        else -> null
                    }
                }
            }
        })
}

/** A device with Google Play services (the maps screens check for it before they show a map): Robolectric's shadow of the availability check. */
@Implements(GoogleApiAvailability::class)
class DeviceWithPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = 0

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = 0
}
