/*
 * Adapts a no-argument lambda into a dialog click listener, ignoring dialog and button.
 */
package app.fragment.injection

import android.content.DialogInterface

class ActionClickListener(
    private val listener: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = listener.invoke()
}
