/*
 * Handles the flight action sheet's result through AddManualDialog: on an OK result, pressedButton
 * 2 opens the stored URL through openContactUrl, and 3 opens the add-flight screen and then hides
 * the dialog.
 */
package app.addmanual

import android.app.Activity
import android.content.Intent
import app.actionsheet.ActionSheetResultCallback
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity

class FlightSheetResultListener(
    val dialog: AddManualDialog,
    val url: String
) : ActionSheetResultCallback {

    override fun onResult(resultCode: Int, data: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra reads as -1, which matches no branch, so the dialog stays open.
            val selectedItem = data.getIntExtra("pressedButton", -1)
            when (selectedItem) {
                // Book a flight
                2 -> dialog.openContactUrl(url)
                // Add a booked flight
                3 -> {
                    val context = dialog.requireContext()
                    context.startActivityNewTask(Intent().setClass(context, AddFlightActivity::class.java))
                    dialog.hideSheet()
                }
            }
        }
    }
}
