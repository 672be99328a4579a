/*
 * A function-typed click handler that ignores the view. It logs a Redo event, then starts
 * SyneTorActivity through startActivityNewTask on the flight detail activity.
 */
package app.flightdetail

import android.content.Intent
import android.view.View
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity
import app.extensions.startActivityNewTask
import app.timeline4.TimelineEvent

class SyneTorNavigationListener(val activity: FlightDetailActivity) : (View) -> Unit {
  override fun invoke(it: View) {
    activity.tracker.track(TimelineEvent.CollapseEvent.Redo)
    activity.startActivityNewTask(Intent().setClass(activity, SyneTorActivity::class.java))
  }
}
