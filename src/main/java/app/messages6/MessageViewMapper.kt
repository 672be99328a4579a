/*
 * Converts message presentation models into view models for display and fills gaps with localized
 * default strings. toViewModel copies the model's fields and sends the primary and secondary
 * actions through toAction. toAction drops any action that has no target.
 */
package app.messages6

import android.content.Context
import app.messages.model.MessagePresentationModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import javax.inject.Inject

class MessageViewMapper @Inject constructor(private val context: Context) {

    fun toAction(action: MessagePresentationModel.MessageAction): MessageViewModel.Action? {
        val primaryActionDeeplink = action.deeplink
        val primaryActionWebsiteUrl = action.websiteUrl
        val primaryActionPackageName = action.packageName

        // An action is kept if at least one of deeplink, website URL or package name is set. A
        // missing title then falls back to the LetsGo string. Example: an action with only a
        // websiteUrl and a null title yields Action(LetsGo text, url, null, null).
        return if (primaryActionDeeplink != null || primaryActionWebsiteUrl != null || primaryActionPackageName != null) {
            MessageViewModel.Action(
                action.title ?: context.getString(R.string.LetsGo),
                primaryActionWebsiteUrl,
                primaryActionDeeplink,
                primaryActionPackageName
            )
        } else {
            // When all three targets are null, no Action is built.
            null
        }
    }

    fun toViewModel(model: MessagePresentationModel): MessageViewModel {
       return with(model) {
           // A null supplier is replaced by the inAppName string. A null action, or one that
           // toAction rejects, becomes null in the view model.
           MessageViewModel(
               id,
               sentTime,
               supplier ?: context.getString(R.string.inAppName),
               title,
               body,
               isMessageBodyHtml,
               primaryAction?.let { toAction(it) },
               secondaryAction?.let { toAction(it) },
               urgent,
               read,
               labels,
               imageUrl
           )
       }
    }

    /** Same as [toViewModel]; the detail screen's observers call it map. */
    fun map(input: MessagePresentationModel): MessageViewModel = toViewModel(input)
}
