/*
 * A dialog button listener whose behavior depends on kind: 0 dismisses the dialog and closes the
 * target as a CustomTabDeepLinkActivity, and any other value finishes the target as an Activity. A
 * target of the wrong type throws ClassCastException on click.
 */
package app.web

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity

class DialogActionClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        when (kind) {
            0 -> {
                val activity = target as CustomTabDeepLinkActivity
                dialog.dismiss()
                activity.close()
            }

            else -> {
                (target as android.app.Activity).finish()
            }
        }
    }
}
