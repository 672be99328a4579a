/*
 * Handles the result of the train action sheet. On RESULT_OK, button id 14 opens the contact URL
 * for the given source tag, and id 15 starts the add-train screen in a new task and then hides the
 * sheet.
 */
package app.addmanual

import android.app.Activity
import android.content.Intent
import app.actionsheet.ActionSheetResultCallback
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity

class TrainResultCallback(private val fragment: AddManualDialog, private val sourceTag: String) : ActionSheetResultCallback {

    override fun onResult(resultCode: Int, intent: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // Id of the pressed action sheet button
            when (intent.getIntExtra("pressedButton", -1)) {
                14 -> fragment.openContactUrl(sourceTag)
                15 -> {
                    val context = fragment.requireContext()
                    context.startActivityNewTask(Intent().setClass(context, AddTrainActivity::class.java))
                    fragment.hideSheet()
                }
            }
        }
    }
}
