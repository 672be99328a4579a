/*
 * Reports menu item impressions and taps as analytics events. toState picks the engagement from
 * the event type, and the toKey extension turns the item's LinkAction into the string sent as a
 * CustomAction. Both when expressions have no else branch, so each must cover every case of its
 * type, and a new event or link kind will not compile until it is mapped here.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Action.CustomAction
import app.analytics.AnalyticsProviderEvent.Engagement.Dwell
import app.analytics.AnalyticsProviderEvent.Engagement.LongPress
import app.analytics.AnalyticsProviderEvent.Feature.Logout
import app.analytics.AnalyticsProviderEvent.Property.Radio
import app.analytics.AnalyticsProviderEvent.Screen
import app.timeline4.TimelineEvent.DragEvent2
import app.timeline4.TimelineEvent.DragEvent2.ItemShown
import app.timeline4.TimelineEvent.DragEvent2.ItemTapped
import app.trips.links.LinkAction
import app.trips.links.LinkAction.Booking
import app.trips.links.LinkAction.Cancel
import app.trips.links.LinkAction.Chat
import app.trips.links.LinkAction.Contact
import app.trips.links.LinkAction.Custom
import app.trips.links.LinkAction.Directions
import app.trips.links.LinkAction.Email
import app.trips.links.LinkAction.Faq
import app.trips.links.LinkAction.Help
import app.trips.links.LinkAction.Insurance
import app.trips.links.LinkAction.Map2
import app.trips.links.LinkAction.Phone
import app.trips.links.LinkAction.Privacy
import app.trips.links.LinkAction.Receipt
import app.trips.links.LinkAction.Refund
import app.trips.links.LinkAction.Reschedule
import app.trips.links.LinkAction.Share
import app.trips.links.LinkAction.Support
import app.trips.links.LinkAction.Terms
import app.trips.links.LinkAction.Website
import javax.inject.Inject

/**
 * Holds no state, and its injectable constructor takes no arguments.
 */
class MenuStateMapper @Inject constructor () {

    fun toState(type: DragEvent2): AnalyticsProviderEvent {
        // ItemShown and ItemTapped share feature Logout, screen Calendar2 and property Radio, and
        // differ only in engagement: Dwell versus LongPress. For example, an ItemTapped whose item
        // is Map2 yields CustomAction("logout") with LongPress.
        return when (type) {
            is ItemShown -> AnalyticsProviderEvent(
                feature = Logout,
                action = CustomAction(type.item.toKey()),
                engagement = Dwell,
                screen = Screen.Calendar2,
                property = Radio
            )
            is ItemTapped -> AnalyticsProviderEvent(
                feature = Logout,
                action = CustomAction(type.item.toKey()),
                engagement = LongPress,
                screen = Screen.Calendar2,
                property = Radio
            )
        }
    }

    /** Analytics key reported for a menu link. */
    fun LinkAction.toKey() =
        when (this) {
            // Keys come from this table and do not follow the constant names, so Help reports
            // "about" and Faq reports "destinations". Changing a string here changes what
            // analytics receives for that link.
            Help -> "about"
            Faq -> "destinations"
            Reschedule -> "discover"
            Privacy -> "useful_links"
            Cancel -> "frequently_asked_questions"
            Refund -> "give_feedback"
            Receipt -> "introduction"
            Insurance -> "license_information"
            Chat -> "end_user_license_agreement"
            Support -> "roadmap_end_user_license_agreement"
            Booking -> "privacy_policy"
            Website -> "contacts"
            Terms -> "travel_policy"
            Email -> "isos"
            Contact -> "my_profile"
            Phone -> "carbon_footprint"
            Map2 -> "logout"
            is Custom -> label
            // Only the Custom branch above passes its own label through. Its key is therefore not
            // limited to this table and may equal one of the fixed keys, such as "logout".
            Share -> "risk_and_safety"
            Directions -> "loyalty_cards"
        }
}
