/*
 * Timer task that, when run, opens TimelineActivity from the fragment's context with
 * FLAG_ACTIVITY_CLEAR_TOP, and does nothing if the fragment has no context.
 */
package addtrain.hilt

import android.content.Intent
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import java.util.TimerTask

class ReturnToTimelineTask(
    private val fragment: AddTrainFragment
) : TimerTask() {
    override fun run() {
        fragment.context
            ?.apply {
                Intent(this, TimelineActivity::class.java)
                    .apply {
                        // With this flag, an existing TimelineActivity in the task is brought
                        // forward and the activities above it are closed.
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(this)
                    }
            }
    }
}
