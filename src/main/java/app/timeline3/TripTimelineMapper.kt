/*
 * Builds the header slices for a trip on the timeline, in display order. They are a rounded
 * duration slice with an edit action, a header with the trip name and date range, a navigation
 * strip with one marker per trip item, an optional risk-and-safety row and an optional survey,
 * closed by a spacing slice. The duration text and the marker list are computed first. All slices
 * are then listed in order, and any slice that could not be built or does not apply is dropped as
 * null. The risk-and-safety row depends on a config flag, the trip not having ended, and the
 * presence of certain trip item kinds.
 */
package app.timeline3

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.AnalyticsProviderEvent
import app.icons.DateFormats
import app.icons.PlaceCategoryUi
import app.places.presentation.PlaceViewStateMapper
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.PlaceKind
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemTripPresentationModel
import com.emburse.allianz.travel.R
import config.AppConfigProvider
import javax.inject.Inject
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import survey.presentation.SurveyPresentationModel
import timeline.ActionViewModel
import timeline.MarkerShape
import timeline.Survey
import timeline.TimelineSliceIconTextActionViewModel
import timeline.TimelineSliceIconTitleViewModel
import timeline.TimelineSliceNavigationViewModel
import timeline.TimelineSliceRoundedTimeViewModel
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceSurveyViewModel
import timeline.TimelineSliceType
import timeline.TimelineSliceViewModel

/**
 * Context provides strings and drawables, appConfiguration provides feature flags, and iconMapper
 * turns each trip item's type into its marker icon.
 */
