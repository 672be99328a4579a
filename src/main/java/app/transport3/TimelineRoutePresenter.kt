/*
 * Presenter for a transport route details screen that drives a RouteDetailsView. It registers
 * itself with the view on construction. loadSegments asks the view to add a non-interactive map,
 * and attachMap later draws each segment on that map with coloured lines and icons. cancel posts
 * the route as a new manual timeline item, and refresh updates the item with timelineItemId. Both
 * requests run on the io scheduler and report back on the main thread, showing loading, an error
 * message or a success dialog.
 */
package app.transport3

import app.timeline4.TimelineEvent
import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.newapi.api.apis.RoadmapApi
import com.ixsatix.travel.data.newapi.requests.ManualTimelineItem
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import app.ui.MessageDialogFragment
import app.events.BusEvent
import app.events.EventBus
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import polyline.PolylineDecoder
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.schedulers.Schedulers
import app.analytics3.TripNavigationListener
import app.startup2.ColorResolver
import app.startup2.DrawableHelper
import app.startup2.TransportColors
import app.startup2.TransportIcons
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * route may be null; attachMap then draws nothing, and cancel and refresh return without sending a
 * request. startTime is treated as the arrival time of the route.
 */
class TimelineRoutePresenter(
    activity: FragmentActivity,
    val view: RouteDetailsView,
    val route: TransportRoute?,
    val startTime: LocalDateTime,
    val timelineItemId: String?,
    val tracker: TripNavigationListener
) : RouteDetailsPresenter {

    /**
     * Declared before the init block, so activity is already set if the view calls back into the
     * presenter from accept.
     */
    val activity: Activity = activity

    init {
        // Hands this presenter to the view while the constructor is still running.
        view.accept(this)
    }

    override fun start() {
    }

    override fun loadSegments() {
        // Every gesture and control is disabled so the map is a static preview; taps reach the map
        // click listener set in attachMap.
        val mapsOptions = GoogleMapOptions()
            .compassEnabled(false)
            .mapType(GoogleMap.MAP_TYPE_NORMAL)
            .rotateGesturesEnabled(false)
            .scrollGesturesEnabled(false)
            .tiltGesturesEnabled(false)
            .zoomGesturesEnabled(false)
            .zoomControlsEnabled(false)
            .mapToolbarEnabled(false)

        view.addMapFragment(mapsOptions)
    }

    /**
     * For each segment it builds a coloured polyline and a start marker, and the last segment also
     * gets an end marker. Every drawn point is collected into one bounds builder. The same lines,
     * markers and builder are handed to the fullscreen launcher, and the view is asked to show the
     * route fitted to those bounds.
     */
    override fun attachMap(map: GoogleMap) {
        val segments = route?.segments

        // Sized to the segment count, since exactly one polyline is added per segment.
        val polylines = ArrayList<PolylineOptions>(segments?.size ?: 0)
        val markers = arrayListOf<MarkerOptions>()
        val boundsBuilder = LatLngBounds.Builder()
        segments?.forEachIndexed { index, s ->
            val line = PolylineOptions()
            val kind = s.kind
            val colorRes = TransportColors.getTransportColor(kind)
            val color = ColorResolver.getColor2(activity, colorRes)
            line.color(color)

            val startLat = s.startPosition.latitude
            val startLng = s.startPosition.longitude
            val endLat = s.endPosition.latitude
            val endLng = s.endPosition.longitude
            // Flights are drawn as a geodesic line between both airports
            val coordinates = when {
                // The straight geodesic path is used only for planes whose four coordinates are
                // all non-null. Any other segment, including a plane with a missing coordinate,
                // uses its decoded polyLine.
                kind == TransportKind.PLANE && startLat != null && startLng != null && endLat != null && endLng != null -> {
                    val start = LatLng(startLat, startLng)
                    val end = LatLng(endLat, endLng)
                    line.geodesic(true)
                    listOf(start, end)
                }

                else -> PolylineDecoder.decode(s.polyLine)
            }
            // A null coordinate list leaves the line empty, yet it is still added to the map and
            // to polylines below.
            coordinates?.let {
                line.addAll(it)
            }

            map.addPolyline(line)
            coordinates?.forEach { boundsBuilder.include(it) }

            polylines.add(line)

            val iconSize = TransportIcons.IconSize.XSMALL

            // The start marker gets no position when coordinates is null.
            val start = coordinates?.first()
            val beginningMarker = MarkerOptions()
            start?.let { beginningMarker.position(it) }
            beginningMarker.anchor(0.5f, 0.5f)
            beginningMarker.icon(
                BitmapDescriptorFactory.fromBitmap(
                    DrawableHelper.toBitmap(
                        TransportIcons.createTransportIcon(activity, kind, color, iconSize)
                    )
                )
            )
            markers.add(beginningMarker)
            map.addMarker(beginningMarker)

            // Only the last segment adds an end marker, so three segments produce four markers:
            // three start markers and one end marker.
            if (index == segments.size - 1) {
                val end = coordinates?.last()
                val endMarker = MarkerOptions()
                end?.let { endMarker.position(it) }
                endMarker.anchor(0.5f, 0.5f)
                endMarker.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        DrawableHelper.toBitmap(
                            TransportIcons.createTransportIcon(activity, kind, color, iconSize)
                        )
                    )
                )
                markers.add(endMarker)
                map.addMarker(endMarker)
            }
        }

        // The launcher receives the same lists and bounds builder filled above, so a map tap can
        // reproduce this drawing.
        map.setOnMapClickListener(FullscreenMapLauncher(this, polylines, markers, boundsBuilder))
        map.setOnMarkerClickListener(app.zenlerix.DefaultMapClickListener())

        // Falls back to 0.0, 0.0 when there are no segments or the first start coordinate is null.
        val firstLat = segments?.firstOrNull()?.startPosition?.latitude ?: 0.0
        val firstLng = segments?.firstOrNull()?.startPosition?.longitude ?: 0.0
        val firstLatLng = LatLng(firstLat, firstLng)
        // LatLngBounds.Builder.build() needs at least one included point, so the fallback point is
        // included when no segment has coordinates.
        val bounds: LatLngBounds = try {
            boundsBuilder.build()
        } catch (e: IllegalStateException) {
            boundsBuilder.include(firstLatLng).build()
        }

        view.showRouteOnMap(map, firstLatLng, bounds)
    }

    override fun loadPreferences() {
        // The literal "empty" is shown when the route or a position name is null.
        view.setFromText(route?.startPosition?.name ?: "empty")
        view.setToText(route?.endPosition?.name ?: "empty")
    }

    /**
     * Posts the route as a new manual timeline item. The item ends at startTime and begins the
     * route's duration in minutes earlier. For example, a startTime of 10:00 and a duration of 45
     * give a begin time of T09:15:00 and an end time of T10:00:00.
     */
    override fun cancel() {
        val route = route ?: return
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        val fromLocation = ManualTimelineItem.Location(
            route.startPosition.latitude.toString(),
            route.startPosition.longitude.toString(),
        )
        val toLocation = ManualTimelineItem.Location(
            route.endPosition.latitude.toString(),
            route.endPosition.longitude.toString(),
        )
        val endTime = startTime.toString(formatter)
        // toInt drops any fraction of the duration, so a duration of 45.9 subtracts 45 minutes.
        val requestTime = startTime.minusMinutes(route.duration.toInt())?.toString(formatter)
        if (requestTime == null || endTime == null) return

        val manualTimelineItem = ManualTimelineItem("TransportRoute", fromLocation, toLocation, requestTime, endTime, route)
        // The loading indicator is shown before the request, and both onError and onSuccess hide
        // it.
        view.showLoading()
        val routeName = "${route.startPosition.name} - ${route.endPosition.name}"
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the view and dialog calls below happen on the UI thread.
        RoadmapApi.getService(activity.application, activity)
            .postManualTimelineItem(manualTimelineItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<*>>() {
                // The user sees the CouldNotBeAddedToTimeline text with the route name, and an
                // "Error" analytics event is sent.
                override fun onError(throwable: Throwable) {
                    Log.w("DEBUG", throwable.toString())
                    view.hideLoading()
                    view.showMessage(activity.getString(R.string.CouldNotBeAddedToTimeline, routeName), true)
                    tracker.onResultReceived(TimelineEvent.AnalyticsEvent("Add Transport to Timeline", "Error", "Tapped from Transport details"))
                }

                override fun onSuccess(responseBody: Response<*>) {
                    // A response outside the 2xx range is wrapped in HttpException and passed to
                    // onError, so HTTP failures and transport failures share one path.
                    if (!responseBody.isSuccessful) {
                        onError(HttpException(responseBody))
                        return
                    }
                    // A status event is posted on the bus before the dialog opens.
                    EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
                    tracker.onResultReceived(TimelineEvent.AnalyticsEvent("Add Transport to Timeline", "Successful", "Tapped from Transport details"))
                    view.hideLoading()

                    val title = activity.getString(R.string.great_job)
                    val message = activity.getString(R.string.SuccessfullyAddedToTimeline, routeName)
                    // Both requests open the dialog with tag 65.
                    val tag = 65
                    val dialog = MessageDialogFragment.newInstance(
                        tag, 1, title, message,
                        activity.getString(R.string.GoToTimeline),
                        1,
                        activity.getString(R.string.Continue)
                    )
                    // Button results from this dialog go to TimelineLauncher, while refresh uses
                    // GoToTimelineListener.
                    dialog.listener = TimelineLauncher(this@TimelineRoutePresenter)
                    dialog.show(activity)

                    Log.d("DEBUG", responseBody.toString())
                }
            })
    }

    /**
     * Builds the same item and time window as cancel, but sends it as an update of the item with
     * timelineItemId. On success it shows a two-line message: the replanning confirmation, then
     * the added-to-timeline text with the route name.
     */
    override fun refresh() {
        val route = route ?: return
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        val fromLocation = ManualTimelineItem.Location(
            route.startPosition.latitude.toString(),
            route.startPosition.longitude.toString(),
        )
        val toLocation = ManualTimelineItem.Location(
            route.endPosition.latitude.toString(),
            route.endPosition.longitude.toString(),
        )
        val endTime = startTime.toString(formatter)
        val requestTime = startTime.minusMinutes(route.duration.toInt())?.toString(formatter)
        if (requestTime == null || endTime == null) return

        val manualTimelineItem = ManualTimelineItem("TransportRoute", fromLocation, toLocation, requestTime, endTime, route)
        view.showLoading()
        val routeName = "${route.startPosition.name} - ${route.endPosition.name}"
        RoadmapApi.getService(activity.application, activity)
            .updateManualTimelineItem(timelineItemId, manualTimelineItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Response<*>>() {
                override fun onError(throwable: Throwable) {
                    Log.w("DEBUG", "updateTransportRoute: $throwable")
                    view.hideLoading()
                    view.showMessage(activity.getString(R.string.CouldNotBeAddedToTimeline, routeName), true)
                    tracker.onResultReceived(TimelineEvent.AnalyticsEvent("Add Transport to Timeline", "Error", "Tapped from Transport details"))
                }

                override fun onSuccess(responseBody: Response<*>) {
                    if (!responseBody.isSuccessful) {
                        onError(HttpException(responseBody))
                        return
                    }
                    tracker.onResultReceived(TimelineEvent.AnalyticsEvent("Add Transport to Timeline", "Successful", "Tapped from Transport details"))
                    EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
                    view.hideLoading()

                    val title = activity.getString(R.string.great_job)
                    // The two strings are joined with a newline, so the dialog shows them on
                    // separate lines.
                    val message = activity.getString(R.string.ReplanningWasSuccesful) + "\n" +
                            activity.getString(R.string.IsAddedToYourTimeline, routeName)
                    val tag = 65
                    val dialog = MessageDialogFragment.newInstance(
                        tag, 1, title, message,
                        activity.getString(R.string.GoToTimeline),
                        1,
                        activity.getString(R.string.Continue)
                    )
                    // GoToTimelineListener opens TimelineActivity for any result of this dialog,
                    // including the Continue button.
                    dialog.listener = GoToTimelineListener(this@TimelineRoutePresenter)
                    dialog.show(activity)

                    Log.d("DEBUG", responseBody.toString())
                }
            })
    }
}
