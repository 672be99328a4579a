/*
 * Receives the result of a single membership lookup and copies it into the presenter's shared form
 * before handing that form to the fragment. An empty Optional and a failed lookup both end in the
 * fragment's load-error state, and the form is left unchanged in either case.
 */
package synetor

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import java.util.Optional
import io.reactivex.observers.DisposableSingleObserver

class LoadMembershipObserver(private val presenter: AddEditMembershipPresenter) : DisposableSingleObserver<Optional<LoyaltyProgramMembershipModel>>(){
    override fun onError(e: Throwable) {
        (presenter.view as AddEditLoyaltyProgramMembershipFragment).showLoadError()
    }

    override fun onSuccess(t: Optional<LoyaltyProgramMembershipModel>) {
        (t as Optional<LoyaltyProgramMembershipModel>).run{
            // Name, program code, category and number are overwritten together, so fields from an
            // earlier load never linger once a model arrives.
            if (isPresent){
                presenter.form.run {
                    val model = get()
                    accountName = model.loyaltyProgramName
                    programCode = model.loyaltyProgramId
                    category = model.category
                    membershipNumber = model.membershipNumber
                    (presenter.view as AddEditLoyaltyProgramMembershipFragment).showMembership(this)
                }
            }
            else
                (presenter.view as AddEditLoyaltyProgramMembershipFragment).showLoadError()
        }
    }


}
