package testing

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzap
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow

/**
 * The maps module of Google Play services, which a device has and Robolectric doesn't: the maps SDK's
 * renderer interfaces answered in memory, drawing nothing. Map fragments and views get their map; a camera
 * move ends with the camera-idle callback, as on a device; markers and lines are kept, so a test reads what the
 * app put on the map and taps a marker or the map. [install] before the screen starts.
 */
object DeviceMaps {
    /** The maps made since [install], in order. */
    val maps: MutableList<DeviceMap> = CopyOnWriteArrayList()

    fun install() {
        maps.clear()
        zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, proxy<zzf> { m, a ->
            when (m.name) {
                "zze" -> cameraUpdates
                "zzj" -> proxy<zzi> { _, args -> ObjectWrapper.wrap(args?.firstOrNull() ?: Unit) }
                "zzf" -> mapHolder<IMapFragmentDelegate>(a!![0] as IObjectWrapper)
                "zzg" -> mapHolder<IMapViewDelegate>(a!![0] as IObjectWrapper)
                "zzd" -> 1
                else -> null
            }
        })
    }

    /** The map shown last. */
    val map: DeviceMap get() = maps.last()

    /** What a camera update does to a camera position. */
    private fun update(change: (CameraPosition) -> CameraPosition) = ObjectWrapper.wrap(change)

    private val cameraUpdates = proxy<ICameraUpdateFactoryDelegate> { m, a ->
        when (m.name) {
            "newCameraPosition" -> update { a!![0] as CameraPosition }
            "newLatLng" -> update { c -> CameraPosition(a!![0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> update { CameraPosition(a!![0] as LatLng, a[1] as Float, 0f, 0f) }
            "newLatLngBounds", "newLatLngBoundsWithSize" -> update { CameraPosition((a!![0] as LatLngBounds).center, 14f, 0f, 0f) }
            "zoomTo" -> update { c -> CameraPosition(c.target, a!![0] as Float, c.tilt, c.bearing) }
            "zoomBy", "zoomByWithFocus" -> update { c -> CameraPosition(c.target, c.zoom + a!![0] as Float, c.tilt, c.bearing) }
            "zoomIn" -> update { c -> CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing) }
            "zoomOut" -> update { c -> CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing) }
            else -> update { it }
        }
    }

    /** A map fragment's or map view's delegate: its view is an empty frame, its map is ready once asked for. */
    private inline fun <reified T : Any> mapHolder(context: IObjectWrapper): T {
        val map = DeviceMap().also { maps += it }
        var view: FrameLayout? = null
        return proxy { m, a ->
            when (m.name) {
                "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(a!![0] as IObjectWrapper) as LayoutInflater).context).also { view = it })
                "getView" -> ObjectWrapper.wrap(view ?: FrameLayout(ObjectWrapper.unwrap(context) as android.content.Context).also { view = it })
                "getMap" -> map.delegate
                "isReady" -> true
                "getMapAsync" -> Handler(Looper.getMainLooper()).post { (a!![0] as zzat).zzb(map.delegate) }
                else -> null
            }
        }
    }

    /** One marker the app added: its options as given, then as the app changes them. */
    class DeviceMarker(options: MarkerOptions) {
        var position: LatLng = options.position
        var title: String? = options.title
        var zIndex: Float = options.zIndex
        var tag: Any? = null
        var removed = false
        internal val delegate: zzah = proxy { m, a ->
            when (m.name) {
                "zzj" -> position
                "zzm" -> title
                "zzf" -> zIndex
                "zzi" -> ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, tag)
                "zzk" -> "m${System.identityHashCode(this)}"
                "zzo" -> { removed = true; null }
                "zzw" -> { position = a!![0] as LatLng; null }
                "zzA" -> { title = a!![0] as String?; null }
                "zzC" -> { zIndex = a!![0] as Float; null }
                "zzz" -> { tag = ObjectWrapper.unwrap(a!![0] as IObjectWrapper); null }
                "zzg" -> System.identityHashCode(this)
                "zzE" -> a!![0] === this.delegateRef
                "zzI" -> !removed
                else -> null
            }
        }
        private val delegateRef get() = delegate
    }

    /** One map: its camera, its markers and the app's listeners. */
    class DeviceMap {
        var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val allMarkers: MutableList<DeviceMarker> = CopyOnWriteArrayList()
        /** The markers on the map now. */
        val markers: List<DeviceMarker> get() = allMarkers.filterNot { it.removed }
        /** The lines the app drew, in order. */
        val polylines: MutableList<PolylineOptions> = CopyOnWriteArrayList()
        var myLocationEnabled = false
        var indoorEnabled = false
        private var cameraIdle: zzp? = null
        private var markerClick: zzav? = null
        private var mapClick: zzan? = null

        /** The part of the world shown: about four tiles wide at the camera's zoom, six high. */
        val visibleBounds: LatLngBounds get() {
            val width = 360.0 * 4 / 2.0.pow(camera.zoom.toDouble())
            val t = camera.target
            return LatLngBounds(LatLng(t.latitude - width * 0.75, t.longitude - width / 2), LatLng(t.latitude + width * 0.75, t.longitude + width / 2))
        }

        private fun move(update: IObjectWrapper) {
            @Suppress("UNCHECKED_CAST")
            camera = (ObjectWrapper.unwrap(update) as (CameraPosition) -> CameraPosition)(camera)
            Handler(Looper.getMainLooper()).post { cameraIdle?.zzb() }
        }

        /** The user drags the map to [target]. */
        fun dragTo(target: LatLng) = move(ObjectWrapper.wrap({ c: CameraPosition -> CameraPosition(target, c.zoom, c.tilt, c.bearing) }))

        /** The user taps the marker titled [title]. */
        fun tapMarker(title: String) = markerClick!!.zzb(markers.first { it.title == title }.delegate)

        /** The user taps the map away from the markers. */
        fun tapMap() = mapClick?.zzb(camera.target)

        private val projection = proxy<IProjectionDelegate> { m, _ ->
            if (m.name == "getVisibleRegion") visibleBounds.let { b ->
                VisibleRegion(LatLng(b.southwest.latitude, b.southwest.longitude), LatLng(b.southwest.latitude, b.northeast.longitude),
                    LatLng(b.northeast.latitude, b.southwest.longitude), b.northeast, b)
            } else null
        }
        private val uiSettings = proxy<IUiSettingsDelegate> { _, _ -> null }

        internal val delegate: IGoogleMapDelegate = proxy { m, a ->
            when (m.name) {
                "getCameraPosition" -> camera
                "getProjection" -> projection
                "getUiSettings" -> uiSettings
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> { move(a!![0] as IObjectWrapper); null }
                "addMarker" -> DeviceMarker(a!![0] as MarkerOptions).also { allMarkers += it }.delegate
                "addPolyline" -> { polylines += a!![0] as PolylineOptions; line() }
                "clear" -> { allMarkers.forEach { it.removed = true }; null }
                "setOnCameraIdleListener" -> { cameraIdle = a!![0] as zzp?; null }
                // the map has drawn once its loaded callback is set, as on a device once its tiles are in
                "setOnMapLoadedCallback" -> { (a!![0] as com.google.android.gms.maps.internal.zzap?)?.let { Handler(Looper.getMainLooper()).post { it.zzb() } }; null }
                "setOnMarkerClickListener" -> { markerClick = a!![0] as zzav?; null }
                "setOnMapClickListener" -> { mapClick = a!![0] as zzan?; null }
                "setMyLocationEnabled" -> { myLocationEnabled = a!![0] as Boolean; null }
                "isMyLocationEnabled" -> myLocationEnabled
                "setIndoorEnabled" -> { indoorEnabled = a!![0] as Boolean; true }
                "isIndoorEnabled" -> indoorEnabled
                "getMaxZoomLevel" -> 21f
                "getMinZoomLevel" -> 2f
                else -> null
            }
        }
    }

    /** A line on the map: it is itself and nothing else. */
    private fun line(): zzap {
        lateinit var line: zzap
        line = proxy { m, a -> if (m.name == "zzD") a!![0] === line else null }
        return line
    }

    /** An implementation of the SDK interface [T] whose calls [answer] handles (null: the type's default). */
    private inline fun <reified T : Any> proxy(crossinline answer: (Method, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, m, a ->
            when (m.name) {
                "equals" -> self === a!![0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "device ${T::class.java.simpleName}"
                "asBinder" -> null
                else -> answer(m, a) ?: default(m.returnType)
            }
        } as T

    private fun default(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        else -> null
    }
}
