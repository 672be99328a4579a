/*
 * Turns an analytics Action into the string key under which it is reported. One when expression
 * picks the key. Most variants map to a fixed lower snake-case literal, and variants that carry
 * data embed or return that data. Wrapper variants prefix the key of the action they wrap, which
 * they get by calling the same function again. Every result, literal or built, passes through
 * toSnakeCase before it is returned, and variants with no branch of their own fall back to their
 * Kotlin class name.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent.Action
import app.extensions.toSnakeCase
import javax.inject.Inject

/**
 * The class has no instance members; its one function lives in the companion, so it can be called
 * without an injected instance.
 */
class ActionTypeKeys @Inject constructor() {
    companion object {
        /** Maps an analytics action to its event key; nested actions are resolved recursively. */
        fun actionTypeToKey(type: Action): String = (
                when (type) {
                    // Object variants are matched by equality and return a fixed key, and each of
                    // these keys is already written in lower snake case.
                    Action.Review -> "header_images"
                    Action.Upgrade -> "online_check_in"
                    Action.Scroll -> "transport_options"
                    Action.Bookmark -> "explore"
                    Action.Message -> "taxi_fullscreen"
                    Action.Flip -> "transport_options_start"
                    Action.Swipe -> "transport_options_end"
                    // Block and Report share one branch, so both are reported as "explore_start"
                    // and cannot be told apart by key.
                    Action.Block, Action.Report -> "explore_start"
                    Action.Accept -> "add"
                    Action.Import -> "call"
                    Action.Unfollow -> "edit_trip"
                    Action.Like -> "email"
                    Action.Menu2 -> "website"
                    Action.Edit -> "book_a_table"
                    Action.Unlock -> "review"
                    Action.GoHome -> "visit_reviews"
                    Action.OpenSettings -> "write_review"
                    Action.ResetPassword -> "notes"
                    Action.Print -> "booking_source"
                    Action.Unsubscribe -> "map"
                    Action.Refund -> "map_start"
                    Action.Pay -> "map_end"
                    Action.Next -> "copyright"
                    Action.Upgrade -> "online_check_in"
                    Action.Previous -> "country_advice"
                    Action.Add -> "close"
                    Action.Compare -> "share"
                    Action.Notify -> "share_itinerary"
                    Action.Unpin -> "departure_time"
                    Action.Refresh -> "arrival_time"
                    Action.Expand -> "alternate_flights"
                    Action.Back -> "corporate_benefits"
                    is Action.ShowAll -> "show_all_${actionTypeToKey(type.action)}"

                    is Action.Collapse -> "collapse_${actionTypeToKey(type.action)}"
                    Action.Scan -> "index"
                    Action.Drop -> "topic"
                    Action.Maximize -> "slider"
                    Action.Enable -> "rating_bar"
                    Action.Open -> "alert_success"
                    Action.Close -> "alert_error"
                    Action.Archive -> "submit"
                    Action.Finish -> "select"
                    is Action.Currency2 -> "currency_${type.currencyCode}"
                    // Currency2 above builds its key from currencyCode, so a code such as "EUR"
                    // gives "currency_EUR" before toSnakeCase, and the final casing depends on
                    // that conversion.
                    Action.Navigate -> "upcoming_button"
                    Action.Tap -> "history_button"
                    Action.Delete -> "delete"
                    Action.Unlike -> "expense"
                    Action.Link2 -> "insurance"
                    Action.Shake -> "travel_documents"
                    Action.Lock -> "refuel"
                    is Action.CustomAction -> type.name
                    is Action.Goto -> "goto_${actionTypeToKey(type.action)}"

                    is Action.ShortcutAction -> "shortcut_action_${actionTypeToKey(type.action)}"
                    // CustomAction above returns its name with no prefix, so a custom name is
                    // reported as given, apart from toSnakeCase, and may equal any literal key in
                    // this list.
                    Action.Pinch -> "timeline_item"
                    Action.Dismiss -> "minovo"
                    Action.Mention -> "shortcut"
                    Action.Delete2 -> "book"
                    Action.Copy -> "book_online"
                    Action.Resume -> "contact_travel_manager"

                    is Action.Untappable -> "untappable_${actionTypeToKey(type.action)}"
                    // SnoozeOption below is separate from this literal: it appends its category,
                    // giving "snooze_option_" followed by the category text.
                    Action.Reload -> "snooze"
                    is Action.SnoozeOption -> "snooze_option_${type.category}"
                    Action.EmailAction -> "timeline"
                    Action.Tilt -> "travel_tips"
                    Action.Skip -> "contacts"
                    Action.Unmute -> "discover"
                    Action.Verify -> "menu"
                    Action.Reschedule -> "faq"
                    Action.Drag -> "top_destinations"
                    Action.Register -> "my_profile"
                    Action.Unlink -> "introduction"
                    Action.Minimize -> "skip"
                    Action.Remind -> "got_it"
                    Action.Zoom -> "home_city"
                    Action.Press -> "trip"
                    Action.ShareItem -> "edit"
                    Action.Stop -> "save"
                    Action.ChangePassword -> "notifications"
                    Action.Redo -> "settings"
                    Action.Backup -> "carbon_emission"
                    Action.Rotate -> "homes_powered"
                    Action.Hold -> "trees_planted"
                    Action.Downgrade -> "plastic_bags"
                    Action.Rate -> "greenhouse_gas_protocol"

                    Action.SignIn -> "messages"
                    Action.Disable -> "read"
                    Action.LongPressAction -> "unread"
                    Action.Delete -> "delete"
                    Action.Sync -> "cancel"
                    Action.Pin -> "delete_messages"
                    Action.Sort -> "custom_empty_timeline_button"

                    Action.SignOut -> "more"
                    Action.DoubleTapAction -> "trip_item"
                    Action.Confirm -> "add_to_timeline"
                    Action.Call2 -> "take_me_there"
                    Action.Fullscreen -> "show_taxi_driver"
                    Action.Restore -> "co2_footprint"
                    Action.Hide -> "external_link"
                    Action.Show -> "extra_information"
                    Action.Undo -> "select_your_destination"
                    Action.Submit -> "select_departure_city"
                    Action.Start -> "risk_and_safety"
                    Action.Invite -> "learn_more"
                    is Action.SurveyAnswer -> type.answer
                    is Action.SurveyQuestion -> type.question
                    // SurveyAnswer and SurveyQuestion above return the answer or question text
                    // itself, so their key is free text carried by the variant rather than a fixed
                    // name.
                    Action.Save -> "back"
                    Action.Ignore -> "sort_and_filter"
                    Action.Disagree -> "ok"
                    Action.Retry -> "add_return_train"
                    Action.Cancel -> "add_selection"
                    Action.Export -> "calendar_event"
                    Action.Restart -> "save_to_profile"
                    Action.Continue -> "select_country_office"
                    Action.Agree -> "office_location"
                    Action.Search2 -> "currency"
                    Action.Pan -> "hometown"
                    Action.Deactivate -> "name"
                    Action.Pause -> "collect_data"
                    Action.SelectItem -> "delete_data"
                    Action.Subscribe -> "manage_data"
                    Action.Join -> "loyalty_programs"
                    Action.Book -> "membership"
                    Action.Decline -> "add_membership"
                    Action.Deselect -> "delete_membership"
                    Action.Follow -> "edit_membership"
                    Action.Rebook -> "membership_number"
                    Action.Reset -> "category"
                    Action.Snooze -> "filters"
                    Action.Apply -> "clear_cuisines"
                    Action.Clear -> "clear_dietary_preferences"
                    Action.Mute -> "dietary_preferences"
                    Action.Activate -> "preferred_cuisines"
                    Action.Leave -> "manage_calendars"
                    // Because of else, any variant not named in a branch, including a newly added
                    // one, still compiles and takes its runtime class simple name, so renaming
                    // such a class changes its reported key.
                    Action.Download -> "calendar_account"
                    // Variants without a name of their own here are reported by their class name.
                    else -> type::class.simpleName.orEmpty()
                }).toSnakeCase()
    }
}
