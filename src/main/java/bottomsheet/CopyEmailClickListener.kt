/*
 * Copies the given forwarding address to the system clipboard as plain text on each click, then
 * runs the notify callback.
 */
package bottomsheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class CopyEmailClickListener(
    private val container: ConstraintLayout,
    private val forwardEmail: String,
    private val notifyEmailCopied: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard: ClipboardManager = container.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", forwardEmail)
        clipboard.setPrimaryClip(clip)

        // Runs after setPrimaryClip, so the callback sees the clip already in place.
        notifyEmailCopied.invoke()
    }
}
