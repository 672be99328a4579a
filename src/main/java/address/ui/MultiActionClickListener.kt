/*
 * Runs one of four click actions picked by kind, casting target to the type that action needs.
 * Kind 0 dismisses an AddressDialogFragment, and kind 1 hides an AddManualDialog sheet. Kind 2
 * finishes a PelnoLorActivity reached through its presenter's view, and every other kind returns a
 * comment from a CommentActivity.
 */
package address.ui

import app.timeline4.TimelineEvent
import timeline.TimelineSliceCategory
import android.app.Activity
import android.content.Intent
import android.view.View
import app.addmanual.AddManualDialog
import app.binding.ActivityCommentBinding
import app.flight.alternate.AlternateFlightsPresenterImpl
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import com.ixsatix.travel.mobileui.survey.CommentActivity

internal class MultiActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as AddressDialogFragment).dismissAllowingStateLoss()
            1 -> (target as AddManualDialog).hideSheet()
            2 -> {
                val activity = target as PelnoLorActivity
                ((activity.pelnoLorPresenter as AlternateFlightsPresenterImpl).view as PelnoLorActivity).finish()
            }
            else -> {
                // The comment text goes back under the Comment extra with RESULT_OK, the activity
                // finishes, and the submit tap is tracked afterwards.
                val activity = target as CommentActivity
                val comment = (activity.binding as ActivityCommentBinding).commentEditText.text.toString()
                val intent = Intent().putExtra("Comment", comment)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                activity.eventTracker.onResultReceived(TimelineEvent.FeedbackEvent.SubmitSurveyTapped(TimelineSliceCategory.Unknown))
            }
        }
    }
}
