/*
 * Turns an analytics Origin into its reporting key through one when expression. Six object
 * variants map to fixed literals, SurveyOrigin and CustomOrigin return their question or text, and
 * any other variant uses its class name. Every result goes through toSnakeCase.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent.Origin
import app.extensions.toSnakeCase
import javax.inject.Inject

class PlaceKeys @Inject constructor() {
    companion object {
        fun placeToKey(place: Origin) =
            when (place) {
                Origin.Email -> "timeline"
                Origin.Unknown -> "bottom_bar"
                Origin.Widget -> "slice_swipe"
                Origin.Search -> "toolbar"
                Origin.Notification2 -> "more"
                is Origin.SurveyOrigin -> place.question
                Origin.Deeplink -> "ground_transport"
                is Origin.CustomOrigin -> place.text
                // Variants without a name of their own here are reported by their class name.
                else -> place::class.simpleName.orEmpty()
            }.toSnakeCase()
    }
}
