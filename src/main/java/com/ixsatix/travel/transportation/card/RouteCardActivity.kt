/*
 * Shows TransportOptionsFragment as a dialog over an activity that has no open or close animation,
 * and closes the activity when the dialog is dismissed. The fragment's arguments come from intent
 * extras: a route is unpacked into its single segment plus the end time, label and timeline item
 * id, while without a route only the segment and label are forwarded through the factory.
 */
package com.ixsatix.travel.transportation.card

import android.content.DialogInterface
import android.os.Bundle

import base.TransportBaseActivity

import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment

import org.joda.time.LocalDateTime

class RouteCardActivity : TransportBaseActivity(), DialogInterface.OnDismissListener {

    override fun finish() {
        super.finish()
        //override animation transition
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //overrides animation transition
        overridePendingTransition(0, 0)
        val fragment: TransportOptionsFragment

        val transportRoute = intent.getParcelableExtra<TransportRoute>("transportRoute")
        val transportSegment = intent.getParcelableExtra<TransportSegment>("transportSegment")
        val endDate = intent.getSerializableExtra("endDateTime") as LocalDateTime?
        val label = intent.getStringExtra("label")
        val timelineItemId = intent.getStringExtra("timelineItemId")

        if (transportRoute != null) {
            val segmentCount = transportRoute.segments?.size
            // A null segment list or more than one segment throws; for example, a route with two
            // segments stops the activity here.
            if (segmentCount == null || segmentCount > 1) {
                throw Exception(
                    "This transportRoute should contain just 1 segment. " +
                        "Pass a segment instead."
                )
            }
            val args = Bundle().apply {
                putParcelable("transportRoute", transportRoute)
                putParcelable("transportSegment", transportRoute.segments.first())
                putSerializable("endDateTime", endDate)
                putString("label", label)
                putString("timelineItemId", timelineItemId)
            }
            fragment = TransportOptionsFragment().apply { arguments = args }
        } else {
            // On this path the end date and timeline item id read above are not forwarded.
            fragment = TransportOptionsFragment.Factory.newInstance(transportSegment, label)
        }

        // After recreation, the fragment manager restores the existing dialog, so showing it only
        // on a fresh start avoids a second copy; the fragment built above then goes unused.
        if (savedInstanceState == null) {
            fragment.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * Dismissing the dialog finishes the activity, and the finish override suppresses the exit
     * animation.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        finish()
    }
}
