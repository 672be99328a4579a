/*
 * On click, starts a chooser titled "Email" for a mailto SENDTO intent as a new task from the
 * card's context, then reports a "mail" action with the supplier to the card's listener.
 */
package app.contact2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView

class EmailClickListener(private val cardView: ContactCardView, private val emailAddress: String, private val supplier: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uri.fromParts treats the address as the scheme-specific part and encodes it.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        cardView.context.startActivityNewTask(Intent.createChooser(intent, "Email"))
        cardView.listener?.onCallClicked("mail", supplier)
    }
}
