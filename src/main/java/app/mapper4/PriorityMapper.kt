/*
 * Maps feedback timeline events to analytics events under the Reviews feature, taking the relation
 * from each event's slice category. toViewState matches the event subtype to fix the action and
 * engagement. Every branch sends the event's type field through toPriorityLabel, which defers to
 * the injected ItemTypeMapper, so the relation depends only on that mapper. It builds
 * AnalyticsProviderEvent directly rather than through an EventBuilder.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.mapping2.ItemTypeMapper
import app.timeline4.TimelineEvent
import timeline.TimelineSliceCategory
import javax.inject.Inject

/** Maps [TimelineEvent.FeedbackEvent]. */
public class PriorityMapper @Inject constructor(
    public val converter: ItemTypeMapper,
) {

    /**
     * Delegates to converter.mapItemType with no check or default, so each feedback event carries
     * whatever Relation the ItemTypeMapper gives for its category. The function is public, so
     * other callers get the same mapping.
     */
    public fun toPriorityLabel(category: TimelineSliceCategory): AnalyticsProviderEvent.Relation {
        return converter.mapItemType(category)
    }

    /**
     * Each branch uses an is-check, which gives access to the subtype's type field. With no else
     * branch, the compiler requires one branch per subtype, so a new subtype needs a branch here.
     * Actions pair up by element: the submit survey is Archive, the close survey is Add, both
     * alerts are Close, the slider is Maximize, and the rating bar is Enable when shown and Rate
     * when tapped. For example, SliderTapped yields Reviews, Maximize and LongPress with the
     * mapped relation.
     */
    public fun toViewState(type: TimelineEvent.FeedbackEvent): AnalyticsProviderEvent = when (type) {
        is TimelineEvent.FeedbackEvent.SubmitSurveyShown -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Archive,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.SubmitSurveyTapped -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Archive,
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.CloseSurveyShown -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Add,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.CloseSurveyTapped -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Add,
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.AlertErrorShown -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Close,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.AlertSuccessShown -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Close,
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.SliderShown -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Maximize,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.SliderTapped -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Maximize,
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.RatingBarShown -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Enable,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            relation = toPriorityLabel(type.type),
        )

        is TimelineEvent.FeedbackEvent.RatingBarTapped -> AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Reviews,
            action = AnalyticsProviderEvent.Action.Rate,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            relation = toPriorityLabel(type.type),
        )
    }
}
