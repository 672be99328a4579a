/*
 * Turns each timeline button-action event into one analytics event. The single map method fills
 * every field of the result from its own when expression over the same input, so the fields for
 * one event are spread across seven blocks and must be read together. The feature is always Help.
 * For the cuisine and dietary-preference filter chips, the name comes from the two injected
 * mappers. The other names and every other field are fixed choices made in this file. No state is
 * kept between calls.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.mapping2.CuisineMapper
import app.mapping2.DietaryPreferenceMapper
import app.timeline4.TimelineEvent
import javax.inject.Inject

/**
 * Gets its two mappers by javax.inject constructor injection. Holds no other fields and changes
 * none. localSource is called only for the two cuisine-chip events and remoteSource only for the
 * two dietary-preference-chip events. Both calls happen while the name field is being chosen, and
 * whatever they return becomes the event name unchanged.
 */
class ButtonActionMapper @Inject constructor(
    private val localSource: CuisineMapper,
    private val remoteSource: DietaryPreferenceMapper,
) {
    /**
     * Builds the result by evaluating the named arguments in source order: name, engagement,
     * screen, origin, form, text, relation. A mapper call therefore runs before any later field is
     * chosen. Five of the whens (name, engagement, screen, form and relation) have no else branch.
     * Adding a ButtonAction subtype then fails to compile until each of those five gets a branch.
     * Origin and text fall back to null through else and will not flag a new subtype. Example:
     * CuisineFilterChipTapped with checked true gives the mapped cuisine name, Click, Profile,
     * origin null, Slider, text null and Sibling.
     */
    fun map(type: TimelineEvent.ButtonAction): AnalyticsProviderEvent = AnalyticsProviderEvent(
        feature = AnalyticsProviderEvent.Feature.Help,
        name = when (type) {
            is TimelineEvent.ButtonAction.PlaceCategoryShown -> AnalyticsProviderEvent.Action.CustomAction(type.category.name)
            is TimelineEvent.ButtonAction.PlaceCategoryChecked -> AnalyticsProviderEvent.Action.CustomAction(type.category.name)
            is TimelineEvent.ButtonAction.PlaceCategoryUnchecked -> TODO()
            // Has no is, so this branch matches the subject by equality against this one instance
            // rather than by type, and there are no properties to read from it. Loaded and Empty
            // both map to the name SignOut. Among all seven fields they differ only in engagement.
            TimelineEvent.ButtonAction.PlaceCategoryLoaded -> AnalyticsProviderEvent.Action.SignOut
            // Also matched by equality, and it shares the SignOut name with Loaded. The engagement
            // block is the only place that tells an empty category apart from a loaded one.
            TimelineEvent.ButtonAction.PlaceCategoryEmpty -> AnalyticsProviderEvent.Action.SignOut
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown -> AnalyticsProviderEvent.Action.CustomAction(
                type.category.name,
            )
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped -> AnalyticsProviderEvent.Action.CustomAction(
                type.category.name,
            )
            is TimelineEvent.ButtonAction.PlacePointShown -> AnalyticsProviderEvent.Action.CustomAction(type.category.name)
            is TimelineEvent.ButtonAction.TripItemPointShown -> AnalyticsProviderEvent.Action.DoubleTapAction
            is TimelineEvent.ButtonAction.PlacePointTapped -> AnalyticsProviderEvent.Action.CustomAction(type.category.name)
            is TimelineEvent.ButtonAction.TripItemPointTapped -> AnalyticsProviderEvent.Action.DoubleTapAction
            is TimelineEvent.ButtonAction.AddToTimelineButtonShown -> AnalyticsProviderEvent.Action.Confirm
            is TimelineEvent.ButtonAction.AddToTimelineButtonTapped -> AnalyticsProviderEvent.Action.Confirm
            is TimelineEvent.ButtonAction.TakeMeThereButtonShown -> AnalyticsProviderEvent.Action.Call2
            is TimelineEvent.ButtonAction.TakeMeThereButtonTapped -> AnalyticsProviderEvent.Action.Call2
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonShown -> AnalyticsProviderEvent.Action.Fullscreen
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonTapped -> AnalyticsProviderEvent.Action.Fullscreen
            is TimelineEvent.ButtonAction.CallButtonShown -> AnalyticsProviderEvent.Action.Import
            is TimelineEvent.ButtonAction.CallButtonTapped -> AnalyticsProviderEvent.Action.Import
            is TimelineEvent.ButtonAction.MailButtonShown -> TODO()
            is TimelineEvent.ButtonAction.MailButtonTapped -> AnalyticsProviderEvent.Action.Like
            is TimelineEvent.ButtonAction.WebButtonShown -> AnalyticsProviderEvent.Action.Menu2
            is TimelineEvent.ButtonAction.WebButtonTapped -> AnalyticsProviderEvent.Action.Menu2
            is TimelineEvent.ButtonAction.BookATableButtonShown -> AnalyticsProviderEvent.Action.Edit
            is TimelineEvent.ButtonAction.BookATableButtonTapped -> AnalyticsProviderEvent.Action.Edit
            is TimelineEvent.ButtonAction.PlaceCategoryCleared -> AnalyticsProviderEvent.Action.Snooze
            is TimelineEvent.ButtonAction.PlaceCategoryRefreshed -> AnalyticsProviderEvent.Action.Snooze
            is TimelineEvent.ButtonAction.PlaceCategoryExpanded -> AnalyticsProviderEvent.Action.Apply
            is TimelineEvent.ButtonAction.PlaceCategoryCollapsed -> AnalyticsProviderEvent.Action.Apply
            is TimelineEvent.ButtonAction.PlaceCategoryReset -> AnalyticsProviderEvent.Action.Clear
            is TimelineEvent.ButtonAction.PlaceCategoryDismissed -> AnalyticsProviderEvent.Action.Clear
            is TimelineEvent.ButtonAction.CuisineFilterChipShown -> localSource.mapCuisine(type.cuisine)
            is TimelineEvent.ButtonAction.CuisineFilterChipTapped -> localSource.mapCuisine(type.cuisine)
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipShown -> remoteSource.mapDietaryPreference(
                type.preference,
            )
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipTapped -> remoteSource.mapDietaryPreference(
                type.preference,
            )
        },
        engagement = when (type) {
            is TimelineEvent.ButtonAction.PlaceCategoryShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.PlaceCategoryChecked -> AnalyticsProviderEvent.Engagement.Click
            is TimelineEvent.ButtonAction.PlaceCategoryUnchecked -> TODO()
            // Loaded counts as Dwell, the same value every ...Shown branch in this block uses.
            // This lines a loaded category up with passive display rather than with a tap.
            TimelineEvent.ButtonAction.PlaceCategoryLoaded -> AnalyticsProviderEvent.Engagement.Dwell
            // Empty gets LongPress, the value the ...Tapped branches of the point and button
            // events also use. Loaded gets Dwell. Changing either one makes the two events
            // identical in every field, because name, screen, form, origin, text and relation are
            // all the same for both. In this block, the chip taps are the only cases that depend
            // on event data. checked true gives Click and checked false gives DoubleTap.
            TimelineEvent.ButtonAction.PlaceCategoryEmpty -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped -> AnalyticsProviderEvent.Engagement.Click
            is TimelineEvent.ButtonAction.PlacePointShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.TripItemPointShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.PlacePointTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.TripItemPointTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.AddToTimelineButtonShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.AddToTimelineButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.TakeMeThereButtonShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.TakeMeThereButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.CallButtonShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.CallButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.MailButtonShown -> TODO()
            is TimelineEvent.ButtonAction.MailButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.WebButtonShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.WebButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.BookATableButtonShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.BookATableButtonTapped -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.PlaceCategoryCleared -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.PlaceCategoryRefreshed -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.PlaceCategoryExpanded -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.PlaceCategoryCollapsed -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.PlaceCategoryReset -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.PlaceCategoryDismissed -> AnalyticsProviderEvent.Engagement.LongPress
            is TimelineEvent.ButtonAction.CuisineFilterChipShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.CuisineFilterChipTapped -> if (type.checked) AnalyticsProviderEvent.Engagement.Click else AnalyticsProviderEvent.Engagement.DoubleTap
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipShown -> AnalyticsProviderEvent.Engagement.Dwell
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipTapped -> if (type.checked) AnalyticsProviderEvent.Engagement.Click else AnalyticsProviderEvent.Engagement.DoubleTap
        },
        screen = when (type) {
            is TimelineEvent.ButtonAction.PlaceCategoryShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.PlaceCategoryChecked -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.PlaceCategoryUnchecked -> TODO()
            // Loaded is placed on Gallery, like most events here. Settings is used only for the
            // two category-overflow events. Profile is used for the Expanded, Collapsed, Reset and
            // Dismissed category events and for all four filter-chip events. Shown and Tapped
            // variants of the same control always share a screen in this block.
            TimelineEvent.ButtonAction.PlaceCategoryLoaded -> AnalyticsProviderEvent.Screen.Gallery
            // Empty also goes to Gallery, so screen gives no way to separate it from Loaded. The
            // origin block that follows sets Notification2 only for the two category-overflow
            // events, and every other event, including both of these, gets null through else.
            TimelineEvent.ButtonAction.PlaceCategoryEmpty -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown -> AnalyticsProviderEvent.Screen.Settings
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped -> AnalyticsProviderEvent.Screen.Settings
            is TimelineEvent.ButtonAction.PlacePointShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.TripItemPointShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.PlacePointTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.TripItemPointTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.AddToTimelineButtonShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.AddToTimelineButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.TakeMeThereButtonShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.TakeMeThereButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.CallButtonShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.CallButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.MailButtonShown -> TODO()
            is TimelineEvent.ButtonAction.MailButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.WebButtonShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.WebButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.BookATableButtonShown -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.BookATableButtonTapped -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.PlaceCategoryCleared -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.PlaceCategoryRefreshed -> AnalyticsProviderEvent.Screen.Gallery
            is TimelineEvent.ButtonAction.PlaceCategoryExpanded -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.PlaceCategoryCollapsed -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.PlaceCategoryReset -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.PlaceCategoryDismissed -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.CuisineFilterChipShown -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.CuisineFilterChipTapped -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipShown -> AnalyticsProviderEvent.Screen.Profile
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipTapped -> AnalyticsProviderEvent.Screen.Profile
        },
        origin = when (type) {
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown -> AnalyticsProviderEvent.Origin.Notification2
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped -> AnalyticsProviderEvent.Origin.Notification2
            else -> null
        },
        form = when (type) {
            is TimelineEvent.ButtonAction.PlaceCategoryShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryChecked -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryUnchecked -> TODO()
            // Loaded uses Radio, the form for all category and button events. The point events are
            // the exceptions: PlacePointShown and TripItemPointShown give Tag2, while
            // PlacePointTapped and TripItemPointTapped give Email, so the form changes between
            // Shown and Tapped only for points. The four chip events all give Slider whether shown
            // or tapped.
            TimelineEvent.ButtonAction.PlaceCategoryLoaded -> AnalyticsProviderEvent.Form.Radio
            // Empty also uses Radio. The text block after this one fills text only for the four
            // point events: uniqueId for the place-point events and tripItemId for the
            // trip-item-point events. Every other event, including both of these, gets null
            // through else, and a new subtype would too.
            TimelineEvent.ButtonAction.PlaceCategoryEmpty -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlacePointShown -> AnalyticsProviderEvent.Form.Tag2
            is TimelineEvent.ButtonAction.TripItemPointShown -> AnalyticsProviderEvent.Form.Tag2
            is TimelineEvent.ButtonAction.PlacePointTapped -> AnalyticsProviderEvent.Form.Email
            is TimelineEvent.ButtonAction.TripItemPointTapped -> AnalyticsProviderEvent.Form.Email
            is TimelineEvent.ButtonAction.AddToTimelineButtonShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.AddToTimelineButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.TakeMeThereButtonShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.TakeMeThereButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.CallButtonShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.CallButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.MailButtonShown -> TODO()
            is TimelineEvent.ButtonAction.MailButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.WebButtonShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.WebButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.BookATableButtonShown -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.BookATableButtonTapped -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryCleared -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryRefreshed -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryExpanded -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryCollapsed -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryReset -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.PlaceCategoryDismissed -> AnalyticsProviderEvent.Form.Radio
            is TimelineEvent.ButtonAction.CuisineFilterChipShown -> AnalyticsProviderEvent.Form.Slider
            is TimelineEvent.ButtonAction.CuisineFilterChipTapped -> AnalyticsProviderEvent.Form.Slider
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipShown -> AnalyticsProviderEvent.Form.Slider
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipTapped -> AnalyticsProviderEvent.Form.Slider
        },
        text = when (type) {
            is TimelineEvent.ButtonAction.PlacePointShown -> type.uniqueId
            is TimelineEvent.ButtonAction.TripItemPointShown -> type.tripItemId
            is TimelineEvent.ButtonAction.PlacePointTapped -> type.uniqueId
            is TimelineEvent.ButtonAction.TripItemPointTapped -> type.tripItemId
            else -> null
        },
        relation = when (type) {
            is TimelineEvent.ButtonAction.PlaceCategoryShown -> null
            is TimelineEvent.ButtonAction.PlaceCategoryChecked -> null
            is TimelineEvent.ButtonAction.PlaceCategoryUnchecked -> TODO()
            // Loaded has no relation, like every category-level and point event. A CustomRelation
            // is built only for the ...Button events, from the category name followed by
            // "_details". For example, a category whose name is "Food" gives "Food_details" for
            // both the Shown and Tapped variants. Cuisine chips give Sibling and
            // dietary-preference chips give Vendor, so this field alone tells those two chip
            // families apart apart from the mapped name.
            TimelineEvent.ButtonAction.PlaceCategoryLoaded -> null
            // Empty also gets null here, so its full result is Help, SignOut, LongPress, Gallery,
            // no origin, Radio, no text and no relation. The Cleared through Dismissed category
            // events below also give null relations. The only change across those events comes
            // from their engagement, screen and name choices in the earlier blocks.
            TimelineEvent.ButtonAction.PlaceCategoryEmpty -> null
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryShown -> null
            is TimelineEvent.ButtonAction.CategoryOverflowPlaceCategoryTapped -> null
            is TimelineEvent.ButtonAction.PlacePointShown -> null
            is TimelineEvent.ButtonAction.TripItemPointShown -> null
            is TimelineEvent.ButtonAction.PlacePointTapped -> null
            is TimelineEvent.ButtonAction.TripItemPointTapped -> null
            is TimelineEvent.ButtonAction.AddToTimelineButtonShown -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.AddToTimelineButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation(
                "${type.category.name}_details",
            )
            is TimelineEvent.ButtonAction.TakeMeThereButtonShown -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.TakeMeThereButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonShown -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.ShowTaxiDriverButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation(
                "${type.category.name}_details",
            )
            is TimelineEvent.ButtonAction.CallButtonShown -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.CallButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.MailButtonShown -> TODO()
            is TimelineEvent.ButtonAction.MailButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.WebButtonShown -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.WebButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.BookATableButtonShown -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.BookATableButtonTapped -> AnalyticsProviderEvent.Relation.CustomRelation("${type.category.name}_details")
            is TimelineEvent.ButtonAction.PlaceCategoryCleared -> null
            is TimelineEvent.ButtonAction.PlaceCategoryRefreshed -> null
            is TimelineEvent.ButtonAction.PlaceCategoryExpanded -> null
            is TimelineEvent.ButtonAction.PlaceCategoryCollapsed -> null
            is TimelineEvent.ButtonAction.PlaceCategoryReset -> null
            is TimelineEvent.ButtonAction.PlaceCategoryDismissed -> null
            is TimelineEvent.ButtonAction.CuisineFilterChipShown -> AnalyticsProviderEvent.Relation.Sibling
            is TimelineEvent.ButtonAction.CuisineFilterChipTapped -> AnalyticsProviderEvent.Relation.Sibling
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipShown -> AnalyticsProviderEvent.Relation.Vendor
            is TimelineEvent.ButtonAction.DietaryPreferenceFilterChipTapped -> AnalyticsProviderEvent.Relation.Vendor
        },
    )
}
