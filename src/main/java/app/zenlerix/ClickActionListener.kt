/*
 * One click listener serves several screens: the type given to the constructor picks the action,
 * and session must be the object that branch expects, because every branch casts it and a mismatch
 * throws ClassCastException on click. Types 0 to 5 finish, call a lambda, dismiss, refresh or
 * apply filters. Any other value treats session as a RouteDetailsFragment.
 */
package app.zenlerix

import android.view.View
import app.carservice.presenter.CarServicePresenterImpl
import com.ixsatix.travel.detailviews.transport.ZenleRixActivity
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment
import app.fragment.injection.MessageDialogFragment
import app.alvemex.PrireTroFilterPresenterImpl
import app.timeline4.TimelineEvent
import app.transport3.RouteDetailsFragment

class ClickActionListener(private val session: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (session as ZenleRixActivity).finish()
            1 -> (session as () -> Unit).invoke()
            2 -> (session as SuperSummariesCardFragment).dismiss()
            3 -> {
                val carServicePresenter = (session as CarServiceDetailActivity).carServicePresenter as CarServicePresenterImpl
                carServicePresenter.refresh()
            }
            4 -> {
                val presenterImpl = (session as PrireTroFilterFragment).transportPresenter as PrireTroFilterPresenterImpl
                presenterImpl.applyFilters()
            }
            5 -> {
                val dialogFragment = session as MessageDialogFragment
                // The dismiss callback runs before the dialog is dismissed, and only when one is
                // set.
                if (dialogFragment.dismissCallback != null) {
                    dialogFragment.dismissCallback!!.onDismiss()
                }
                dialogFragment.dismiss()
            }
            else -> {
                val routeDetailsFragment = session as RouteDetailsFragment
                // When there are no arguments, or timelineItemId is null or blank, the presenter
                // is cancelled and an "Add to timeline" event is sent. Otherwise the presenter
                // refreshes and a "Replan Transport Option" event is sent. A null presenter skips
                // only the presenter call. The analytics event is still sent.
                val isBlank = routeDetailsFragment.arguments?.getString("timelineItemId").isNullOrBlank()
                if (isBlank) {
                    routeDetailsFragment.presenter?.cancel()
                    routeDetailsFragment.analyticsGateway.onResultReceived(
                            TimelineEvent.AnalyticsEvent("Add to timeline", "Tapped", "Tapped from Transport details"))
                } else {
                    routeDetailsFragment.presenter?.refresh()
                    routeDetailsFragment.analyticsGateway.onResultReceived(
                            TimelineEvent.AnalyticsEvent("Replan Transport Option", "Tapped", "Tapped from Transport details"))
                }
            }
        }
    }
}
