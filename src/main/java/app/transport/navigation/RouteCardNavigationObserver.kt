/*
 * Takes the suggestion fetched by the currency observers and opens RouteCardActivity for one of
 * its transport options. The option at routeIndex is mapped to a route, and its first segment is
 * passed alongside it, with the suggestion's end time and the timeline item id.
 */
package app.transport.navigation

import android.app.Application
import android.content.Intent
import app.extensions.startActivityNewTask
import app.trip.suggestion.PriteTroTransportOptionsApplicationModel
import app.trip.suggestion.PriteTro
import app.transport5.TransportMapper
import com.ixsatix.travel.transportation.card.RouteCardActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class RouteCardNavigationObserver(val routeIndex: Int, private val application: Application,
                                  private val timelineItemId: String?) : DisposableSingleObserver<PriteTro>() {

    override fun onError(e: Throwable) {
        // A failed lookup is only logged, and no screen opens.
        Logger.e(e)
    }

    override fun onSuccess(t: PriteTro) {
        // Throws ClassCastException unless the suggestion is a PriteTroTransportOptionsApplicationModel.
        val suggestion = t as PriteTroTransportOptionsApplicationModel
        // routeIndex must lie within transportOptions, or this throws IndexOutOfBoundsException.
        val selectedTransportOption = suggestion.transportOptions[routeIndex]
        val transportRoute = TransportMapper(application).toRoute(selectedTransportOption)
        val endDate = suggestion.to.dateTime.toLocalDateTime()
        val intent = Intent()
                .setClass(application, RouteCardActivity::class.java)
                .putExtra("transportRoute", transportRoute)
                .putExtra("transportSegment", transportRoute.segments.first())
                .putExtra("endDateTime", endDate)
                .putExtra("label", "")
                .putExtra("timelineItemId", timelineItemId)
        application.startActivityNewTask(intent)
    }
}
