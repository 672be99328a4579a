/*
 * Finishes the given activity when the user confirms the message dialog it is attached to.
 */
package app.contact2

import app.fragment.injection.MessageDialogFragment
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

class ActivityFinishCallback(private val activity: LorvaLorActivity) : MessageDialogFragment.MessageDialogCallbacks() {
    override fun onConfirm() {
        activity.finish()
    }
}
