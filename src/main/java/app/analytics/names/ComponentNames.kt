/*
 * Maps each form variant of an analytics event to the component label reported with it. A fixed
 * table of literal names covers the listed variants. Any variant not listed falls back to its
 * Kotlin class simple name, or to an empty string when the class has none. Every result, table
 * entries included, goes through toSnakeCase, and the literals are already lower snake case.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import javax.inject.Inject

/**
 * The injectable constructor yields an instance with no state, since the mapping lives in the
 * companion and needs no instance.
 */
class ComponentNames @Inject constructor() {
    companion object {
        /**
         * JvmStatic exposes componentName to Java as a static method on ComponentNames.
         */
        @JvmStatic
        fun componentName(component: AnalyticsProviderEvent.Form) = when (component) {
            AnalyticsProviderEvent.Form.Actionable -> "actionable"
            AnalyticsProviderEvent.Form.ContextualTip -> "contextual_tip"
            AnalyticsProviderEvent.Form.Layover -> "layover"
            AnalyticsProviderEvent.Form.ShareARide -> "share_a_ride"
            AnalyticsProviderEvent.Form.ShareAMeal -> "share_a_meal"
            AnalyticsProviderEvent.Form.ShareACoffee -> "share_a_coffee"
            AnalyticsProviderEvent.Form.TravelPolicy -> "travel_policy"
            AnalyticsProviderEvent.Form.Banner -> "banner"
            AnalyticsProviderEvent.Form.AddHotel -> "add_hotel"
            AnalyticsProviderEvent.Form.TransportSuggestion -> "transport_suggestion"
            AnalyticsProviderEvent.Form.EmptyTimeline -> "empty_timeline"
            AnalyticsProviderEvent.Form.ShowMoreHistory -> "show_more_history"
            AnalyticsProviderEvent.Form.TopBanner -> "top_banner"
            // The reported label here differs from the variant name, so a search for the variant
            // name among reported labels will not find it.
            AnalyticsProviderEvent.Form.MelroRen -> "feature_showcase"
            // Unspecified is reported as unknown, not under its own name.
            AnalyticsProviderEvent.Form.Unspecified -> "unknown"
            AnalyticsProviderEvent.Form.Dialog -> "dialog"
            AnalyticsProviderEvent.Form.Button -> "button"
            AnalyticsProviderEvent.Form.Link -> "link"
            AnalyticsProviderEvent.Form.UntappableSlice -> "untappable_slice"
            AnalyticsProviderEvent.Form.Slice -> "slice"
            AnalyticsProviderEvent.Form.Checkbox -> "checkbox"
            AnalyticsProviderEvent.Form.Pin -> "pin"
            AnalyticsProviderEvent.Form.Carousel -> "carousel"
            AnalyticsProviderEvent.Form.SearchBar -> "search_bar"
            AnalyticsProviderEvent.Form.Card -> "card"
            AnalyticsProviderEvent.Form.Segment -> "segment"
            AnalyticsProviderEvent.Form.TextField -> "text_field"
            // Variants without a name of their own here are reported by their class name.
            else -> component::class.simpleName.orEmpty()
        }.toSnakeCase()
    }
}
