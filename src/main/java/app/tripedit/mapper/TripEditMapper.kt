/*
 * Turns an in-app message into the presentation model used to show messages, copying fields one to
 * one with a few renames. visibleFromDateTimeUtc becomes sentTime. Both actions go through the
 * same four-field copy, so a missing action stays null. Labels are copied into a new mutable list,
 * so edits to the result do not touch the source message.
 */
package app.tripedit.mapper

import app.messages.model.MessagePresentationModel
import app.messages3.InAppMessage
import javax.inject.Inject

class TripEditMapper @Inject constructor() {

    /**
     * MessageAction is built by position as title, websiteUrl, deeplink, packageName. Any change
     * to its parameter order must be mirrored in both action blocks.
     */
    fun toTripEditViewState(applicationModel: InAppMessage): MessagePresentationModel{
        return MessagePresentationModel(
            id = applicationModel.id,
            messageTemplateId = applicationModel.messageTemplateId,
            sentTime = applicationModel.visibleFromDateTimeUtc,
            supplier = applicationModel.supplier,
            title = applicationModel.title,
            body = applicationModel.body,
            isMessageBodyHtml = applicationModel.isMessageBodyHtml,
            primaryAction = applicationModel.primaryAction?.let { action ->
                MessagePresentationModel.MessageAction(
                    action.title,
                    action.websiteUrl,
                    action.deeplink,
                    action.packageName,
                )
            },
            secondaryAction = applicationModel.secondaryAction?.let { action ->
                MessagePresentationModel.MessageAction(
                    action.title,
                    action.websiteUrl,
                    action.deeplink,
                    action.packageName,
                )
            },
            urgent = applicationModel.urgent,
            read = applicationModel.read,
            labels = applicationModel.labels.toMutableList(),
            imageUrl = applicationModel.imageUrl,
            campaignId = applicationModel.campaignId
        )
    }
}
