/*
 * Handles the action sheet's result. Only RESULT_OK is handled, and the pressedButton extra then
 * chooses the branch. Button 0 launches the app named by the PunchOut helper's package. Button 1
 * posts an event that opens the check-in web view for the trip.
 */
package app.flightdetail

import app.actionsheet.ActionSheetResultCallback
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.startActivityNewTask
import logging.Logger
import punchout.PunchOut

class PackageLaunchResultListener(
    val packageHelper: PunchOut,
    val tripId: String,
    val tripName: String,
    val origin: String,
    val destination: String,
    val date: String,
    val activity: FlightDetailActivity
) : ActionSheetResultCallback {
  override fun onResult(resultCode: Int, data: Intent) {
    when (resultCode) {
      // A missing extra reads as -1, which does nothing, as does any value other than 0 and 1.
      Activity.RESULT_OK -> when (data.getIntExtra("pressedButton", -1)) {
        0 -> {
          // Nothing happens if there is no package name or the package manager gives no launch
          // intent.
          packageHelper.packageName?.let { packageName ->
            activity.packageManager.getLaunchIntentForPackage(packageName)?.let {
              try {
                activity.startActivityNewTask(it)
              } catch (ex: ActivityNotFoundException) {
                // A missing activity is logged and not rethrown, so the click ends quietly.
                Logger.error("PackageUtil.launch() ActivityNotFoundException: $ex")
              }
            }
          }
        }
        // The trip id, name, origin, destination and date are posted exactly as given at
        // construction.
        1 -> EventBus.post(TripEvent.OpenCheckInWebView(tripId, tripName, origin, destination, date))
      }
    }
  }
}
