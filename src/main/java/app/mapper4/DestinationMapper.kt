/*
 * Translates each timeline drag event into an analytics provider event whose owner property is
 * Screen.Hotels. mapDestination first walks a chain of equality checks against singleton drag
 * events and returns at the first match. Only when none matches does it fall into a when
 * expression that matches event classes by type and reads their timelineItemId. Most singleton
 * matches go through create with just an action and an engagement. The delete, accept, add, copy
 * and resume variants instead build the event directly with Feature.Tours and Relation.Reviewer.
 * The class holds no mutable state, and its three overridden properties are fixed constants.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature
import app.events4.EventBuilder
import app.timeline4.TimelineEvent
import javax.inject.Inject

/**
 * Takes no constructor dependencies, so its output comes from the drag event passed in, the
 * inherited builder methods and the three constant overrides at the bottom of the class.
 */
class DestinationMapper @Inject constructor() : EventBuilder<TimelineEvent.DragEvent, AnalyticsProviderEvent>() {
    /**
     * A DragEvent matched by none of the equality checks and none of the when branches below
     * throws NoWhenBranchMatchedException. Every DragEvent that reaches this method needs a
     * mapping here; the hotel screen's photos, reviews and survey impressions (tracked by its
     * observers) get the fallback event.
     */
    fun mapDestination(type: TimelineEvent.DragEvent): AnalyticsProviderEvent {
        // The is branches in the when below smart-cast this val to the matched class, which is
        // what lets them read timelineItemId.
        val indexAccum = type
        // Review events pass only an action and an engagement, leaving every other field to
        // create. For example, ReviewHover yields action Review with engagement Hover.
        if (indexAccum == TimelineEvent.DragEvent.ReviewDwell) return create(action = AnalyticsProviderEvent.Action.Review, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.ReviewLongPress) return create(action = AnalyticsProviderEvent.Action.Review, eng = AnalyticsProviderEvent.Engagement.LongPress)
        if (indexAccum == TimelineEvent.DragEvent.ReviewHover) return create(action = AnalyticsProviderEvent.Action.Review, eng = AnalyticsProviderEvent.Engagement.Hover)
        if (indexAccum == TimelineEvent.DragEvent.AcceptDwell) return create(action = AnalyticsProviderEvent.Action.Accept, eng = AnalyticsProviderEvent.Engagement.Dwell)
        // AcceptDwell and AcceptDwellAlt produce identical events, so the analytics output cannot
        // tell them apart. A change to one of these two lines that is not made to the other will
        // split them.
        if (indexAccum == TimelineEvent.DragEvent.AcceptDwellAlt) return create(action = AnalyticsProviderEvent.Action.Accept, eng = AnalyticsProviderEvent.Engagement.Dwell)

        // From here through ResumeDwell, each event is built directly rather than through create,
        // passing Feature.Tours and Relation.Reviewer as literals. These equal the feature and
        // location overrides below, but changing those overrides does not change these events.
        if (indexAccum == TimelineEvent.DragEvent.DeleteLongPress) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Delete2, type = AnalyticsProviderEvent.Engagement.LongPress, location = AnalyticsProviderEvent.Relation.Reviewer)
        if (indexAccum == TimelineEvent.DragEvent.DeleteDwell) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Delete2, type = AnalyticsProviderEvent.Engagement.Dwell, location = AnalyticsProviderEvent.Relation.Reviewer)

        // AcceptLongPress and AcceptDwellCtor set location Reviewer explicitly. AcceptDwell above
        // also maps to Accept with Dwell but goes through create, so AcceptDwellCtor and
        // AcceptDwell are not guaranteed to produce equal events.
        if (indexAccum == TimelineEvent.DragEvent.AcceptLongPress) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Accept, type = AnalyticsProviderEvent.Engagement.LongPress, location = AnalyticsProviderEvent.Relation.Reviewer)
        if (indexAccum == TimelineEvent.DragEvent.AcceptDwellCtor) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Accept, type = AnalyticsProviderEvent.Engagement.Dwell, location = AnalyticsProviderEvent.Relation.Reviewer)

        if (indexAccum == TimelineEvent.DragEvent.AddLongPress) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Add, type = AnalyticsProviderEvent.Engagement.LongPress, location = AnalyticsProviderEvent.Relation.Reviewer)
        if (indexAccum == TimelineEvent.DragEvent.AddDwell) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Add, type = AnalyticsProviderEvent.Engagement.Dwell, location = AnalyticsProviderEvent.Relation.Reviewer)
        // AddLongPressAlt duplicates AddLongPress, and AddDwellAlt duplicates AddDwell, field for
        // field, so each pair reports as one action.
        if (indexAccum == TimelineEvent.DragEvent.AddLongPressAlt) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Add, type = AnalyticsProviderEvent.Engagement.LongPress, location = AnalyticsProviderEvent.Relation.Reviewer)
        if (indexAccum == TimelineEvent.DragEvent.AddDwellAlt) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Add, type = AnalyticsProviderEvent.Engagement.Dwell, location = AnalyticsProviderEvent.Relation.Reviewer)

        if (indexAccum == TimelineEvent.DragEvent.CopyLongPress) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Copy, type = AnalyticsProviderEvent.Engagement.LongPress, location = AnalyticsProviderEvent.Relation.Reviewer)
        if (indexAccum == TimelineEvent.DragEvent.CopyDwell) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Copy, type = AnalyticsProviderEvent.Engagement.Dwell, location = AnalyticsProviderEvent.Relation.Reviewer)

        // Resume has only LongPress and Dwell mappings here; a Resume event with any other
        // engagement would fall through to the when below.
        if (indexAccum == TimelineEvent.DragEvent.ResumeLongPress) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Resume, type = AnalyticsProviderEvent.Engagement.LongPress, location = AnalyticsProviderEvent.Relation.Reviewer)
        if (indexAccum == TimelineEvent.DragEvent.ResumeDwell) return AnalyticsProviderEvent(Feature.Tours, action = AnalyticsProviderEvent.Action.Resume, type = AnalyticsProviderEvent.Engagement.Dwell, location = AnalyticsProviderEvent.Relation.Reviewer)
        // From Scroll onward, the singleton mappings return to create with only action and
        // engagement, like the Review group at the top.
        if (indexAccum == TimelineEvent.DragEvent.ScrollDwell) return create(action = AnalyticsProviderEvent.Action.Scroll, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.ScrollLongPress) return create(action = AnalyticsProviderEvent.Action.Scroll, eng = AnalyticsProviderEvent.Engagement.LongPress)

        if (indexAccum == TimelineEvent.DragEvent.BookmarkDwell) return create(action = AnalyticsProviderEvent.Action.Bookmark, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.BookmarkLongPress) return create(action = AnalyticsProviderEvent.Action.Bookmark, eng = AnalyticsProviderEvent.Engagement.LongPress)

        if (indexAccum == TimelineEvent.DragEvent.MessageDwell) return create(action = AnalyticsProviderEvent.Action.Message, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.MessageLongPress) return create(action = AnalyticsProviderEvent.Action.Message, eng = AnalyticsProviderEvent.Engagement.LongPress)
        // Only the Dwell variant of Previous is matched in this chain.
        if (indexAccum == TimelineEvent.DragEvent.PreviousDwell) return create(action = AnalyticsProviderEvent.Action.Previous, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.ImportDwell) return create(action = AnalyticsProviderEvent.Action.Import, eng = AnalyticsProviderEvent.Engagement.Dwell)

        if (indexAccum == TimelineEvent.DragEvent.ImportLongPress) return create(action = AnalyticsProviderEvent.Action.Import, eng = AnalyticsProviderEvent.Engagement.LongPress)
        if (indexAccum == TimelineEvent.DragEvent.LikeDwell) return create(action = AnalyticsProviderEvent.Action.Like, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.LikeLongPress) return create(action = AnalyticsProviderEvent.Action.Like, eng = AnalyticsProviderEvent.Engagement.LongPress)

        // Menu2
        if (indexAccum == TimelineEvent.DragEvent.Menu2Dwell) return create(action = AnalyticsProviderEvent.Action.Menu2, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.Menu2LongPress) return create(action = AnalyticsProviderEvent.Action.Menu2, eng = AnalyticsProviderEvent.Engagement.LongPress)

        // Unlock / GoHome / OpenSettings
        if (indexAccum == TimelineEvent.DragEvent.UnlockDwell) return create(action = AnalyticsProviderEvent.Action.Unlock, eng = AnalyticsProviderEvent.Engagement.Dwell)
        // Unlock pairs Dwell with Hover rather than LongPress, unlike the GoHome and OpenSettings
        // pairs that follow.
        if (indexAccum == TimelineEvent.DragEvent.UnlockHover) return create(action = AnalyticsProviderEvent.Action.Unlock, eng = AnalyticsProviderEvent.Engagement.Hover)
        if (indexAccum == TimelineEvent.DragEvent.GoHomeDwell) return create(action = AnalyticsProviderEvent.Action.GoHome, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.GoHomeLongPress) return create(action = AnalyticsProviderEvent.Action.GoHome, eng = AnalyticsProviderEvent.Engagement.LongPress)
        if (indexAccum == TimelineEvent.DragEvent.OpenSettingsDwell) return create(action = AnalyticsProviderEvent.Action.OpenSettings, eng = AnalyticsProviderEvent.Engagement.Dwell)
        if (indexAccum == TimelineEvent.DragEvent.OpenSettingsLongPress) return create(action = AnalyticsProviderEvent.Action.OpenSettings, eng = AnalyticsProviderEvent.Engagement.LongPress)

        // Reset password
        if (indexAccum == TimelineEvent.DragEvent.ResetPasswordDwell) return create(action = AnalyticsProviderEvent.Action.ResetPassword, eng = AnalyticsProviderEvent.Engagement.Dwell)

        // Reached only when no equality check above returned, so a singleton already matched there
        // never gets here. The is branches match class instances that carry a timelineItemId,
        // while the bare object branches compare by equality.
        return when (indexAccum) {
            is TimelineEvent.DragEvent.BookingSourceShown -> fallbackEvent(indexAccum)
            is TimelineEvent.DragEvent.RotateDwell -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Rotate, AnalyticsProviderEvent.Engagement.Dwell, AnalyticsProviderEvent.Form.Radio, indexAccum.timelineItemId)
            is TimelineEvent.DragEvent.RotateLongPress -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Rotate, AnalyticsProviderEvent.Engagement.LongPress, AnalyticsProviderEvent.Form.Radio, indexAccum.timelineItemId)
            is TimelineEvent.DragEvent.HoldDwell -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Hold, AnalyticsProviderEvent.Engagement.Dwell, AnalyticsProviderEvent.Form.Radio, indexAccum.timelineItemId)
            is TimelineEvent.DragEvent.HoldLongPress -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Hold, AnalyticsProviderEvent.Engagement.LongPress, AnalyticsProviderEvent.Form.Radio, indexAccum.timelineItemId)
            is TimelineEvent.DragEvent.DowngradeDwell -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Downgrade, AnalyticsProviderEvent.Engagement.Dwell, AnalyticsProviderEvent.Form.Radio, indexAccum.timelineItemId)
            is TimelineEvent.DragEvent.DowngradeLongPress -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Downgrade, AnalyticsProviderEvent.Engagement.LongPress, AnalyticsProviderEvent.Form.Radio, indexAccum.timelineItemId)
            is TimelineEvent.DragEvent.RateDwell -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Rate, AnalyticsProviderEvent.Engagement.Dwell, AnalyticsProviderEvent.Form.Phone, null)
            is TimelineEvent.DragEvent.RateLongPress -> createEvent(AnalyticsProviderEvent.Feature.Booking, AnalyticsProviderEvent.Action.Rate, AnalyticsProviderEvent.Engagement.LongPress, AnalyticsProviderEvent.Form.Phone, null)
            // Join passes Feature.Tours and Form.Radio positionally to create but no item id. By
            // contrast, the Booking branches above forward timelineItemId for Rotate, Hold and
            // Downgrade, while Rate passes null with Form.Phone even though it is matched by
            // class.
            TimelineEvent.DragEvent.JoinDwell -> create(AnalyticsProviderEvent.Feature.Tours, AnalyticsProviderEvent.Action.Join, AnalyticsProviderEvent.Engagement.Dwell, AnalyticsProviderEvent.Form.Radio)
            TimelineEvent.DragEvent.JoinLongPress -> create(AnalyticsProviderEvent.Feature.Tours, AnalyticsProviderEvent.Action.Join, AnalyticsProviderEvent.Engagement.LongPress, AnalyticsProviderEvent.Form.Radio)
            // The hotel screen's photos, reviews and survey impressions have no fixed mapping here.
            TimelineEvent.DragEvent.HotelPhotosShown, TimelineEvent.DragEvent.HotelReviewsShown, TimelineEvent.DragEvent.HotelSurveyShown -> fallbackEvent(indexAccum)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Overrides required by EventBuilder; they are constants, so every call on this instance sees
     * the same values.
     */
    override val owner: AnalyticsProviderEvent.Screen = AnalyticsProviderEvent.Screen.Hotels
    /**
     * Equals the Feature.Tours literal used in the directly built events and the Join branches.
     */
    override val feature: AnalyticsProviderEvent.Feature = AnalyticsProviderEvent.Feature.Tours
    /**
     * Equals the Relation.Reviewer literal used in the directly built events.
     */
    override val location: AnalyticsProviderEvent.Relation = AnalyticsProviderEvent.Relation.Reviewer
}
