/*
 * Converts profile timeline events into AnalyticsProviderEvent values via a companion function.
 * Every result has Feature Profile and sets no screen, description or search result, so those fall
 * back to the constructor's defaults. Events come in groups that share one action, and inside a
 * group the engagement picks the event: Custom("success"), Dwell or LongPress. Form is Password
 * except in the Deactivate group (Code) and the Leave group (Radio). The three saved events are
 * matched with is, yet none of their fields is read, so their data never reaches the result.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Engagement
import app.timeline4.TimelineEvent
import javax.inject.Inject

class StateMapper @Inject constructor() {

    companion object {

        /**
         * As an expression without else, the when must cover every ProfileEvent subtype to
         * compile, so a new subtype needs a branch here before the build succeeds.
         */
        fun toState(type: TimelineEvent.ProfileEvent): AnalyticsProviderEvent {
            // In these branches no two events share the same action and engagement, so that pair
            // alone tells events apart in the output. For example, ProfileBioEvent yields Pan with
            // LongPress, while ProfileTagEvent yields Pan with Dwell. Each group holds at most one
            // Custom("success") event.
            return when(type){
                is TimelineEvent.ProfileEvent.CurrencySavedEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Search2,
                    engagement = Engagement.Custom("success"), form = AnalyticsProviderEvent.Form.Password)
                // In the Search2 group, the currency-saved event above takes Custom("success"),
                // the avatar takes Dwell, and the photo below takes LongPress.
                TimelineEvent.ProfileEvent.ProfileAvatarEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Search2,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfilePhotoEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Search2,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Password)
                is TimelineEvent.ProfileEvent.HomeLocationSavedEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Pan,
                    engagement = Engagement.Custom("success"), form = AnalyticsProviderEvent.Form.Password)
                // The Pan group is opened by the home-location-saved event above. Here LongPress
                // comes before Dwell, the reverse of the Search2 group's order, which changes
                // nothing in the mapping.
                TimelineEvent.ProfileEvent.ProfileBioEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Pan,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfileTagEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Pan,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Password)
                // The Deactivate group is the only one that reports form Code, and the link event
                // carries the success engagement without being a saved event.
                TimelineEvent.ProfileEvent.ProfileLinkEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Deactivate,
                    engagement = Engagement.Custom("success"), form = AnalyticsProviderEvent.Form.Code)
                TimelineEvent.ProfileEvent.ProfileShareEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Deactivate,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Code)
                TimelineEvent.ProfileEvent.ProfileReportEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Deactivate,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Code)
                is TimelineEvent.ProfileEvent.OfficeLocationSavedEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Agree,
                    engagement = Engagement.Custom("success"), form = AnalyticsProviderEvent.Form.Password)
                // The Agree group is led by the office-location-saved event above with
                // Custom("success"). Block takes Dwell and follow takes LongPress, all with form
                // Password.
                TimelineEvent.ProfileEvent.ProfileBlockEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Agree,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfileFollowEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Agree,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Password)
                // The Activate group puts the success engagement on the save event in the middle,
                // Dwell on logout and LongPress on delete.
                TimelineEvent.ProfileEvent.ProfileLogoutEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Activate,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfileSaveEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Activate,
                    engagement = Engagement.Custom("success"), form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfileDeleteEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Activate,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Password)
                // In the Mute group, email takes Dwell, name takes Custom("success") and phone
                // takes LongPress, each with form Password.
                TimelineEvent.ProfileEvent.ProfileEmailEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Mute,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfileNameEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Mute,
                    engagement = Engagement.Custom("success"), form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.ProfileEvent.ProfilePhoneEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Mute,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Password)
                // The Leave group has only two events and no success engagement. Both use form
                // Radio, with opened on Dwell and edit on LongPress.
                TimelineEvent.ProfileEvent.ProfileOpenedEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Leave,
                    engagement = Engagement.Dwell, form = AnalyticsProviderEvent.Form.Radio)
                TimelineEvent.ProfileEvent.ProfileEditEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Profile, action = AnalyticsProviderEvent.Action.Leave,
                    engagement = Engagement.LongPress, form = AnalyticsProviderEvent.Form.Radio)
            }
        }
    }
}
