/*
 * Holds one enterprise timeline entry and its nested Supplier and Action as immutable data
 * classes. Nothing here checks or derives a value, so the visibility times, supplier, tint colour,
 * title and campaign may each be null.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class ActionableEnterpriseModel(
    val id: String,
    val timelineItemId: String,
    val analyticsTitle: String,
    val templateType: String,
    val visibleFrom: DateTime?,
    val visibleTo: DateTime?,
    val tripItemId: String,
    val dayId: Int,
    val dayIndex: Int,
    val supplier: Supplier?,
    val tintColor: Int?,
    val summary: String,
    val imageUrl: String,
    val title: String?,
    val descriptionText: String,
    val actionIndicationText: String,
    val action: Action,
    val priority: Int,
    val showActionButton: Boolean,
    val campaignId: String?
) {
    data class Supplier(
        val iconUrl: String,
        val title: String
    )

    /**
     * The package name, deep link and website URL are each nullable, and nothing here requires any
     * of them to be set.
     */
    data class Action(
        val title: String,
        val analyticsTitle: String,
        val packageName: String?,
        val deepLink: String?,
        val websiteUrl: String?
    )
}
