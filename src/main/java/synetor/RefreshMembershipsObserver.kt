/*
 * Applies a refetched membership list and then closes the refresh. Success and failure both invoke
 * onFinished first and then stop both swipe-refresh spinners on the fragment's binding.
 */
package synetor

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import io.reactivex.observers.DisposableSingleObserver

class RefreshMembershipsObserver(private val presenter: SyneTorPresenter, private val onFinished: () -> Unit) : DisposableSingleObserver<List<LoyaltyProgramMembershipModel>>() {
    override fun onError(e: Throwable) {
        onFinished.invoke()
        (presenter.view as SyneTorFragment).run {
            binding.firstRefresh.isRefreshing = false
            binding.secondRefresh.isRefreshing = false
        }
    }

    override fun onSuccess(t: List<LoyaltyProgramMembershipModel>) {
        presenter.run {
            (t as List<LoyaltyProgramMembershipModel>).run {
                // The list is replaced only when the fetch returned something and its sorted form
                // differs from the stored list. For example, an empty result keeps the old list on
                // screen, and an unchanged result avoids a redraw.
                if (isNotEmpty() && (memberships != sortedWith(LoyaltyProgramNameComparatorForCheck())))
                    {
                        sortedWith(LoyaltyProgramNameComparatorForRefresh()).run {
                            memberships = this
                            (view as SyneTorFragment).showMemberships(this)
                        }
                    }
            }
        }
        onFinished.invoke()
        (presenter.view as SyneTorFragment).run {
            binding.firstRefresh.isRefreshing = false
            binding.secondRefresh.isRefreshing = false
        }
    }

}
