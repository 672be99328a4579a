/*
 * Shared click listener that picks its behaviour by id and casts target to the screen that id
 * expects; a mismatched pair throws ClassCastException. Id 0 opens the assistance center list and
 * 2 launches the carbon footprint screen. Id 3 runs a message's secondary action, 4 logs a rating
 * tap and 5 moves a web view forward. Any other id cancels the YubiKey prompt.
 */
package app.isos

import android.app.Activity
import android.content.Intent
import android.view.View
import app.binding.WebActivityBinding
import app.extensions.startActivityNewTask
import app.messages4.MessageDetailPresenter
import app.timeline4.TimelineEvent
import app.usecase.base.ErrorLoggingCompletableObserver
import analytics.model.MessageApplicationModel
import timeline.TimelineSliceCategory
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import com.ixsatix.travel.mobileui.web.WebActivity
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity

class ActivityClickListener(private val target: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val activity = target as ContactIsosAssistanceActivity
                activity.openAssistanceCenterList(false)
            }
            2 -> {
                val activity = target as CarRentalDetailActivity
                // Builds an explicit intent by class and starts it through the
                // startActivityNewTask extension, with the car rental screen as context.
                activity.startActivityNewTask(Intent().setClass(activity, CarbonFootprintActivity::class.java))
            }
            3 -> {
                val activity = target as MessageDetailActivity
                val presenter = activity.messageDetailPresenter as MessageDetailPresenter
                val messageModel = presenter.messageModel
                val messageView = presenter.view as MessageDetailActivity
                // The presenter's current message model is mapped again to a view model, only to
                // read its secondary action, supplier and id.
                val messageViewModel = messageView.messageMapper.map(messageModel)
                val secondaryAction = messageViewModel.secondaryAction
                // With no secondary action nothing is handled, yet the click event below is still
                // reported.
                if (secondaryAction != null) {
                    messageView.handleAction(secondaryAction, messageViewModel.supplier, messageViewModel.id)
                }
                // Reports SECONDARY_ACTION_CLICKED with the message's campaign and template ids
                // through the presenter's event use case, whatever the branch above did.
                presenter.eventUseCase.execute(ErrorLoggingCompletableObserver(),
                        listOf(MessageApplicationModel(MessageApplicationModel.MessageEventType.SECONDARY_ACTION_CLICKED,
                                presenter.messageModel.campaignId, presenter.messageModel.messageTemplateId)))
            }
            4 -> {
                val activity = target as SurveyQuestionActivity
                // Logs a RatingBarTapped feedback event tagged with TimelineSliceCategory.Unknown.
                activity.analyticsRepo
                        .onResultReceived(TimelineEvent.FeedbackEvent.RatingBarTapped(TimelineSliceCategory.Unknown))
            }
            5 -> {
                val activity = target as WebActivity
                // Moves forward only when the web view has forward history; the nav buttons are
                // refreshed in either case, so their state matches the page.
                if ((activity.binding as WebActivityBinding).webView.canGoForward())
                    (activity.binding as WebActivityBinding).webView.goForward()
                activity.updateNavButtons()
            }
            else -> {
                val activity = target as YubiKeyPromptActivity
                // The library's cancel lambda cancels its private command state here (R8 left an
                // empty lock on it); that state is not reachable from outside the library.
                synchronized(activity) {
                }
                // RESULT_CANCELED is set before finish, so the launching screen sees the prompt as
                // cancelled.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
