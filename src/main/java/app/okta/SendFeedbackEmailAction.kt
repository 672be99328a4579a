/*
 * Opens the user's choice of email app with a new message addressed to the feedback address from
 * string resources.
 */
package app.okta

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.emburse.allianz.travel.R

internal class SendFeedbackEmailAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val to = context.getString(R.string.appFeedbackEmail)
        val intent =
            Intent(Intent.ACTION_SENDTO).apply {
                // A mailto URI with ACTION_SENDTO limits matches to apps that handle email.
                data =
                    Uri.fromParts(
                        /* scheme = */ "mailto",
                        /* ssp = */ to,
                        /* fragment = */ null,
                    )
            }

        context.startActivity(
            Intent.createChooser(intent, "Send email..."),
        )
    }
}
