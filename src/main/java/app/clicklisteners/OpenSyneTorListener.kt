/*
 * Opens the SyneTor screen from the car rental screen in a new task, logging the share action
 * first.
 */
package app.clicklisteners

import android.content.Intent
import android.view.View
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity
import app.timeline4.TimelineEvent
import app.extensions.startActivityNewTask

/**
 * It implements the function type (View) -> Unit instead of View.OnClickListener, so it is passed
 * where a click lambda is expected.
 */
class OpenSyneTorListener(
        private val activity: CarRentalDetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // The event is logged before the activity starts, so it is recorded even if the launch
        // fails.
        activity.analytics().logEvent(TimelineEvent.CarRental.ActionShared)
        val intent = Intent().setClass(activity, SyneTorActivity::class.java)
        activity.startActivityNewTask(intent)
    }

}
