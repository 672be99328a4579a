/*
 * Bundles six unrelated callbacks: map clicks clear the discover selection, the event-store
 * transform empties dropped events and stamps an upload time, map loading draws and frames a
 * transport segment, parsing keeps only successful responses, the sync section reschedules active
 * contexts, and refresh reloads a presenter chosen by index. A target of the wrong type makes the
 * first cast of that override throw ClassCastException.
 */
package app.placemarkers

import discover.model.coordinate
import discover.model.discoverPlaceSource
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.transportation.card.TransportCardFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.urbanairship.json.JsonValue
import discover2.DiscoverPresenter
import eventstore.EventStore
import httpresponse.ResponseParser
import httpstatus.HttpStatus
import java.text.ParseException
import jsonerrors.JsonParseException
import synetor.SyneTorPresenter
import mapengine.CameraUpdates
import com.google.android.gms.maps.GoogleMap
import app.startup2.ColorResolver
import mapmarkers.Dimens
import mapmarkers.DrawableBitmaps
import app.startup2.TransportColors
import mapmarkers.TransportMarkerIcons
import mapsupport.MarkerIcons
import polylines.PolylineDecoder
import remotedata.RemoteDataClient
import app.timeline.TimelinePresenter
import transportmap.MapBoundsResetListener
import transportsync.SyncGuard
import transportwork.WorkInitializer

// Shared callback; each interface casts [target] to the object it serves, [index] selects the refresh target.
class ActionDispatcher(val target: Any?, val index: Int) :
    GoogleMap.OnMapClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnMapLoadedCallback,
    SyncGuard.Section,
    EventStore.Transform,
    ResponseParser {

    /**
     * Clicking anywhere on the discover map drops the current selection; the presenter must be a
     * DiscoverPresenter.
     */
    override fun onMapClick(lng: LatLng) {
        val activity = target as DiscoverActivity
        (activity.presenter() as DiscoverPresenter).clearSelection()
    }

    /**
     * The input must be a SQLiteDatabase. Every row of log_event_dropped is deleted, then the
     * clock reading is concatenated into the UPDATE text, so a reading of 12345 gives SET
     * last_metrics_upload_ms=12345; returns null.
     */
    override fun apply(input: Any?): Any? {
        val store = target as EventStore
        val database = input as SQLiteDatabase
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()).execute()
        return null
    }

    /**
     * Runs once the map has loaded: it draws start and end markers and a line coloured by
     * transport kind, then fits the camera to every drawn point.
     */
    override fun onMapLoaded() {
        val fragment = target as TransportCardFragment
        val map = fragment.map
        if (map != null) {
            map.setOnMarkerClickListener(androidx.compose.foundation.gestures.snapping.a_2())
        }
        val polylines = ArrayList<PolylineOptions>()
        val boundsBuilder = LatLngBounds.Builder()
        val markers = ArrayList<MarkerOptions>()
        val context = fragment.applicationContext
        val kind = fragment.transportKind()
        val size = TransportMarkerIcons.Size.SMALL
        val colorRes = TransportColors.colorRes(kind)
        // One small icon, tinted with the kind's colour, is built once and shared by both markers.
        val icon = MarkerIcons.fromBitmap(
            DrawableBitmaps.toBitmap(
                TransportMarkerIcons.create(context, kind, context.resources.getColor(colorRes, null), size)
            )
        )
        // A missing segment or position falls back to 0.0, so without a segment a marker sits at
        // latitude 0, longitude 0.
        val start = LatLng(
            fragment.transportSegment()?.startPosition?.latitude ?: 0.0,
            fragment.transportSegment()?.startPosition?.longitude ?: 0.0
        )
        val startMarker = MarkerOptions()
        startMarker.position(start)
        startMarker.anchor(0.5f, 0.5f)
        startMarker.icon(icon)
        boundsBuilder.include(start)
        markers.add(startMarker)
        val end = LatLng(
            fragment.transportSegment()?.endPosition?.latitude ?: 0.0,
            fragment.transportSegment()?.endPosition?.longitude ?: 0.0
        )
        val endMarker = MarkerOptions()
        endMarker.position(end)
        endMarker.anchor(0.5f, 0.5f)
        endMarker.icon(icon)
        boundsBuilder.include(end)
        markers.add(endMarker)
        fragment.map?.addMarker(startMarker)
        fragment.map?.addMarker(endMarker)
        val polyline = PolylineOptions()
        val points: List<LatLng>
        // Planes get a two-point geodesic line that follows the great-circle path; other kinds
        // decode the segment's encoded route into points.
        if (fragment.transportKind() == TransportKind.PLANE) {
            points = listOf(start, end)
            polyline.geodesic(true)
        } else {
            points = PolylineDecoder.decode(fragment.transportSegment()?.polyLine)
        }
        // Every route point joins the bounds, so the frame covers bends in the route and not just
        // the endpoints.
        for (point in points) {
            boundsBuilder.include(point)
        }
        val lineColorRes = TransportColors.colorRes(fragment.transportKind())
        polyline.color(ColorResolver.resolve(fragment.activity, lineColorRes))
        polyline.addAll(points)
        fragment.map?.addPolyline(polyline)
        polylines.add(polyline)
        val padding = Dimens.dpToPx(25, fragment.activity)
        val cameraUpdate = CameraUpdates.newLatLngBounds(boundsBuilder.build(), padding)
        // The bounds update, with 25 dp of padding, goes to a main-looper task posted with a 50 ms
        // delay.
        Handler(Looper.getMainLooper()).postDelayed(androidx.core.content.res.a_2(4, fragment, cameraUpdate), 50L)
        fragment.map?.setOnMapClickListener(MapBoundsResetListener(fragment, polylines, markers, boundsBuilder))
    }

    /**
     * Target must be a RemoteDataClient. A success status returns a Result pairing a value built
     * from the body with the client's request URL; every other status returns null.
     */
    @Throws(JsonParseException::class, ParseException::class)
    override fun parseResponse(status: Int, body: String?, headers: LinkedHashMap<String, String>?): Any? {
        val client = target as RemoteDataClient
        return if (HttpStatus.isSuccess(status)) RemoteDataClient.Result(JsonValue.B(body).C(), client.requestUrl) else null
    }

    /**
     * Hands each context from loadActiveContexts to the scheduler with the same second argument,
     * 1, and returns null; an empty list schedules nothing.
     */
    override fun execute(): Any? {
        val initializer = target as WorkInitializer
        for (eventContext in initializer.eventStore.loadActiveContexts()) {
            initializer.scheduler.schedule(eventContext, 1)
        }
        return null
    }

    /**
     * Index 1 reloads programs in the SyneTor fragment with a null argument; any other index, such
     * as 0 or 2, refreshes the timeline presenter.
     */
    override fun onRefresh() {
        when (index) {
            1 -> {
                val fragment = target as SyneTorFragment
                (fragment.presenter() as SyneTorPresenter).loadPrograms(null)
            }

            else -> {
                val activity = target as TimelineActivity
                (activity.presenter() as TimelinePresenter).refresh()
            }
        }
    }
}
