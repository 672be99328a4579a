/*
 * Reacts to each connectivity value by storing it as the presenter's isInitialLoad flag, showing
 * or hiding the no-internet notifier bar, and setting the refresh layout's top margin to match.
 * Completion and errors are ignored, and a non-Boolean value throws on the cast.
 */
package app.timeline

import android.view.View
import android.view.ViewGroup
import app.binding.NotifierListBinding
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import observers.DisposableObserver

class NoInternetBarSubscriber(val presenter: TimelinePresenter) : DisposableObserver<Any>() {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }
    override fun onNext(connected: Any) {
        presenter.isInitialLoad = connected as Boolean
        // Offline: show the notifier bar and push the refresh layout down by its height
        val showBar = !connected
        val timelineActivity = presenter.timelineView as TimelineActivity
        val binding = timelineActivity.binding as NotifierListBinding
        // For example, offline with a bar height of 48 gives a top margin of 48; online gives 0,
        // so the layout returns to the top.
        val refreshLayoutTopPadding = if (showBar) binding.noInternetNotifierBar.componentHeight else 0

        val noInternetNotifierBar = binding.noInternetNotifierBar
        noInternetNotifierBar.visibility = if (showBar) View.VISIBLE else View.GONE
        val refreshLayoutMargin = binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        refreshLayoutMargin.setMargins(0, refreshLayoutTopPadding, 0, 0)
        binding.refreshLayout.layoutParams = refreshLayoutMargin
    }
}
