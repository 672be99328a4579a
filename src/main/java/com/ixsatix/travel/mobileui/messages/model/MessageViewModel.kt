package com.ixsatix.travel.mobileui.messages.model

import org.joda.time.DateTime

/**
 * One message as the message list and detail screens show it (built by MessageViewMapper; the
 * supplier already falls back to the app name and each action title to "Let's go").
 */
data class MessageViewModel(
    val id: String,
    val sentTime: DateTime,
    val supplier: String,
    val title: String,
    val body: String,
    val isMessageBodyHtml: Boolean,
    val primaryAction: Action?,
    val secondaryAction: Action?,
    val urgent: Boolean,
    val read: Boolean,
    val labels: List<String>,
    val imageUrl: String?
) {
    data class Action(
        val title: String,
        val websiteUrl: String?,
        val deeplink: String?,
        val packageName: String?
    )
}
