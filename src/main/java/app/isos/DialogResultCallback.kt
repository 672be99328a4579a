/*
 * Reacts to the activity's error dialog. The action button launches the stored intent, and a
 * dialog result finishes the activity only for message id 1. Both paths then set
 * activity.errorDialog to null.
 */
package app.isos

import android.content.Intent
import app.ui.MessageDialogFragment
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity

class DialogResultCallback(val activity: IsosAssistanceCenterListActivity, val intent: Intent) : MessageDialogFragment.Listener {

    override fun onActionClicked(messageDialogFragment: MessageDialogFragment, text: String) {
        activity.startActivity(intent)
        activity.errorDialog = null
    }

    override fun onDialogResult(messageDialogFragment: MessageDialogFragment, messageId: Int, buttonResult: MessageDialogFragment.ButtonResult) {
        if (messageId == 1) {
            activity.finish()
        }
        activity.errorDialog = null
    }
}
