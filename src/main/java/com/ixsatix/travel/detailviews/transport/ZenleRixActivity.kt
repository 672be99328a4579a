/*
 * Opens a transport route's detail screen: it reads a route, an end time and a timeline item id
 * from the launch intent, closes if any is missing, and otherwise hosts a ZenleRixFragment with
 * those three values as arguments. Custom transitions play on entry and exit, and one dialog
 * result returns to the timeline.
 */
package com.ixsatix.travel.detailviews.transport

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import app.ui.MessageDialogFragment
import app.startup2.DrawableHelper
import org.joda.time.LocalDateTime
import app.zenlerix.ZenleRixActivityBase
import app.zenlerix.ZenleRixFragment

class ZenleRixActivity : ZenleRixActivityBase(), MessageDialogFragment.Listener {

    override fun onActionClicked(dialog: MessageDialogFragment, result: String) {
        // Nothing to do here.
    }

    override fun onDialogResult(
        dialog: MessageDialogFragment,
        resultCode: Int,
        result: MessageDialogFragment.ButtonResult
    ) {
        // Only result code 2 acts; CLEAR_TOP brings back an existing TimelineActivity in the task
        // and closes the activities above it, this one included.
        if (resultCode == 2) {
            val intent = Intent(applicationContext, TimelineActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this exit animation replaces the default one for the close.
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_details)
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        val intent = intent
        val extras = intent?.extras
        var transportRoute: TransportRoute? = null
        var timelineItemId: String? = null
        var endDateTime: LocalDateTime? = null
        if (intent != null && extras != null) {
            transportRoute = extras.getParcelable("transportRoute")
            endDateTime = extras.getSerializable("endDateTime") as LocalDateTime?
            timelineItemId = extras.getString("timelineItemId")
        }
        // An empty timelineItemId counts as missing; finishing and then returning keeps the
        // fragment from being built without its data.
        if (transportRoute == null || timelineItemId == null || timelineItemId.isEmpty() || endDateTime == null) {
            finish()
            return
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment: Fragment = ZenleRixFragment()
        val arguments = Bundle()
        arguments.putParcelable("transportRoute", transportRoute)
        arguments.putSerializable("endDateTime", endDateTime)
        arguments.putString("timelineItemId", timelineItemId)
        fragment.arguments = arguments
        // replace swaps out any fragment the system restored into the container on recreation, so
        // only this new one remains.
        fragmentTransaction.replace(
            R.id.container,
            fragment
        ).commit()
        setToolbarColorRes(R.color.TransportColor, this)
        setLeftView(
            DrawableHelper.getTintedDrawable(this, R.drawable.ic_back, R.color.white),
            { onBackPressed() }
        )
    }
}