@StabilityInferred(parameters = 0)
class TripTimelineMapper @Inject constructor(
    private val context: Context,
    private val appConfiguration: AppConfigProvider,
    private val iconMapper: PlaceViewStateMapper,
    private val checklistMapper: StatelessMapper,
) {

    /**
     * Returns only non-null slices. A slice is missing when its drawable fails to load or when its
     * condition is false.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun mapTimeline(
        trip: TimelineItemTripPresentationModel,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {

        // The flag is read on every call, so a configuration change shows up the next time the
        // trip is mapped.
        val shouldShowRiskAndSafety = appConfiguration.get().android.riskAndSafety.enabled

        val startDateTime = trip.startDate
        val endDateTime = trip.endDate
        // Counts calendar days inclusively, from the start day at midnight to midnight of the day
        // after the end. A trip starting at 15:00 on a Monday and ending at 09:00 on Wednesday
        // spans Monday midnight to Thursday midnight, which is 3 days. A same-day trip gives 1.
        val durationInDays = Days.daysBetween(
            startDateTime.withTimeAtStartOfDay().toLocalDateTime(),
            endDateTime.plusDays(1).withTimeAtStartOfDay().toLocalDateTime()
        ).days

        // Only exactly 1 takes the singular string. Every other count, including 0 if the end
        // precedes the start, takes the plural string, as in "3" followed by the plural label.
        val durationDaysText =
            if (durationInDays == 1)
                "$durationInDays ${context.getString(R.string.TimelineItemDurationInDaysSingle)}"
            else
                "$durationInDays ${context.getString(R.string.TimelineItemDurationInDaysPlural)}"

        // Builds one navigation marker per trip item, keeping the trip's item order.
        val items: MutableList<TimelineSliceNavigationViewModel.TripItem> =
            trip.tripItems.mapIndexed { index, item ->
                val itemPosition = (index + 1)
                // The total is the same for every item and feeds the "n of m" part of each label.
                val totalNumberOfItems = trip.tripItems.size

                // The icon comes from the item's type alone; history state is reflected only in
                // the shape.
                val icon = iconMapper.map(item.type)

                // Items in the past are drawn as open circles and all others as closed circles.
                val shapeItem =
                    if (item.isHistory) MarkerShape.OpenCircle else MarkerShape.ClosedCircle

                // Only Museum, Park and Store carry a phase. Every other kind gets null.
                val phase = when (item.type) {
                    is PlaceKind.Museum -> TripPhase.CheckIn
                    is PlaceKind.Park -> TripPhase.CheckOut
                    is PlaceKind.Store -> TripPhase.Stay
                    else -> null
                }

                // This when is an expression with no else, so it must stay exhaustive; a new
                // PlaceKind subtype fails to compile until it gets a label here. A Place takes its
                // label from its category, and two kinds join two strings with a space.
                val itemText = when (item.type) {
                    is PlaceKind.Restaurant -> context.getString(R.string.Flight)
                    is PlaceKind.Museum -> context.getString(R.string.Hotel)
                    is PlaceKind.Park -> context.getString(R.string.Hotel)
                    is PlaceKind.Store -> context.getString(R.string.Hotel)
                    is PlaceKind.Station -> context.getString(R.string.Meeting)
                    is PlaceKind.Place -> PlaceCategoryUi.getPlaceLabel(context, item.type.category)
                    is PlaceKind.Stadium -> context.getString(R.string.Office)
                    is PlaceKind.Hospital -> context.getString(R.string.Train)
                    is PlaceKind.Hotel -> context.getString(R.string.CarService)
                    is PlaceKind.Work -> context.getString(R.string.RentalCar) + " " +
                            context.getString(R.string.PickUp)
                    is PlaceKind.Home -> context.getString(R.string.RentalCar) + " " +
                            context.getString(R.string.Drop_off)
                    is PlaceKind.PlaceCategory -> context.getString(R.string.PublicTransport)
                }
                // The label is the kind text followed by ItemNoOutOfNo, formatted with the
                // position and the total. The second of five items is formatted with 2 and 5.
                TimelineSliceNavigationViewModel.TripItem(
                    uid = item.uid,
                    icon = icon,
                    shape = shapeItem,
                    phase = phase,
                    label = "$itemText " + context.getString(
                            R.string.ItemNoOutOfNo,
                            itemPosition,
                            totalNumberOfItems
                        )
                )
            } as MutableList<TimelineSliceNavigationViewModel.TripItem>


        // True when any trip item is a Restaurant, Museum, Store or Park; an empty item list gives
        // false.
        val restaurantItemExists = trip.tripItems.any {
            it.type is PlaceKind.Restaurant || it.type is PlaceKind.Museum
                    || it.type is PlaceKind.Store || it.type is PlaceKind.Park
        }

        // The trip has not ended yet
        val isUpcomingDate = endDateTime.isAfterNow

        // The risk-and-safety row needs all three conditions: the config flag, an end date still
        // in the future, and a qualifying trip item.
        val showRiskAndSafety = shouldShowRiskAndSafety && isUpcomingDate
                && restaurantItemExists

        // Listed in display order. Nulls from a missing drawable, a false condition or an absent
        // survey are removed on return.
        val slices: List<TimelineSliceViewModel?> =
            listOf(
                TimelineSliceRoundedTimeViewModel(
                    presentationId = TimelineItem.UidHelper.buildUid(
                        trip
                    ) + TimelineSliceType.RoundedTime,
                    analyticsModel = IxreLixModel(
                        timelineItemType = TimelineItemType.TimelineItemTypeVariantZ,
                        isUpcoming = isUpcoming,
                        name = AnalyticsProviderEvent.Action.ShareItem,
                        reference = trip.tripId
                    ),
                    duration = durationDaysText,
                    actions = listOf(
                        ActionViewModel(
                            title = context.getString(R.string.Edit),
                            type = ActionViewModel.ActionType.EditTripAction(trip.tripId)
                        )
                    ),
                    accessibilityContentDescription =
                    context.getString(R.string.Trip) + " " +
                            context.getString(R.string.Duration) + " " + durationDaysText
                ),
                context.getDrawable(R.drawable.ic_marker)?.let {
                    // The header exists only if ic_marker loads. Its first subtitle row shows the
                    // start year only when start and end fall in different years, and always shows
                    // the end year. The second row spells out the range with day names and time
                    // zones, using the same year rule.
                    TimelineSliceIconTitleViewModel(
                        presentationId = TimelineItem.UidHelper.buildUid(trip),
                        analyticsModel = IxreLixModel(
                            timelineItemType = TimelineItemType.TimelineItemTypeVariantZ,
                            isUpcoming = isUpcoming
                        ),
                        tripId = trip.tripId,
                        icon = it,
                        title = trip.name,
                        subtitleFirstRow = DateTimeFormat
                            .forPattern(
                                DateFormats.buildDatePattern(
                                    context = context,
                                    showWeekdayName = false,
                                    showDayName = false,
                                    showTimezone = false,
                                    showYear =
                                    startDateTime.year != endDateTime.year
                                )
                            ).print(startDateTime)
                                + " - "
                                + DateTimeFormat
                            .forPattern(
                                DateFormats.buildDatePattern(
                                    context = context,
                                    showWeekdayName = false,
                                    showDayName = false,
                                    showTimezone = false,
                                    showYear = true
                                )
                            ).print(endDateTime),
                        subtitleSecondRow = context.getString(R.string.Trip) + " " +
                                trip.name + " " +
                                context.getString(R.string.From) + " " + DateTimeFormat.forPattern(
                            DateFormats.buildDatePattern(
                                context = context,
                                showWeekdayName = false,
                                showDayName = true,
                                showTimezone = true,
                                showYear =
                                startDateTime.year != endDateTime.year
                            )
                        ).print(startDateTime) +
                                " " + context.getString(R.string.Until) +
                                " " + DateTimeFormat
                            .forPattern(
                                DateFormats.buildDatePattern(
                                    context = context,
                                    showWeekdayName = false,
                                    showDayName = true,
                                    showTimezone = true,
                                    showYear = true
                                )
                            ).print(endDateTime)
                    )
                },
                TimelineSliceNavigationViewModel(
                    presentationId = TimelineItem.UidHelper.buildUid(trip),
                    analyticsModel = IxreLixModel(
                        timelineItemType = TimelineItemType.TimelineItemTypeVariantZ,
                        isUpcoming = isUpcoming
                    ),
                    items = items
                ),
                        if (showRiskAndSafety) {
                        // The risk-and-safety row is omitted when the condition is false or when
                        // its drawable fails to load.
                        context.getDrawable(R.drawable.ic_risk_and_safety)?.let {
                            // Its analytics model records the Directions feature with the Start
                            // action, referenced by the trip id.
                            TimelineSliceIconTextActionViewModel(
                                presentationId = TimelineItem.UidHelper.buildUid(trip),
                                analyticsModel = IxreLixModel(
                                    timelineItemType = TimelineItemType.TimelineItemTypeVariantZ,
                                    isUpcoming = isUpcoming,
                                    feature = AnalyticsProviderEvent.Feature.Directions,
                                    name = AnalyticsProviderEvent.Action.Start,
                                    reference = trip.tripId
                                ),
                                tripId = trip.tripId,
                                icon = it,
                                text =  context.getString(R.string.RiskAndSafety)
                            )
                        }
                    } else null,
                trip.survey?.let {
                    // Added only when the trip has a survey. Its questions are converted one by
                    // one, and unsupported question types are dropped.
                    TimelineSliceSurveyViewModel(
                        TimelineItem.UidHelper.buildUid(trip),
                        IxreLixModel(
                            timelineItemType = TimelineItemType.TimelineItemTypeVariantZ,
                            isUpcoming = isUpcoming,
                            reference = trip.tripId
                        ),
                        Survey(
                            surveyId = it.surveyId,
                            tripId = trip.tripId,
                            tripItemId = it.tripItemId,
                            supplier = it.supplier,
                            tintColor = it.tintColor,
                            imageUrl = it.imageUrl,
                            questions = it.questions.mapNotNull { question ->
                                val questionType =
                                    when (val type = question.type) {
                                        is SurveyPresentationModel.Question.Answer.RatingAnswer,
                                        is SurveyPresentationModel.Question.Answer.StarRatingAnswer,
                                        is SurveyPresentationModel.Question.Answer.MultiSelectAnswer,
                                        is SurveyPresentationModel.Question.Answer.TextAnswer -> null
                                        is SurveyPresentationModel.Question.Answer.FreeTextAnswer ->
                                            Survey.SurveyQuestion.QuestionType.FreeText(
                                                placeholderText = type.placeholderText
                                            )
                                        is SurveyPresentationModel.Question.Answer.SmileyRatingAnswer ->
                                            Survey.SurveyQuestion.QuestionType.SmileyRating(
                                                options = type.options
                                            )
                                        is SurveyPresentationModel.Question.Answer.YesNoAnswer ->
                                            Survey.SurveyQuestion.QuestionType.YesNo(
                                                additionalText = type.additionalText
                                            )
                                    }
                                // Rating, StarRating, MultiSelect and Text questions map to null
                                // and are dropped by mapNotNull, so only FreeText, SmileyRating
                                // and YesNo questions survive. Four questions that include one
                                // Rating question yield three.
                                questionType?.let { questionNonNull ->
                                    Survey.SurveyQuestion(
                                        questionId = question.questionId,
                                        type = questionNonNull,
                                        text = question.text
                                    )
                                }
                            }
                        ),
                    )
                },
                TimelineSliceSpacingViewModel(
                    presentationId = TimelineItem.UidHelper.buildUid(trip)
                )
            )
        // Removes every slice that resolved to null, leaving the remaining slices in their listed
        // order.
        return slices.filterNotNull()
    }
}

/** The app configuration's feature flags (the name this file reads them under). */
private val app.config.AppConfigurationModel.android: app.config.AppConfigurationModel.Features get() = features

/** The trip's rounded duration slice under this file's names, in the constructor's order. */
private fun TimelineSliceRoundedTimeViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    duration: String,
    actions: List<ActionViewModel>,
    accessibilityContentDescription: String
) = TimelineSliceRoundedTimeViewModel(presentationId, analyticsModel, duration, actions, accessibilityContentDescription)

