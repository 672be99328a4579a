package menudialogs

import android.content.DialogInterface

/** The No button of the menu's log-out dialog: closes the dialog and keeps the user logged in. */
class MenuDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
