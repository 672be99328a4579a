/*
 * Translates each Reply timeline event into one AnalyticsProviderEvent through a single when
 * expression, building a fresh event on every call and keeping no state. Most events come in pairs
 * that share feature, action, screen and form and differ only in engagement: the first of a pair
 * reports Dwell and the second LongPress. The filter chips differ: the shown chip reports Dwell,
 * and the tapped chip reports Click or DoubleTap. Object cases map to constant events, while the
 * route, add-to-timeline and filter chip cases read fields of the event to build their action or
 * location. Every result carries Feature.Rewards, and the screen is Results, a custom error screen
 * or Feed, depending on the group.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Relation
import app.timeline4.TimelineEvent.Reply
import app.timeline4.TimelineEvent.Reply.AddToTimelineButtonShown
import app.timeline4.TimelineEvent.Reply.AddToTimelineButtonTapped
import app.timeline4.TimelineEvent.Reply.FilterChipShown
import app.timeline4.TimelineEvent.Reply.FilterChipTapped
import app.timeline4.TimelineEvent.Reply.RouteCollapsed
import app.timeline4.TimelineEvent.Reply.RouteCompared
import app.timeline4.TimelineEvent.Reply.RouteDeselected
import app.timeline4.TimelineEvent.Reply.RouteExpanded
import app.timeline4.TimelineEvent.Reply.RouteFiltered
import app.timeline4.TimelineEvent.Reply.RouteHidden
import app.timeline4.TimelineEvent.Reply.RouteListClosed
import app.timeline4.TimelineEvent.Reply.RouteListOpened
import app.timeline4.TimelineEvent.Reply.RouteListRefreshed
import app.timeline4.TimelineEvent.Reply.RouteListScrolled
import app.timeline4.TimelineEvent.Reply.RoutePinned
import app.timeline4.TimelineEvent.Reply.RouteReset
import app.timeline4.TimelineEvent.Reply.RouteSaved
import app.timeline4.TimelineEvent.Reply.RouteSelected
import app.timeline4.TimelineEvent.Reply.RouteShared
import app.timeline4.TimelineEvent.Reply.RouteShown
import app.timeline4.TimelineEvent.Reply.RouteSorted
import app.timeline4.TimelineEvent.Reply.RouteTapped
import app.timeline4.TimelineEvent.Reply.TimelineCleared
import app.timeline4.TimelineEvent.Reply.TimelineCollapsed
import app.timeline4.TimelineEvent.Reply.TimelineEmptied
import app.timeline4.TimelineEvent.Reply.TimelineExpanded
import app.timeline4.TimelineEvent.Reply.TimelineLoaded
import app.timeline4.TimelineEvent.Reply.TimelineRefreshed
import app.timeline4.TimelineEvent.Reply.TimelineScrolled
import javax.inject.Inject

/**
 * Takes no dependencies and holds no fields; the injectable constructor lets the injection graph
 * create it without a separate binding.
 */
