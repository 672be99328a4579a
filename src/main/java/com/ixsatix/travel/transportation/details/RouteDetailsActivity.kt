package com.ixsatix.travel.transportation.details

import android.os.Bundle
import android.widget.FrameLayout
import app.transport3.RouteDetailsFragment
import base.TransportBaseActivity
import com.emburse.allianz.travel.R

/**
 * Route detail screen: segment list and route map of one transport option. Hosts
 * [RouteDetailsFragment]; the intent extras (transportRoute, endDateTime, addToTimeline,
 * timelineItemId) become the fragment's arguments.
 */
class RouteDetailsActivity : TransportBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RouteDetailsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
