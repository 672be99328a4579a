package synetor

import app.loyalty.membership.AddEditDelayedRefreshTask
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import java.util.Timer
import kotlin.concurrent.schedule
import io.reactivex.observers.DisposableCompletableObserver

/**
 * Handles a membership delete result; presenter.view must be the add/edit fragment, or the cast
 * throws.
 */
class DeleteMembershipObserver(private val presenter: AddEditMembershipPresenter) : DisposableCompletableObserver() {
    override fun onComplete() {
        // The refresh task runs one second later on a new Timer's own thread, not the main thread;
        // the Timer is then cancelled so its thread ends.
        val timer = Timer()
        timer.schedule(1000) {
            AddEditDelayedRefreshTask(presenter.view as AddEditLoyaltyProgramMembershipFragment).run()
            timer.cancel()
        }
    }

    override fun onError(e: Throwable) {
        (presenter.view as AddEditLoyaltyProgramMembershipFragment).run {
            showAlert(AlertModel.Standard(
                    R.drawable.emburse_ic_delete,
                    resources.getColor(R.color.SyneTorColor, null),
                    getString(R.string.OhNo),
                    getString(R.string.DeleteYourLoyaltyProgramErrorMessage)))
        }
    }
}
