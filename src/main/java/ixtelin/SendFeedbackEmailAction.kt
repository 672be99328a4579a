/*
 * Opens a chooser of email apps, addressed to the feedback address stored in the string resources.
 */
package ixtelin

import android.content.Context
import android.content.Intent
import android.net.Uri

class SendFeedbackEmailAction(
    private val context: Context
): () -> Unit {

    override fun invoke() {
        val recipient = context.getString(com.emburse.allianz.travel.R.string.appFeedbackEmail)

        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto links.
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("mailto", recipient, null)
        }, "Send email..."))
    }
}
