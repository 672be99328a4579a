/*
 * Adapts a no-argument lambda into a dialog cancel listener, ignoring the dialog.
 */
package app.fragment.injection

import android.content.DialogInterface

class ActionCancelListener(
    private val listener: () -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) = listener.invoke()
}
