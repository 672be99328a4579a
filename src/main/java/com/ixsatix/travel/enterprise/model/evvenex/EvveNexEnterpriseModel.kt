/*
 * Holds a city name, a deeplink and trip card topics, each with label, text and Int color.
 */
package com.ixsatix.travel.enterprise.model.evvenex

data class EvveNexEnterpriseModel(
    val cityName: String,
    val tripCardTopics: List<TripCardTopic>,
    val deeplink: String
) {
    data class TripCardTopic(
        val label: String,
        val text: String,
        val color: Int
    )

}
