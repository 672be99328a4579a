/*
 * Gives the train detail screen readable names for the form binding's numbered views, adapts the
 * coordinate and trip mappers to the observer's calls, formats travel times and defines the
 * screen's analytics events. Each view name is a getter on RoadmapFormBinding, so every use reads
 * the binding's field again and keeps no view of its own.
 */
package app.traindetail2

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.RoadmapFormBinding
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.icons.DurationFormatter
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.model.CoordinateApplicationModel
import app.model.AddressApplicationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import org.joda.time.Period

/*
 * The train observer's names for RoadmapFormBinding's views. TrainDetailActivity.inflateViewBinding
 * passes the layout's ids in constructor order: arrivalExploreButton, arrivalLocation,
 * arrivalScheduledView, bookingContainer, bookingReferenceView, classView, closeButton, coachView,
 * confirmationNumberView, departureCityView, departureExploreButton, departureLocation,
 * departureScheduledView, departureTaxiButton, departureTransportButton, extraInfoView,
 * headerImageView, numberOfStopsView, railCarrierView, seatView, titleView, trainNumberView,
 * trainTypeView, travelTimeView.
 */
internal val RoadmapFormBinding.arrivalExploreButton: RoadmapImageButton get() = roadmapImageButton1
/**
 * The numbered fields are taken in step: textBlock1 to textBlock16 and roadmapImageButton1 to
 * roadmapImageButton4 follow the order of these getters, so renumbering the binding's fields
 * shifts every name below.
 */
internal val RoadmapFormBinding.arrivalAddressView: RoadmapTextBlock get() = textBlock1
internal val RoadmapFormBinding.arrivalScheduledView: RoadmapTextBlock get() = textBlock2
internal val RoadmapFormBinding.bookingContainer: LinearLayout get() = linearLayout
internal val RoadmapFormBinding.bookingReferenceView: RoadmapTextBlock get() = textBlock3
internal val RoadmapFormBinding.classView: RoadmapTextBlock get() = textBlock4
internal val RoadmapFormBinding.coachView: RoadmapTextBlock get() = textBlock5
internal val RoadmapFormBinding.referenceView: RoadmapTextBlock get() = textBlock6
internal val RoadmapFormBinding.departureCityView: RoadmapTextBlock get() = textBlock7
internal val RoadmapFormBinding.departureExploreButton: RoadmapImageButton get() = roadmapImageButton2
internal val RoadmapFormBinding.departureAddressView: RoadmapTextBlock get() = textBlock8
internal val RoadmapFormBinding.departureScheduledView: RoadmapTextBlock get() = textBlock9
internal val RoadmapFormBinding.departureTaxiButton: RoadmapImageButton get() = roadmapImageButton3
internal val RoadmapFormBinding.departureTransportButton: RoadmapImageButton get() = roadmapImageButton4
internal val RoadmapFormBinding.summaryView: RoadmapTextBlock get() = textBlock10
internal val RoadmapFormBinding.headerImage: ImageView get() = imageView
internal val RoadmapFormBinding.stopsView: RoadmapTextBlock get() = textBlock11
internal val RoadmapFormBinding.carrierView: RoadmapTextBlock get() = textBlock12
internal val RoadmapFormBinding.seatView: RoadmapTextBlock get() = textBlock13
internal val RoadmapFormBinding.labelView: TextView get() = textView
internal val RoadmapFormBinding.trainNumberView: RoadmapTextBlock get() = textBlock14
internal val RoadmapFormBinding.trainTypeView: RoadmapTextBlock get() = textBlock15
internal val RoadmapFormBinding.durationView: RoadmapTextBlock get() = textBlock16

/** Station coordinates of a train item (present for every booked train). */
internal fun CoordinateMapper.mapToPresentation(model: CoordinateApplicationModel?): CoordinatePresentationModel =
    toPresentation(requireNotNull(model) { "train item without a station coordinate" })

/**
 * Takes a non-null address, so unlike the coordinate mapper above it passes the model straight
 * through without a check.
 */
internal fun TripMapper.mapToPresentation(model: AddressApplicationModel): AddressPresentationModel = toPresentation(model)

/** The street line of an address. */
internal val AddressPresentationModel.street: String? get() = addressLine1

/** A travel time such as "2h 35m" ("45m" under an hour). */
internal fun DurationFormatter.format(period: Period): String? {
    // Joda's toStandardMinutes counts weeks, days and hours as fixed lengths and drops leftover
    // seconds, and it throws if the period holds months or years.
    val minutes = period.toStandardMinutes().minutes
    val hours = minutes / 60
    // For 155 minutes, hours is 2 and 155 % 60 is 35, giving "2h 35m"; for 45 minutes, hours is 0,
    // giving "45m"; a zero period gives "0m". The result is never null despite the nullable type.
    return if (hours > 0) "${hours}h ${minutes % 60}m" else "${minutes % 60}m"
}

/** The train screen's events (TimelineEvent has no train family): the app's free-form event. */
internal object TrainAnalyticsEvents {
    /**
     * Every screen event here shares the same first value, so only the element name changes
     * between them.
     */
    object TrainDetail {
        private const val TRAIN = "Train details"
        /**
         * Declared as getters, so each read builds a new event instead of reusing one stored
         * instance.
         */
        val DepartureTransportShown get() = TimelineEvent.AnalyticsEvent(TRAIN, "Departure transport", "Shown")
        val DepartureExploreShown get() = TimelineEvent.AnalyticsEvent(TRAIN, "Departure explore", "Shown")
        val DepartureTaxiShown get() = TimelineEvent.AnalyticsEvent(TRAIN, "Departure taxi", "Shown")
        val ArrivalExploreShown get() = TimelineEvent.AnalyticsEvent(TRAIN, "Arrival explore", "Shown")
    }
}
