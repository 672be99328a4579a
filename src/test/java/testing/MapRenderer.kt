package testing

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy

/**
 * The maps SDK's renderer side, which comes from Google Play services and can't run under Robolectric: the
 * camera-update and bitmap-descriptor factories that the SDK sets up from Play services, so that the app's
 * map code (markers, camera bounds) runs up to its map calls.
 */
object MapRenderer {
    /** Sets up CameraUpdateFactory and BitmapDescriptorFactory; each camera update carries its kind and arguments. */
    fun install() {
        CameraUpdateFactory.zza(answering(ICameraUpdateFactoryDelegate::class.java) { name, args -> ObjectWrapper.wrap(Camera(name, args)) })
        BitmapDescriptorFactory.zza(answering(zzi::class.java) { name, _ -> ObjectWrapper.wrap(name) })
    }

    /** A camera update as the SDK's factory made it: "newLatLngBounds" with the bounds and padding, ... */
    data class Camera(val kind: String, val args: List<Any?>)

    /** An implementation of [type] whose methods answer with [answer] (method name, arguments). */
    private fun <T> answering(type: Class<T>, answer: (String, List<Any?>) -> Any?): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> type.simpleName
                else -> answer(method.name, args?.toList().orEmpty())
            }
        })
}