class ReplyMapper
@Inject constructor() {
    // Returns the analytics event for one Reply, reading only the argument. For RouteShown the
    // action starts with transport_with_layovers when numberOfSegments exceeds 1. Otherwise,
    // including 0 or 1 segment, it starts with transport_without_layovers, plus an underscore and
    // vehicleType when that is non-null. isExpanded then appends _expanded. Example: 1 segment,
    // vehicleType printing as train, expanded gives transport_without_layovers_train_expanded; 3
    // segments gives transport_with_layovers_expanded, ignoring vehicleType. RouteTapped builds
    // the same prefix without the _expanded suffix. Both set location to Supporter only when
    // isRecommended, and null otherwise.
    fun fromOptionType(
        type: Reply,
    ): AnalyticsProviderEvent {
        // Objects are matched by equality and the is-branches by type, which smart-casts type so
        // their fields can be read. There is no else branch, so this compiles only while every
        // Reply subtype is covered, and a new subtype needs its own branch. The two
        // AddToTimelineButton branches use action Confirm. Their CustomRelation location is
        // slice_transport_with_layovers_expanded for more than one segment, otherwise
        // slice_transport_without_layovers_expanded, with no vehicle suffix.
        return when (type) {
            // Opening and closing the route list both report action Ignore with a Radio form on
            // the Results screen; only the engagement tells them apart, Dwell here.
            RouteListOpened ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.Ignore,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = AnalyticsProviderEvent.Form.Radio,
                )
            // Same event as RouteListOpened except for the LongPress engagement, so the two are
            // told apart by that field alone.
            RouteListClosed ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.Ignore,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = AnalyticsProviderEvent.Form.Radio,
                )
            // TimelineCollapsed and TimelineRefreshed share the select_departure custom action and
            // use the Password form instead of Radio; Dwell marks the collapse.
            TimelineCollapsed ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("select_departure"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = (AnalyticsProviderEvent.Form.Password),
                )
            // LongPress counterpart of TimelineCollapsed, identical in every other field.
            TimelineRefreshed ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("select_departure"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = (AnalyticsProviderEvent.Form.Password),
                )
            // TimelineLoaded and TimelineEmptied share select_your_destination, again with the
            // Password form; Dwell marks the load.
            TimelineLoaded ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("select_your_destination"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = (AnalyticsProviderEvent.Form.Password),
                )
            // LongPress counterpart of TimelineLoaded.
            TimelineEmptied ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("select_your_destination"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = (AnalyticsProviderEvent.Form.Password),
                )
            // The scroll and refresh pair uses the edit_select_departure_and_destination action
            // and returns to the Radio form; Dwell marks the scroll.
            RouteListScrolled ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("edit_select_departure_and_destination"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = AnalyticsProviderEvent.Form.Radio,
                )
            // LongPress counterpart of RouteListScrolled; the action string is split over lines
            // only for width and holds the same value.
            RouteListRefreshed ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action =
                    AnalyticsProviderEvent.Action.CustomAction(
                        "edit_select_departure_and_destination",
                    ),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = AnalyticsProviderEvent.Form.Radio,
                )

            is RouteShown ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action =
                    AnalyticsProviderEvent.Action.CustomAction(
                        (
                            if (type.numberOfSegments > 1) {
                                "transport_with_layovers"
                            } else {
                                "transport_without_layovers" + (type.vehicleType?.let { "_$it" } ?: "")
                            }
                            ) + if (type.isExpanded) {
                            "_expanded"
                        } else {
                            ""
                        },
                    ),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    location = if (type.isRecommended) Relation.Supporter else null,
                    form = AnalyticsProviderEvent.Form.Radio,
                )

            is RouteTapped ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action =
                    AnalyticsProviderEvent.Action.CustomAction(
                        (
                            if (type.numberOfSegments > 1) {
                                "transport_with_layovers"
                            } else {
                                "transport_without_layovers" + (type.vehicleType?.let { "_$it" } ?: "")
                            }
                            ),
                    ),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    location = if (type.isRecommended) Relation.Supporter else null,
                    form = AnalyticsProviderEvent.Form.Radio,
                )

            is AddToTimelineButtonShown ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.Confirm,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = AnalyticsProviderEvent.Form.Radio,
                    location =
                    Relation.CustomRelation(
                        (if (type.numberOfSegments > 1) {
                            "slice_transport_with_layovers_expanded"
                        } else {
                            "slice_transport_without_layovers_expanded"
                        }),
                    ),
                )

            is AddToTimelineButtonTapped ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.Confirm,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Results),
                    form = AnalyticsProviderEvent.Form.Radio,
                    location =
                    Relation.CustomRelation(
                        (
                            if (type.numberOfSegments > 1) {
                                "slice_transport_with_layovers_expanded"
                            } else {
                                "slice_transport_without_layovers_expanded"
                            }
                            ),
                    ),
                )

            // Opens the error group. The oops_cannot_add_your_transport_option string serves as
            // both the custom action and the custom screen name, the form is TimePicker2 and the
            // source is Deeplink.
            TimelineExpanded ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action =
                    AnalyticsProviderEvent.Action.CustomAction(
                        (("oops_cannot_add_your_transport_option")),
                    ),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen =
                    (
                        AnalyticsProviderEvent.Screen.CustomScreen(
                            (("oops_cannot_add_your_transport_option")),
                        )
                        ),
                    form = AnalyticsProviderEvent.Form.TimePicker2,
                    source = (AnalyticsProviderEvent.Origin.Deeplink),
                )

            // Uses the same custom screen as TimelineExpanded, but with action Disagree and a
            // Radio form; it keeps the Deeplink source and reports Dwell.
            TimelineCleared ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.Disagree,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen =
                    (
                        AnalyticsProviderEvent.Screen.CustomScreen(
                            (("oops_cannot_add_your_transport_option")),
                        )
                        ),
                    form = AnalyticsProviderEvent.Form.Radio,
                    source = (AnalyticsProviderEvent.Origin.Deeplink),
                )

            // LongPress counterpart of TimelineCleared. It omits the source argument, so, unlike
            // the two branches above, it does not pass Deeplink.
            TimelineScrolled ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.Disagree,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen =
                    (
                        AnalyticsProviderEvent.Screen.CustomScreen(
                            (("oops_cannot_add_your_transport_option")),
                        )
                        ),
                    form = AnalyticsProviderEvent.Form.Radio,
                )

            is FilterChipShown ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction(type.vehicleType.toString()),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = AnalyticsProviderEvent.Screen.Feed,
                    form = AnalyticsProviderEvent.Form.Slider,
                )
            is FilterChipTapped ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction(type.vehicleType.toString()),
                    engagement = (
                        if (type.checked) {
                            // A checked chip reports Click. For both chip branches the action is
                            // the string form of vehicleType, on the Feed screen with a Slider
                            // form.
                            AnalyticsProviderEvent.Engagement.Click
                        } else {
                            // An unchecked chip reports DoubleTap, so for the same vehicleType the
                            // checked flag alone decides between the two results.
                            AnalyticsProviderEvent.Engagement.DoubleTap
                        }
                        ),
                    screen = AnalyticsProviderEvent.Screen.Feed,
                    form = AnalyticsProviderEvent.Form.Slider,
                )
            // From here to the end, each pair shares a custom action on Feed with the Name form,
            // Dwell for the first case and LongPress for the second; RouteSelected and
            // RouteDeselected both send sort_on_cheapest.
            RouteSelected ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_on_cheapest"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // LongPress counterpart of RouteSelected.
            RouteDeselected ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_on_cheapest"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // RouteSaved and RouteShared both send sort_on_fastest; Dwell marks RouteSaved.
            RouteSaved ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_on_fastest"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // LongPress counterpart of RouteSaved.
            RouteShared ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_on_fastest"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // RouteHidden and RouteExpanded both send show_distance_in_kilometres; Dwell marks
            // RouteHidden.
            RouteHidden ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("show_distance_in_kilometres"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // LongPress counterpart of RouteHidden.
            RouteExpanded ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("show_distance_in_kilometres"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // RouteCollapsed and RouteReset both send show_distance_in_miles; Dwell marks
            // RouteCollapsed.
            RouteCollapsed ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("show_distance_in_miles"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // LongPress counterpart of RouteCollapsed.
            RouteReset ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("show_distance_in_miles"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // RouteSorted and RouteFiltered both send sort_routes_that_make_me_walk_less; Dwell
            // marks RouteSorted.
            RouteSorted ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_routes_that_make_me_walk_less"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // LongPress counterpart of RouteSorted.
            RouteFiltered ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_routes_that_make_me_walk_less"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // RouteCompared and RoutePinned both send sort_routes_that_make_me_walk_more; Dwell
            // marks RouteCompared.
            RouteCompared ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_routes_that_make_me_walk_more"),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
            // LongPress counterpart of RouteCompared and the last branch, which completes the
            // exhaustive when.
            RoutePinned ->
                AnalyticsProviderEvent(
                    feature = Feature.Rewards,
                    action = AnalyticsProviderEvent.Action.CustomAction("sort_routes_that_make_me_walk_more"),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = (AnalyticsProviderEvent.Screen.Feed),
                    form = AnalyticsProviderEvent.Form.Name,
                )
        }
    }
}
