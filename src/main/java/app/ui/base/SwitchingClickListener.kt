/*
 * Click listener whose kind selects a refresh, load, enable or close action on a target held as
 * Any and cast in onClick. Kinds 1, 3 and 4 also send a tracking event.
 */
package app.ui.base

import android.view.View
import app.timeline4.TimelineEvent
import app.feature.showcase.MelroRenDialogFragment
import app.bravivan.EvveNexPresenter
import app.traindetail2.TrainDetailPresenterImpl
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.more.LicenseActivity
import melroren.MelroRenPresenter

class SwitchingClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> {
                val screen = target as CarServiceDetailActivity
                // Kind 1 only calls the event tracker with the Reload event.
                screen.eventTracker.track(TimelineEvent.BookEvent.Reload)
            }
            2 -> {
                val screen = target as TrainDetailActivity
                (screen.trainPresenter as TrainDetailPresenterImpl).refresh()
            }
            3 -> {
                val screen = target as MelroRenDialogFragment
                // Showcases are loaded before the refresh event is tracked.
                val presenter = (screen.melroRenPresenter as MelroRenPresenter)
                presenter.loadShowcases()
                screen.analytics().track(TimelineEvent.ActionableEvent.TimelineRefreshed)
            }
            4 -> {
                val screen = target as RiskAndSafetyActivity
                val presenter = screen.presenter as EvveNexPresenter
                // The flag is set before the input is enabled, so enabling happens only while
                // isInitialised is false. Every click still tracks the tap.
                if (!presenter.isInitialised) {
                    presenter.isInitialised = true
                    (presenter.view as RiskAndSafetyActivity).setDepartureInputEnabled(true)
                }
                screen.tracker.track(TimelineEvent.ActionButton.DepartureButtonTapped)
            }
            else -> {
                val screen = target as LicenseActivity
                screen.finish()
            }
        }
    }
}
