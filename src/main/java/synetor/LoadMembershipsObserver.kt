/*
 * Handles the first list load on the membership screen, then starts a sync through the presenter's
 * subscriptions use case whether or not the load succeeded. ReloadMembershipsObserver then goes on
 * to refetch. On failure an alert dialog is shown; on success the list is stored and shown sorted
 * by program name. onRetry is not called here but is handed on to the refresh step.
 */
package synetor

import android.os.Bundle
import app.loyalty.membership.SyneTorDismissLambda
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import io.reactivex.observers.DisposableSingleObserver

class LoadMembershipsObserver(private val presenter: SyneTorPresenter, private val onRetry: () -> Unit) : DisposableSingleObserver<List<LoyaltyProgramMembershipModel>>(){
    override fun onError(e: Throwable) {
        presenter.run {
            (view as SyneTorFragment).run {
                val alert = AlertModel.Standard(
                        R.drawable.emburse_loyalty_programs,
                        resources.getColor(R.color.SyneTorColor, null),
                        getString(R.string.OhNo),
                        getString(R.string.LoadLoyaltyProgramErrorMessage),
                        onDismiss = SyneTorDismissLambda(this))
                // The alert reaches the dialog as a parcelable argument under the key alert, and
                // the dialog is tagged with the fragment's simple class name.
                AlertDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("alert", alert)
                    }
                }.show(requireActivity().supportFragmentManager, SyneTorFragment::class.java.simpleName)
            }
            subscriptions.execute(ReloadMembershipsObserver(presenter, onRetry), null)
        }
    }

    override fun onSuccess(t: List<LoyaltyProgramMembershipModel>) {
        presenter.run {
            (t as List<LoyaltyProgramMembershipModel>).also {
                 // sortedWith returns a new list, so the received list stays unsorted; the stored
                 // and the shown list are the same sorted copy.
                 it.sortedWith(LoyaltyProgramNameComparator()).run {
                     memberships = this
                     (view as SyneTorFragment).showMemberships(this)
                }
            }
            subscriptions.execute(ReloadMembershipsObserver(presenter, onRetry), null)
        }
    }
}
