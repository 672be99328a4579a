/*
 * One View.OnClickListener shared by several screens: the integer action picks a branch, and each
 * branch casts target to the class it expects before acting on it. The branches dismiss a card
 * dialog, refresh car rental details, open the carbon footprint or comment screens, log and close
 * the introduction, or open a web page outside the app.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.binding.PagerIndicatorBinding
import app.binding.WebActivityBinding
import app.carrental.details.CarRentalDetailsPresenter
import app.extensions.startActivityNewTask
import app.survey.SurveyQuestionPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.survey.CommentActivity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import com.ixsatix.travel.mobileui.web.WebActivity
import timeline.TimelineSliceCategory

/**
 * Shared click listener; [action] selects what is done with [target].
 */
class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // A target of the wrong type throws ClassCastException when clicked, not when the
            // handler is constructed.
            0 -> (target as CardDialogFragment).dismiss()
            2 -> {
                val activity = target as CarRentalDetailActivity
                (activity.carRentalPresenter as CarRentalDetailsPresenter).refresh()
            }
            3 -> {
                val activity = target as FlightDetailActivity
                val intent = Intent().setClass(activity, CarbonFootprintActivity::class.java)
                activity.startActivityNewTask(intent)
            }
            4 -> {
                val activity = target as IntroductionActivity
                // currentItem is zero-based, so the first page is reported as 1 and the third as
                // 3.
                val page = (activity.getBinding() as PagerIndicatorBinding).viewPager.currentItem + 1
                activity.analyticsRepo.onResultReceived(TimelineEvent.CardEvent.CloseButtonTapped(page))
                activity.finish()
            }
            5 -> {
                val activity = target as SurveyQuestionActivity
                val presenter = activity.surveyPresenter as SurveyQuestionPresenter
                val color: Int? = presenter.surveyData?.tintColor
                val view = presenter.view as SurveyQuestionActivity
                val intent = Intent().setClass(view, CommentActivity::class.java)
                // black when the question has no color
                intent.putExtra("color", color ?: Color.BLACK)
                // The result returns to the survey activity under request code 2.
                view.startActivityForResult(intent, 2)
                activity.eventTracker().track(TimelineEvent.FeedbackEvent.SubmitSurveyTapped(TimelineSliceCategory.Unknown))
            }
            else -> {
                // Every action not matched above, including 1, lands here and expects a
                // WebActivity.
                val activity = target as WebActivity
                val url = (activity.getBinding() as WebActivityBinding).webView.url
                // ACTION_VIEW hands the web view's current URL to whichever app handles it,
                // outside this WebActivity.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            }
        }
    }
}
