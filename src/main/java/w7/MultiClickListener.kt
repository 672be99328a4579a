/*
 * One click listener serving four cases chosen by kind. Kind 0 launches the survey for a trip item
 * from the hotel detail screen. Kind 1 opens the map screen at a coordinate from the place detail
 * screen. Kind 2 reports an untappable timeline image tap. Any other value handles a suggestion
 * card's secondary action. owner and extra are cast to the types each kind expects, so a
 * mismatched pair throws ClassCastException on click.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import analytics.model.PriteTroApplicationModel
import android.content.Intent
import android.view.View
import app.cards.ImageOnlyHolder
import app.cards.SuggestionCardHolder
import app.extensions.launchActivity
import app.flight.model.CoordinatePresentationModel
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import timeline.TimelineSliceImageViewModel
import timeline.PriteTroCardViewModel

class MultiClickListener(
  @JvmField val kind: Int,
  @JvmField val owner: Any,
  @JvmField val extra: Any
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val activity = owner as HotelDetailActivity
        val tripItemId = extra as String
        val intent = Intent().setClass(activity, SurveyQuestionActivity::class.java)
        intent.putExtra("tripItemId", tripItemId)
        launchActivity(activity, intent)
        activity.tracker.track(HotelAnalyticsEvents.HotelDetail.SurveyClicked)
      }

      1 -> {
        val activity = owner as PlaceDetailActivity
        val coordinate = extra as CoordinatePresentationModel
        activity.tracker.track(HotelAnalyticsEvents.PlaceDetail.OpenMapClicked)
        val intent = Intent().setClass(activity, SolmeMexActivity::class.java)
        intent.putExtra("latitude", coordinate.latitude)
        intent.putExtra("longitude", coordinate.longitude)
        // Unlike kind 0, this starts the activity directly rather than through launchActivity.
        activity.startActivity(intent)
      }

      2 -> {
        val holder = owner as ImageOnlyHolder
        val slice = extra as TimelineSliceImageViewModel
        val data = slice.analyticsModel
        // If the shared holder has no instance, the event is dropped without error.
        app.shared.SharedHolder.instance?.onResultReceived(app.timeline4.TimelineEvent.ActionableEvent.TimelineUntappableTapped(data.timelineItemType, data.isUpcoming))
      }

      else -> {
        val holder = owner as SuggestionCardHolder
        val card = extra as PriteTroCardViewModel
        val observer = ErrorLoggingCompletableObserver()
        val data = card.analyticsModel
        // Missing analytics data leaves every field of the event null rather than skipping the
        // event.
        val event = PriteTroApplicationModel(
          PriteTroApplicationModel.PriteTroEventType.SECONDARY_ACTION_CLICKED,
          data?.campaignId,
          data?.templateId,
          data?.tripId,
          data?.timelineItemTypeName,
          data?.relativePosition
        )
        // The event is sent before the listener is told; the secondary link passed on may be null,
        // and nothing is called when the holder has no listener.
        holder.tracker.execute(observer, listOf(event))
        holder.listener?.onSecondaryActionClicked(card.secondaryAction?.link)
      }
    }
  }

}
