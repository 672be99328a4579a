/*
 * Serves as the callback for the call dialog built in ContactCardView.showCallDialog; dismissing
 * the dialog opens the dialer with the number.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.content.Intent
import android.net.Uri
import app.fragment.injection.MessageDialogFragment
import app.extensions.startActivityNewTask

class CallConfirmAction(
    private val phoneNumber: String,
    private val cardView: ContactCardView
) : MessageDialogFragment.MessageDialogCallbacks() {

    override fun onDismiss() {
        // ACTION_DIAL fills in the dialer without placing the call.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        cardView.context.startActivityNewTask(callIntent)
    }
}
