/*
 * Copies the menu title text to the system clipboard on long press. The clip is labelled with a
 * localized confirmation string, and the same string is shown as a short toast.
 */
package app.menu.listeners

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.menu.MenuActivity

class ClipboardCopyListener(private val menuActivity: MenuActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {

        val textToCopy = menuActivity.getString(R.string.TextCopiedToClipboard)

        val description = ClipDescription(textToCopy, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN))
        // The clip holds whatever titleText shows at that moment, so any debug lines appended by
        // DebugTapListener are copied too.
        val clipData = ClipData(description, ClipData.Item(menuActivity.binding.titleText.text))

        val clipboardManager: ClipboardManager = menuActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)

        val toast = Toast.makeText(menuActivity, textToCopy, Toast.LENGTH_SHORT)
        toast.show()

        // Returning true marks the long click as consumed.
        return true
    }
}
