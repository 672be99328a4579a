/*
 * Turns a tap into a timeline entry for the route stored in the fragment's arguments. It builds a
 * ManualTimelineItem that ends at the stored end time, shows the fragment's loading dialog, and
 * sends a create request or, when replan is set, an update request. The reply reaches
 * TimelineAddObserver on the main thread, which dismisses and clears the same loadingDialog field
 * that this listener fills on demand.
 */
package app.transport.options

import android.view.View
import com.ixsatix.travel.data.newapi.api.apis.RoadmapApi
import com.ixsatix.travel.data.newapi.requests.ManualTimelineItem
import com.ixsatix.travel.data.newapi.response.StringResponse
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import retrofit2.Response
import app.timeline4.TimelineEvent
import app.transport.track
import app.ui.LoadingDialog
import io.reactivex.Single

class AddToTimelineClickListener(
    private val fragment: TransportOptionsFragment,
    private val replan: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val transportRoute = fragment.arguments?.getParcelable<TransportRoute>("transportRoute")
        if (transportRoute != null) {
            // Both times are sent as zone-less local date-times without milliseconds.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val transportStartPosition = ManualTimelineItem.Location(transportRoute.startPosition.latitude.toString(),  transportRoute.startPosition.longitude.toString())
            val transportEndPosition = ManualTimelineItem.Location(transportRoute.endPosition.latitude.toString(),  transportRoute.endPosition.longitude.toString())
            // The cast throws if the endDateTime argument is absent; an end of 18:00 with a
            // duration of 45 makes the start below 17:15, formatted as ...T17:15:00.
            val endDateTime = (fragment.arguments?.getSerializable("endDateTime") as LocalDateTime).toString(formatter)
            // The route starts its duration in minutes before the end time
            val startDateTime = (fragment.arguments?.getSerializable("endDateTime") as LocalDateTime).minusMinutes(transportRoute.duration.toInt())?.toString(
                formatter
            )
            if (startDateTime != null && endDateTime != null) {
                val mti = ManualTimelineItem("TransportRoute", transportStartPosition, transportEndPosition, startDateTime, endDateTime, transportRoute)

                // A dialog is created only when none exists, and TimelineAddObserver sets the
                // field back to null after every reply, so each tap gets a fresh one.
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = LoadingDialog.create(fragment.fragmentContext, null)
                }

                fragment.loadingDialog?.show()

                var request: Single<Response<StringResponse>> = RoadmapApi.getService(fragment.activity?.application, fragment.activity).postManualTimelineItem(mti)
                // Replanning swaps the create request for an update of the item whose id came in
                // the timelineItemId argument, and it records a different analytics event.
                if (replan) {
                    request = RoadmapApi.getService(fragment.activity?.application, fragment.activity).updateManualTimelineItem(fragment.arguments?.getString("timelineItemId"), mti)
                    fragment.analytics.track(TimelineEvent.AnalyticsEvent("Replan Transport Option", "Tapped", "From ${fragment.transportKind.name} options"))
                } else {
                    fragment.analytics.track(TimelineEvent.AnalyticsEvent("Add to timeline", "Tapped", "From ${fragment.transportKind.name} options"))
                }
                val routeName = transportRoute.startPosition.name + " - " + transportRoute.endPosition.name
                // The request runs on the IO scheduler and the observer is called on the main
                // thread, because it dismisses dialogs and shows UI.
                request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(TimelineAddObserver(fragment, routeName))
            }
        }
    }
}
