/*
 * Translates each loyalty program timeline event into one AnalyticsProviderEvent in a single
 * exhaustive when, and keeps no state between calls. Every branch reports the Login feature. The
 * event kind sets the action, and whether the item was shown, tapped or saved sets the engagement.
 * The screen is either a fixed Screen value or a CustomScreen built from the event's own screen
 * field. Some branches also copy an identifier from the event into extra5, and only the edit
 * button branches set a location.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Action.Book
import app.analytics.AnalyticsProviderEvent.Action.CustomAction
import app.analytics.AnalyticsProviderEvent.Action.Decline
import app.analytics.AnalyticsProviderEvent.Action.Deselect
import app.analytics.AnalyticsProviderEvent.Action.Follow
import app.analytics.AnalyticsProviderEvent.Action.Join
import app.analytics.AnalyticsProviderEvent.Action.Rebook
import app.analytics.AnalyticsProviderEvent.Action.Reset
import app.analytics.AnalyticsProviderEvent.Engagement.Custom
import app.analytics.AnalyticsProviderEvent.Engagement.Dwell
import app.analytics.AnalyticsProviderEvent.Engagement.LongPress
import app.analytics.AnalyticsProviderEvent.Feature.Login
import app.analytics.AnalyticsProviderEvent.Origin
import app.analytics.AnalyticsProviderEvent.Property.Password
import app.analytics.AnalyticsProviderEvent.Property.Radio
import app.analytics.AnalyticsProviderEvent.Property.Tag2
import app.analytics.AnalyticsProviderEvent.Screen
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.CategorySaved
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.CategoryShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.CategoryTapped
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.DeleteButtonShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.DeleteButtonTapped
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.EditButtonShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.EditButtonTapped
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.MembershipNumberSaved
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.MembershipNumberShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.MembershipNumberTapped
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.MembershipShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.MembershipTapped
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.ProgramSaved
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.ProgramShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.ProgramTapped
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.SaveButtonShown
import app.timeline4.TimelineEvent.LoyaltyProgramEvent.SaveButtonTapped
import javax.inject.Inject

/**
 * Holds no state and is built through its injectable no-argument constructor, so one instance can
 * be shared and toState called any number of times in any order without setup.
 */
class ContentStateMapper @Inject constructor () {

    /** Maps a loyalty program event to the analytics event that reports it. */
    fun toState(type: LoyaltyProgramEvent): AnalyticsProviderEvent {
        // Used by every branch that passes feature. Together with the delete and edit button
        // branches, which write Login directly, this gives every event from this mapper the same
        // feature. Changing this value would not reach those four branches.
        val feature = Login
        // Only the three category branches use this default action. Program, membership number,
        // membership, save button, delete, edit and open/close events each name their own action,
        // so changing it affects category events alone.
        val action = Reset
        // The when is the return value and has no else branch, so the compiler requires it to
        // cover every LoyaltyProgramEvent case, and a new event type will not compile until a
        // branch is written for it. Engagement follows one pattern: Shown and Opened map to Dwell,
        // Tapped and Closed map to LongPress, and Saved maps to Custom("success"). For example,
        // ProgramSaved with screen s and program p yields feature Login, action Join, engagement
        // Custom("success"), screen CustomScreen(s), property Password and extra5 p.
        return when (type) {
            is CategorySaved -> AnalyticsProviderEvent(
                feature = feature,
                action = action,
                engagement = Custom("success"),
                screen = Screen.CustomScreen(type.screen),
                property = Password,
                extra5 = type.category
            )
            is CategoryShown -> AnalyticsProviderEvent(
                feature = feature,
                action = action,
                engagement = Dwell,
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is CategoryTapped -> AnalyticsProviderEvent(
                feature = feature,
                action = action,
                engagement = LongPress,
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is DeleteButtonShown -> AnalyticsProviderEvent(
                feature = Login,
                action = Deselect,
                engagement = Dwell,
                screen = Screen.Search,
                property = Radio,
                extra5 = type.membershipId
            )
            is DeleteButtonTapped -> AnalyticsProviderEvent(
                feature = Login,
                action = Deselect,
                engagement = LongPress,
                screen = Screen.Search,
                property = Radio,
                extra5 = type.membershipId
            )
            is EditButtonShown -> AnalyticsProviderEvent(
                feature = Login,
                action = Follow,
                engagement = Dwell,
                screen = Screen.Chat,
                location = Origin.CustomOrigin("loyalty_programs"),
                property = Radio,
                extra5 = type.membershipId
            )
            is EditButtonTapped -> AnalyticsProviderEvent(
                feature = Login,
                action = Follow,
                engagement = LongPress,
                screen = Screen.Chat,
                location = Origin.CustomOrigin("loyalty_programs"),
                property = Radio,
                extra5 = type.membershipId
            )
            is ProgramSaved -> AnalyticsProviderEvent(
                feature = feature,
                action = Join,
                engagement = Custom("success"),
                screen = Screen.CustomScreen(type.screen),
                property = Password,
                extra5 = type.program
            )
            is ProgramShown -> AnalyticsProviderEvent(
                feature = feature,
                action = Join,
                engagement = Dwell,
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is ProgramTapped -> AnalyticsProviderEvent(
                feature = feature,
                action = Join,
                engagement = LongPress,
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is MembershipNumberSaved -> AnalyticsProviderEvent(
                feature = feature,
                action = Rebook,
                engagement = Custom("success"),
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is MembershipNumberShown -> AnalyticsProviderEvent(
                feature = feature,
                action = Rebook,
                engagement = Dwell,
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is MembershipNumberTapped -> AnalyticsProviderEvent(
                feature = feature,
                action = Rebook,
                engagement = LongPress,
                screen = Screen.CustomScreen(type.screen),
                property = Password
            )
            is MembershipShown -> AnalyticsProviderEvent(
                feature = feature,
                action = Book,
                engagement = Dwell,
                screen = Screen.Offers,
                property = Tag2,
                extra5 = type.membershipId
            )
            is MembershipTapped -> AnalyticsProviderEvent(
                feature = feature,
                action = Book,
                engagement = LongPress,
                screen = Screen.Offers,
                property = Tag2,
                extra5 = type.membershipId
            )
            is SaveButtonShown -> AnalyticsProviderEvent(
                feature = feature,
                action = CustomAction(type.title),
                engagement = Dwell,
                screen = Screen.CustomScreen(type.screen),
                property = Radio,
                extra5 = type.membershipId
            )
            is SaveButtonTapped -> AnalyticsProviderEvent(
                feature = feature,
                action = CustomAction(type.title),
                engagement = LongPress,
                screen = Screen.CustomScreen(type.screen),
                property = Radio,
                extra5 = type.membershipId
            )
            // Opened and Closed are matched by equality rather than by type. Both report action
            // Decline on Screen.Offers with property Radio and no extra5, so engagement is the
            // only field that tells them apart.
            LoyaltyProgramEvent.Opened -> AnalyticsProviderEvent(
                feature = feature,
                action = Decline,
                engagement = Dwell,
                screen = Screen.Offers,
                property = Radio
            )
            // Closed reports LongPress where Opened reports Dwell, the same split the shown and
            // tapped branches use. Like the membership number events, neither fills extra5. That
            // field is set only by the category and program saves and by the branches that carry
            // membershipId.
            LoyaltyProgramEvent.Closed -> AnalyticsProviderEvent(
                feature = feature,
                action = Decline,
                engagement = LongPress,
                screen = Screen.Offers,
                property = Radio
            )
        }
    }
}
