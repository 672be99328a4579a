package app.analytics3

import app.analytics.AnalyticsProviderEvent
import app.analytics2.AnalyticsHolder
import app.analytics5.AnalyticsConfig
import app.analytics5.AnalyticsTrackerApi
import app.events4.EventBuilder
import app.mapper4.*
import app.timeline4.TimelineEvent

// AnalyticsTracker names the injected pieces and each mapper's entry point in one way ("trackers",
// "tracker", "create(action = ...)", "map(event)"); the classes name them their own way. These
// bridges join the two without changing either side's logic.

internal val AnalyticsConfig.trackers: List<AnalyticsTrackerApi> get() = getTrackers()

internal val AnalyticsHolder.tracker get() = firebaseAnalyticsProvider

/** create() as the tracker calls it: action for name, any form, and an optional event name kept as the reference. */
internal fun EventBuilder<*, *>.create(
    feature: AnalyticsProviderEvent.Feature = this.feature,
    action: AnalyticsProviderEvent.Action,
    engagement: AnalyticsProviderEvent.Engagement,
    form: AnalyticsProviderEvent.Form? = null,
    eventName: String? = null
): AnalyticsProviderEvent = createEvent(feature, action, engagement, form, eventName)

internal fun DestinationMapper.map(event: TimelineEvent.DragEvent) = mapDestination(event)
internal fun ScreenStateMapper.map(event: TimelineEvent.DismissEvent) = mapItem(event)
internal fun ActionMapper.map(event: TimelineEvent.Shortcut) = mapAction(event)
internal fun PriorityMapper.map(event: TimelineEvent.FeedbackEvent) = toViewState(event)
internal fun OptionStateMapper.map(event: TimelineEvent.CurrencyOptionEvent) = toOptionState(event)
internal fun ReminderMapper.map(event: TimelineEvent.SnoozeEvent) = ReminderMapper.toModel(event)
internal fun TemplateMapper.map(event: TimelineEvent.UiEvent) = TemplateMapper.toTemplate(event)
internal fun MenuStateMapper.map(event: TimelineEvent.DragEvent2) = toState(event)
internal fun SectionMapper.map(event: TimelineEvent.Compose) = SectionMapper.mapSection(event)
internal fun ReportCardMapper.map(event: TimelineEvent.TripDetailEvent) = ReportCardMapper.toReportCard(event)
internal fun SummaryCardMapper.map(event: TimelineEvent.SaveEvent) = SummaryCardMapper.toSummaryCard(event)
internal fun StateMapper.map(event: TimelineEvent.ProfileEvent) = StateMapper.toState(event)
internal fun TypeStateMapper.map(event: TimelineEvent.ReminderEvent) = mapActionType(event)
internal fun OptionTypeMapper.map(event: TimelineEvent.MessageAction) = toOptionModel(event)
internal fun ImpactCardMapper.map(event: TimelineEvent.CancelEvent) = ImpactCardMapper.toImpactCard(event)
internal fun SlotMapper.map(event: TimelineEvent.CitizenshipEvent) = SlotMapper.toSlot(event)
internal fun OnboardingScreenMapper.map(event: TimelineEvent.CardEvent) = mapOnboardingScreen(event)
internal fun ReplyMapper.map(event: TimelineEvent.Reply) = fromOptionType(event)
internal fun TaskMapper.map(event: TimelineEvent.AddToTimelineOneWay) = TaskMapper.mapType(event)
internal fun GroupTypeMapper.map(event: TimelineEvent.BannerEvent) = toGroupModel(event)
internal fun ModeTypeMapper.map(event: TimelineEvent.Refresh) = toModeModel(event)
internal fun CategoryStateMapper.map(event: TimelineEvent.Dialog2) = mapCategory(event)
internal fun EnvelopeStateMapper.map(event: TimelineEvent.Toast2) = mapEnvelope(event)
internal fun SourceStateMapper.map(event: TimelineEvent.AddToTimeline) = mapSource(event)
internal fun FieldStateMapper.map(event: TimelineEvent.Backup) = toFieldState(event)
internal fun SearchTypeMapper.map(event: TimelineEvent.ButtonEvent) = fromSearchType(event)
internal fun ContentStateMapper.map(event: TimelineEvent.LoyaltyProgramEvent) = toState(event)
internal fun CalendarCardMapper.map(event: TimelineEvent.CalendarAccount2) = CalendarCardMapper.toCalendarCard(event)

/**
 * ActionHandler only dispatches button events to ItemTypeMapper.unsupported and has no event of its
 * own to report, so the tracker's ActionButton branch ends there.
 */
internal fun ActionHandler.map(event: TimelineEvent.ActionButton): AnalyticsProviderEvent {
    handle(event)
    throw IllegalStateException("No analytics event for $event")
}
