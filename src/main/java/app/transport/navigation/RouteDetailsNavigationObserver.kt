/*
 * Opens RouteDetailsActivity for the transport option at routeIndex in a fetched suggestion. All
 * extras travel in one Bundle, and addToTimeline is set to true. Unlike the route card path, no
 * single segment is passed, only the whole mapped route and the suggestion's end time.
 */
package app.transport.navigation

import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.extensions.startActivityNewTask
import app.trip.suggestion.PriteTroTransportOptionsApplicationModel
import app.trip.suggestion.PriteTro
import app.transport5.TransportMapper
import com.ixsatix.travel.transportation.details.RouteDetailsActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class RouteDetailsNavigationObserver(val routeIndex: Int, private val application: Application,
                                     private val timelineItemId: String?) : DisposableSingleObserver<PriteTro>() {

    override fun onError(e: Throwable) {
        // Lookup failures are only logged, and the details screen is not opened.
        Logger.e(e)
    }

    override fun onSuccess(t: PriteTro) {
        // Throws ClassCastException unless the suggestion is a PriteTroTransportOptionsApplicationModel; routeIndex
        // must lie within transportOptions.
        val suggestion = t as PriteTroTransportOptionsApplicationModel
        val selectedTransportOption = suggestion.transportOptions[routeIndex]
        // A new TransportMapper is built from the Application for each success, so this method
        // keeps no mapper state between calls.
        val transportRoute = TransportMapper(application).toRoute(selectedTransportOption)
        val endDate = suggestion.to.dateTime.toLocalDateTime()
        val intent = Intent()
                .setClass(application, RouteDetailsActivity::class.java)
                .putExtras(Bundle().apply {
                    putParcelable("transportRoute", transportRoute)
                    putSerializable("endDateTime", endDate)
                    putBoolean("addToTimeline", true)
                    // timelineItemId may be null, and putString stores the null as it is.
                    putString("timelineItemId", timelineItemId)
                })
        application.startActivityNewTask(intent)
    }
}
