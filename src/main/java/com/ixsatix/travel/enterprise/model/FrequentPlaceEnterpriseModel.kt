/*
 * Holds a place id, description and title, with an optional subtitle and an optional frequency
 * count.
 */
package com.ixsatix.travel.enterprise.model

data class FrequentPlaceEnterpriseModel(
    val placeId: String,
    val description: String,
    val title: String,
    val subTitle: String?,
    val frequency: Int?
)
