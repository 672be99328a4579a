package testing

import com.google.android.gms.internal.maps.zzap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The part of the maps renderer that [DeviceMaps] leaves out: polylines. The maps that DeviceMaps hands out
 * also take the app's polylines and keep their options, so a test reads the lines the app drew from a route.
 * [install] in place of DeviceMaps.install, before the screen starts.
 */
object MapRenderer {
    /** The polylines added to any map since [install], in order. */
    val polylines: MutableList<PolylineOptions> = CopyOnWriteArrayList()

    fun install() {
        DeviceMaps.install()
        polylines.clear()
        val creator = zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }
        val maps = creator.get(null) as zzf
        creator.set(null, forwarding(maps, zzf::class.java) { m, a ->
            if (m.name == "zzf" || m.name == "zzg") mapHolder(call(m, maps, a)!!, m.returnType) else FORWARD
        })
    }

    /** A map fragment's or view's delegate whose maps take polylines. */
    private fun mapHolder(holder: Any, type: Class<*>): Any = forwarding(holder, type) { m, a ->
        when (m.name) {
            "getMap" -> withPolylines(call(m, holder, a) as IGoogleMapDelegate)
            "getMapAsync" -> {
                val ready = a!![0] as zzat
                call(m, holder, arrayOf(forwarding(ready, zzat::class.java) { r, b ->
                    if (r.name == "zzb") ready.zzb(withPolylines(b!![0] as IGoogleMapDelegate)) else FORWARD
                }))
            }
            else -> FORWARD
        }
    }

    private fun withPolylines(map: IGoogleMapDelegate): IGoogleMapDelegate = forwarding(map, IGoogleMapDelegate::class.java) { m, a ->
        if (m.name == "addPolyline") {
            polylines += a!![0] as PolylineOptions
            Proxy.newProxyInstance(zzap::class.java.classLoader, arrayOf(zzap::class.java)) { self, p, b ->
                when (p.name) {
                    "equals", "zzD" -> self === b!![0]
                    "hashCode" -> System.identityHashCode(self)
                    else -> default(p.returnType)
                }
            }
        } else FORWARD
    }

    private val FORWARD = Any()

    private fun call(m: Method, target: Any, args: Array<Any?>?): Any? =
        try { m.invoke(target, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.targetException }

    /** [type] answered by [answer], or by [target] where answer says [FORWARD]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> forwarding(target: Any, type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            answer(m, a).let { if (it === FORWARD) call(m, target, a) else it }
        } as T

    private fun default(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        else -> null
    }
}
