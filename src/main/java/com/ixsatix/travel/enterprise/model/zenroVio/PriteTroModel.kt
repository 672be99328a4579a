/*
 * Immutable value for an item tied to a trip: template, optional campaign and Joda visibility
 * window, anchors to timeline items, display text and up to two optional buttons.
 */
package com.ixsatix.travel.enterprise.model.zenroVio

import org.joda.time.DateTime

data class PriteTroModel(
    val id: String,
    val tripId: String,
    val campaignId: String?,
    val templateId: String,
    val visibleFrom: DateTime?,
    val visibleTo: DateTime?,
    val references: List<Reference>,
    val title: String,
    val description: String,
    val primaryButton: Button?,
    val secondaryButton: Button?
) {

    data class Reference(
        val timelineItemId: String,
        val relativePosition: Position
    ) {

        /**
         * Places the item just before or just after the referenced timeline item.
         */
        enum class Position {
            Before,
            After
        }
    }

    data class Button(
        val title: String,
        val deepLink: String?,
        val websiteUrl: String?,
        val appScheme: String?,
        val appStoreId: String?,
        val packageName: String?
    )
}
