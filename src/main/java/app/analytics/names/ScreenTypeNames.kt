/*
 * Turns a screen from an analytics event into the screen name string that analytics reports. A
 * single when expression picks a fixed literal for each object screen. It builds a name from data
 * for the custom and add-place screens, and uses the class name for any other variant. The chosen
 * string then always passes through toSnakeCase, so every branch's result is normalised the same
 * way.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import javax.inject.Inject

class ScreenTypeNames @Inject constructor() {

    companion object {

        /**
         * Exposed through the companion object, so callers use it statically without the injected
         * instance.
         */
        fun toScreenName(screen: AnalyticsProviderEvent.Screen): String {
            // The CustomScreen text is used as given, apart from the toSnakeCase call that follows
            // the when and applies to every branch.
            return when (screen) {
                is AnalyticsProviderEvent.Screen.CustomScreen -> screen.text
                // Each object variant here maps to exactly one literal, and that literal is the
                // name analytics receives. Editing a literal changes what is reported for that
                // screen, and nothing checks that two variants don't share a literal.
                AnalyticsProviderEvent.Screen.Favorites -> "notifications"
                AnalyticsProviderEvent.Screen.Cars -> "upcoming_timeline"
                AnalyticsProviderEvent.Screen.Trips -> "history_timeline"
                AnalyticsProviderEvent.Screen.Hotels -> "timeline_details"
                AnalyticsProviderEvent.Screen.Reviews -> "messages"
                AnalyticsProviderEvent.Screen.Map -> "delete_messages"
                AnalyticsProviderEvent.Screen.Notifications -> "message_details"
                AnalyticsProviderEvent.Screen.Gallery -> "discover"
                AnalyticsProviderEvent.Screen.Settings -> "filters"
                AnalyticsProviderEvent.Screen.Rewards -> "risk_and_safety"
                AnalyticsProviderEvent.Screen.Register -> "citizenship"
                AnalyticsProviderEvent.Screen.Flights -> "trip_details"
                AnalyticsProviderEvent.Screen.Wishlist -> "introduction"
                AnalyticsProviderEvent.Screen.Results -> "ground_transport"
                AnalyticsProviderEvent.Screen.Feed -> "sort_and_filter"
                AnalyticsProviderEvent.Screen.Modal -> "add_one_way_train"
                AnalyticsProviderEvent.Screen.Onboard -> "add_return_train"
                AnalyticsProviderEvent.Screen.Splash -> "add_flight"
                AnalyticsProviderEvent.Screen.Dashboard -> "add_hotel"
                AnalyticsProviderEvent.Screen.Detail -> "add_meeting"
                AnalyticsProviderEvent.Screen.Listing -> "add_rental_car"
                is AnalyticsProviderEvent.Screen.AddPlaceScreen -> "add_${screen.placeType.label}"
                // The AddPlaceScreen branch above is not a fixed literal: it joins "add_" with the
                // place type's label, so its reported name depends on that label.
                AnalyticsProviderEvent.Screen.Checkout -> "contacts"
                AnalyticsProviderEvent.Screen.Tours -> "select_country_office"
                AnalyticsProviderEvent.Screen.Calendar -> "menu"
                AnalyticsProviderEvent.Screen.Search -> "edit_membership"
                AnalyticsProviderEvent.Screen.Offers -> "loyalty_programs"
                AnalyticsProviderEvent.Screen.Chat -> "membership_details"
                AnalyticsProviderEvent.Screen.Profile -> "discover_filters"
                AnalyticsProviderEvent.Screen.Help -> "manage_calendars"
                AnalyticsProviderEvent.Screen.Login -> "calendar"
                // Variants without a name of their own here are reported by their class name.
                else -> screen::class.simpleName.orEmpty()
            }.toSnakeCase()
        }
    }
}
