/*
 * Converts an enterprise-layer message into the app's InAppMessage, copying each field across and
 * rebuilding its optional actions as application-model actions.
 */
package app.messages2

import app.messages3.InAppMessage
import app.messages3.MessageApplicationModel
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import javax.inject.Inject

class MessageMapper @Inject constructor() {

    /**
     * Inside `run` the bare names are the enterprise model's properties; they are passed by
     * position, so their order must match InAppMessage's constructor. A null action stays null.
     */
    fun toMessage(enterpriseModel: MessageEnterpriseModel): InAppMessage = enterpriseModel.run {
        InAppMessage(
                id,
                templateId,
                visibleFromDateTimeUtc,
                type,
                supplier,
                title,
                body,
                isMessageBodyHtml,
                primaryAction?.let { MessageApplicationModel.Action(it.title, it.websiteUrl, it.deeplinkUrl, it.packageName) },
                secondaryAction?.let { MessageApplicationModel.Action(it.title, it.websiteUrl, it.deeplinkUrl, it.packageName) },
                read,
                urgent,
                labels,
                imageUrl,
                campaignId
        )
    }
}
