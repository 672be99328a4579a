/*
 * Builds the add-hotel slices for a timeline item: a button card with the hotel icon, colour and a
 * title formatted with the place name, then a spacing slice. Both slices carry the same uid,
 * computed from the presentation model.
 */
package app.timeline3

import android.content.Context
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemAddHotelPresentationModel
import app.timeline2.TripTimeWindow
import com.emburse.allianz.travel.R
import timeline.TimelineSliceButtonViewModel
import timeline.TimelineSliceButtonViewModel.ButtonAction
import timeline.TimelineSliceSpacingViewModel
import timeline.TimelineSliceViewModel
import javax.inject.Inject

class HotelCardsMapper @Inject constructor(private val context: Context) {
    /**
     * Holds the uid of the most recent buildHotelCards call and is overwritten on each call.
     * Reading it before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var presentationId: String

    fun buildHotelCards(presentationModel: TimelineItemAddHotelPresentationModel, timeFrames: Set<TripTimeWindow>, isUpcoming: Boolean): List<TimelineSliceViewModel> =
            buildList {
                presentationId = TimelineItem.UidHelper.buildUid(presentationModel)

                // ButtonAction() is built with its defaults, so tripItemId is the only
                // item-specific data the button carries besides its texts.
                add(TimelineSliceButtonViewModel(
                        uid = presentationId,
                        analytics = IxreLixModel(TimelineItemType.TimelineItemTypeAddHotel, isUpcoming),
                        tripItemId = presentationModel.tripItemId,
                        iconResource = R.drawable.hotel_yellow_colour,
                        subiconResource = R.drawable.ic_book,
                        backgroundColor = context.resources.getColor(R.color.HotelColor, null),
                        title = context.getString(R.string.EasilyBookAPreferredHotel, presentationModel.placeName),
                        subtitle = context.resources.getString(R.string.EnjoyBetterRatesAndBenefits),
                        action = ButtonAction()))
                add(TimelineSliceSpacingViewModel(presentationId))
            }
}
