/*
 * Takes one trip item from a single-value Rx source and fills the meeting detail screen with it.
 * The screen is reached by casting the presenter's view to MeetingDetailActivity, and coordinates
 * and addresses are converted through the presenter's meetingModelMapper. A meeting item hides the
 * loading state, then fills texts, buttons and dates; any other item, or an error, calls
 * showLoading.
 */
package ui.meeting

import android.view.View
import ui.meeting.MeetingMapClickListener
import app.icons.DateFormats
import app.isos.ActionClickListener2
import logging.ErrorLogger
import app.meetingdetail.PrireTroClickListener
import app.navigation3.NavigationClickListener
import app.sync.SharedUtils
import app.timeline4.TimelineEvent
import app.trip.items.TripItem
import app.trip.items.TripItemMeetingModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import org.joda.time.Duration
import io.reactivex.observers.DisposableSingleObserver

class MeetingDetailSubscriber(
    val presenter: MeetingDetailPresenterImpl
) : DisposableSingleObserver<TripItem>() {

    /**
     * Logs the failure, then calls showLoading, so no field of the screen is filled.
     */
    override fun onError(error: Throwable) {
        ErrorLogger.log(error)
        (presenter.view as MeetingDetailActivity).showLoading()
    }

    override fun onSuccess(trip: TripItem) {
        if (trip is TripItemMeetingModel) {
            // startCoordinate must be non-null here, since !! throws otherwise; the mapped start
            // point feeds the transport, map and taxi buttons.
            var presentationStartCoordinate = presenter.meetingModelMapper.coordinateMapper.toPresentation(trip.startCoordinate!!)
            trip.endCoordinate?.let { presenter.meetingModelMapper.coordinateMapper.toPresentation(it) }
            val addressPresentationModel = trip.address?.let { presenter.meetingModelMapper.addressMapper.toPresentation(it) }
            var startDateTime = trip.startDateTime
            var endDateTime = trip.endDateTime
            var title = trip.title
            val activity = presenter.view as MeetingDetailActivity
            val binding = activity.binding
            activity.hideLoading()
            binding.footerText.text = title

            // Build the display address, falling back to the plain location
            val location: String? = addressPresentationModel?.let {
                // An address without a first line is dropped as a whole because the let yields
                // null, so the elvis falls back to trip.location. Each part also counts as absent
                // when it holds the literal text "null".
                if (!it.addressLine1.isNullOrEmpty()) {
                    val name_valid = !it.name.isNullOrEmpty() &&
                            (it.name != "null")
                    val line1_valid = !it.addressLine1.isNullOrEmpty() &&
                            (it.addressLine1 != "null")
                    val zipCode_valid = !it.postalCode.isNullOrEmpty() &&
                            (it.postalCode != "null")
                    val city_valid = !it.city.isNullOrEmpty() &&
                            (it.city != "null")
                    val country_valid = !it.country.isNullOrEmpty() &&
                            (it.country != "null")

                    // Parts are joined as name, newline, line one, postal code, city and ",
                    // country". With all parts present this gives "N\nL Z C, K"; without a city it
                    // gives "N\nL Z , K".
                    val b = StringBuilder()
                    if (name_valid) b.append(it.name).append("\n")
                    if (line1_valid)
                        b.append(it.addressLine1)
                            .append(" ")
                    if (zipCode_valid)
                        b.append(it.postalCode).append(" ")
                    if (city_valid)
                        b.append(it.city)
                    if (country_valid)
                        b.append(", ").append(it.country)
                    b.toString()
                } else null
            } ?: trip.location

            // The title changes only when some location text exists; otherwise it keeps its
            // previous text.
            location?.let {
                binding.titleText.text = it
            }

            with(activity) {
                // Each button is made visible and an analytics event is recorded. Its listener
                // then gets the title and start point, plus the start time or location where used.
                binding.transportButton.visibility = View.VISIBLE
                analytics.track(TimelineEvent.HoverEvent.MenuDelete)
                binding.transportButton.setOnClickListener(
                    PrireTroClickListener(
                        this,
                        title,
                        presentationStartCoordinate,
                        startDateTime
                    )
                )

                binding.mapButton.visibility = View.VISIBLE
                analytics.track(TimelineEvent.HoverEvent.MenuSearch)
                binding.mapButton.setOnClickListener(
                    MeetingMapClickListener(
                        2,
                        this,
                        presentationStartCoordinate
                    )
                )


                // The taxi button needs the location text, so it keeps its prior visibility when
                // neither an address nor a location is known.
                location?.let {
                    binding.taxiButton.visibility = View.VISIBLE
                    analytics.track(TimelineEvent.HoverEvent.MenuSort)
                    binding.taxiButton.setOnClickListener(
                        NavigationClickListener(this, title,
                            presentationStartCoordinate,
                            it,
                            1
                        )
                    )
                }
            }

            // The all-day layout is used only when the item is marked all-day and the span counts
            // as one day. Any other span shows both start and end with date and time.
            val days = SharedUtils.toDays(Duration(startDateTime, endDateTime))
            if (trip.isAllDay && days == 1) {
                binding.startDateView.setTitleText(activity.getString(R.string.all_day))
                binding.startDateView.setFirstText(DateFormats.formatDateTime(activity, startDateTime.toLocalDateTime()))
                binding.startDateView.setSecondText("")
                binding.endDateView.visibility = View.GONE
            } else {
                binding.startDateView.setFirstText(DateFormats.formatDateTime(activity, startDateTime.toLocalDateTime()))
                binding.startDateView.setSecondText(DateFormats.formatTime(activity, startDateTime.toLocalDateTime()))
                binding.endDateView.setFirstText(DateFormats.formatDateTime(activity, endDateTime.toLocalDateTime()))
                binding.endDateView.setSecondText(DateFormats.formatTime(activity, endDateTime.toLocalDateTime()))
            }
            trip.organizer?.let {
                binding.thirdBlock.setFirstText(it)
            }

            // A link reveals the notes container and the next button, whose listener receives that
            // link.
            trip.url?.let {
                binding.notesContainer.visibility = View.VISIBLE
                binding.nextButton.visibility = View.VISIBLE
                binding.nextButton.setOnClickListener(ActionClickListener2(3, binding.nextButton, it))
            }

            // The summary is shown only when non-null, so the notes container becomes visible if
            // either a link or a summary exists.
            trip.summary.let {
                it?.let {
                    binding.notesContainer.visibility = View.VISIBLE
                    binding.firstBlock.setFirstText(it)}
            }

        } else {
            // An item that is not a meeting model is printed to standard output, and the screen
            // returns to its loading state.
            System.out.println("meetingModelMapper: type is not a carrental")
            (presenter.view as MeetingDetailActivity).showLoading()
        }
    }

}
