package app.timeline

import io.reactivex.observers.DisposableSingleObserver
import app.feature.showcase.MelroRenDialogFragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class MelroRenObserver(private val owner: TimelinePresenter) : DisposableSingleObserver<List<com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType>>() {

    override fun onError(error: Throwable) {}

    override fun onSuccess(suggestions: List<com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType>) {
        callMelroRenObserverOnSuccess(suggestions as List<*>)
    }

    /**
     * An empty list shows nothing, and timelineView must be a TimelineActivity. When the activity
     * is not resumed, showMelroRen is set instead of showing the dialog.
     */
    private fun callMelroRenObserverOnSuccess(zenroVio: List<*>) {
        if (zenroVio.isNotEmpty()) {
            val activity = owner.timelineView as TimelineActivity
            if (activity.isResumed) {
                MelroRenDialogFragment().show(activity.supportFragmentManager, "MelroRen")
            } else {
                activity.showMelroRen = true
            }
        }
    }
}