/** The trip header under this file's names: title / first subtitle row are the two rows, the second row is spoken. */
private fun TimelineSliceIconTitleViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    tripId: String,
    icon: android.graphics.drawable.Drawable,
    title: String,
    subtitleFirstRow: String,
    subtitleSecondRow: String
) = TimelineSliceIconTitleViewModel(presentationId, analyticsModel, tripId, icon, title, subtitleFirstRow, subtitleSecondRow)

/**
 * Passes the uid, the analytics model and the marker list straight through, in the constructor's
 * order.
 */
private fun TimelineSliceNavigationViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    items: List<TimelineSliceNavigationViewModel.TripItem>
) = TimelineSliceNavigationViewModel(presentationId, analyticsModel, items)

/** The risk-and-safety row: its text is also what is spoken. */
private fun TimelineSliceIconTextActionViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    tripId: String,
    icon: android.graphics.drawable.Drawable,
    text: String?
) = TimelineSliceIconTextActionViewModel(presentationId, analyticsModel, tripId, icon, text)

/**
 * The survey under this file's names, in the constructor's order: the trip item id is the title
 * slot, the supplier the type, the tint colour the count, the image URL the footer.
 */
private fun Survey(
    surveyId: String,
    tripId: String,
    tripItemId: String?,
    supplier: SurveyPresentationModel.Supplier?,
    tintColor: Int,
    imageUrl: String?,
    questions: List<Survey.SurveyQuestion>?
) = Survey(surveyId, tripId, tripItemId, supplier, tintColor, imageUrl, questions)

/**
 * DateFormats.buildDatePattern under this file's names, in its order: showWeekdayName is the line
 * break flag, showDayName the day name, showTimezone the long month name, showYear the year.
 */
private fun DateFormats.buildDatePattern(
    context: Context,
    showWeekdayName: Boolean,
    showDayName: Boolean,
    showTimezone: Boolean,
    showYear: Boolean
) = buildDatePattern(context, showWeekdayName, showDayName, showTimezone, showYear)
