/*
 * Sends clicks from several unrelated screens through one listener: the constructor fixes a target
 * object and an integer action, and onClick casts target to the screen type that action expects
 * before acting on it. Actions 0 to 4 each map to one screen type, and any other value falls into
 * the survey branch. The action and target type are only checked against each other at click time,
 * so a mismatched pair throws ClassCastException there rather than at construction.
 */
package app.addmanual

import android.content.Intent
import android.view.View
import app.binding.PagerIndicatorBinding
import app.extensions.startActivityNewTask
import app.flight.alternate.AlternateFlightsPresenterImpl
import app.flight.alternate.SameAlternateFlightsObserver
import app.introduction.IntroductionPresenter
import app.introduction.IntroductionSubscriber
import app.timeline4.TimelineEvent
import timeline.TimelineSliceCategory
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

/**
 * Shared click listener; [action] selects which screen [target] is and what the click does there.
 */
class ReviewClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as AddManualDialog).onCloseClick()
            1 -> {
                val activity = target as PelnoLorActivity
                val presenter = activity.presenter as AlternateFlightsPresenterImpl
                // Moves the paging offset forward by 3 before re-running the use case with the
                // same params object, so each click asks for the next window; for example, offset
                // 0 becomes 3, then 6.
                presenter.sameAlternateFlightsParams.offset += 3
                presenter.sameAlternateFlightsUseCase.execute(SameAlternateFlightsObserver(presenter), presenter.sameAlternateFlightsParams)
            }
            2 -> {
                val activity = target as HotelDetailActivity
                activity.startActivityNewTask(Intent().setClass(activity, CarbonFootprintActivity::class.java))
            }
            3 -> (target as PlaceDetailActivity).finish()
            4 -> {
                val activity = target as IntroductionActivity
                // The pager index is zero-based, so adding 1 reports a one-based card number:
                // currentItem 0 is tracked as 1.
                activity.tracker.track(TimelineEvent.CardEvent.CardSwiped((activity.binding as PagerIndicatorBinding).viewPager.currentItem + 1))
                val presenter = activity.presenter as IntroductionPresenter
                presenter.continueUseCase.execute(IntroductionSubscriber(presenter), null)
            }
            else -> {
                val activity = target as SurveyQuestionActivity
                activity.finish()
                activity.tracker.track(TimelineEvent.FeedbackEvent.CloseSurveyTapped(TimelineSliceCategory.Unknown))
            }
        }
    }
}
