/*
 * Immutable tip model linked to timeline and trip items; the visibility window, action, campaign
 * and each action target may be null.
 */
package app.tips2

import org.joda.time.DateTime

data class ContextualTipApplicationModel(
    val id: String,
    val timelineItemId: String,
    val tripItemId: String,
    val analyticsTitle: String,
    val visibleFrom: DateTime?,
    val visibleTo: DateTime?,
    val text: String,
    val action: Action?,
    val campaignId: String?,
) {

    data class Action(
        val packageName: String?,
        val deepLink: String?,
        val websiteUrl: String?
    )

}
