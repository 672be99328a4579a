/*
 * Handles the result of the rental-car action sheet. On RESULT_OK, button id 4 opens the contact
 * URL for the given source tag, and id 5 starts the add-rental-car screen in a new task and then
 * hides the sheet.
 */
package app.addmanual

import android.app.Activity
import android.content.Intent
import app.actionsheet.ActionSheetResultCallback
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity

class RentalCarResultCallback(private val fragment: AddManualDialog, private val sourceTag: String) : ActionSheetResultCallback {

    override fun onResult(resultCode: Int, intent: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // Id of the pressed action sheet button
            when (intent.getIntExtra("pressedButton", -1)) {
                4 -> fragment.openContactUrl(sourceTag)
                5 -> {
                    val context = fragment.requireContext()
                    context.startActivityNewTask(Intent().setClass(context, AddRentalCarActivity::class.java))
                    fragment.hideSheet()
                }
            }
        }
    }
}
