/*
 * Drives the membership list screen through a chain of three use cases. selectMembership runs
 * deleteUseCase with LoadMembershipsObserver, which shows the sorted list and then runs
 * subscriptions. Completion or failure of that step runs fetchUseCase with
 * RefreshMembershipsObserver, which may replace the list and finally invokes FindMembershipAction.
 * memberships is the state that each step reads or writes.
 */
package synetor

import app.loyalty.GetLocalMembershipsUseCase
import app.loyalty.GetUnsavedMembershipsUseCase
import app.loyalty.SyncUnsavedMembershipsUseCase
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import javax.inject.Inject

class SyneTorPresenter @Inject constructor(view: SyneTorFragment,
                                                   val fetchUseCase: GetUnsavedMembershipsUseCase,
                                                   val deleteUseCase: GetLocalMembershipsUseCase,
                                                   val subscriptions : SyncUnsavedMembershipsUseCase
) : SyneTorContract {

    val view: SyneTorPresenterProvider = view

    /**
     * Empty until the first load succeeds; FindMembershipAction searches whatever list is held
     * here when it runs.
     */
    var memberships = emptyList<LoyaltyProgramMembershipModel>()
    fun selectMembership(id: String?) {
        deleteUseCase.execute(LoadMembershipsObserver(this, FindMembershipAction(id, this)), null)
    }

    /**
     * Runs after the final refresh and opens the bottom sheet for the membership whose id matches;
     * a null id or no match does nothing.
     */
    class FindMembershipAction(private val id: String?, private val presenter: SyneTorPresenter) : () -> Unit {
        override fun invoke() {
            id?.run {
                presenter.memberships.find { it.id == this }?.let {
                    (presenter.view as SyneTorFragment).showMembershipBottomSheet(it)
                }
            }

        }

    }

    /**
     * Disposes each of the three use cases the load, sync and refresh chain runs on.
     */
    override fun stop() {
        fetchUseCase.dispose()
        deleteUseCase.dispose()
        subscriptions.dispose()
    }

    /** Pull to refresh: reloads the memberships (id null: no sheet is opened afterwards). */
    fun loadSyneTor(id: String?) = selectMembership(id)

    /**
     * Same call as selectMembership, so it also opens the matching sheet when id is not null.
     */
    fun loadPrograms(id: String?) = selectMembership(id)
}
