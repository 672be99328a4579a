/*
 * Holds one message, with optional primary and secondary Actions; read is the only var, so marking
 * a message read changes it in place and also changes its equals and hashCode.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class MessageEnterpriseModel(
    val id: String,
    // Template Id.
    val templateId: String?,
    val notificationReference: String?,
    // UTC DateTime from which this message is visible.
    val visibleFromDateTimeUtc: DateTime,
    val type: String,
    val supplier: String?,
    val title: String,
    val body: String,
    val isMessageBodyHtml: Boolean,
    val primaryAction: Action?,
    val secondaryAction: Action?,
    var read: Boolean,
    val urgent: Boolean,
    val labels: List<String>,
    val imageUrl: String?,
    val campaignId: String?,
) {
    /**
     * All four fields are nullable, and nothing here checks that any link or title is set.
     */
    data class Action(
        val deeplinkUrl: String?,
        val packageName: String?,
        val websiteUrl: String?,
        val title: String?,
    )
}
