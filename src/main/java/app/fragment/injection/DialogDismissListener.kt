/*
 * On cancel, finishes the activity and clears the controller's dialog so a later show builds a
 * fresh one.
 */
package app.fragment.injection

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class DialogDismissListener(
    private val activity: AppCompatActivity,
    private val controller: LoadingDialogController
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
        controller.dialog = null
    }
}
