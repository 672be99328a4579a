package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.loyalty4.SearchLoyaltyProgramModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

/**
 * Receives the loyalty programme picked in SearchLoyaltyProgramFragment ("LOYALTY_PROGRAM_RESULT_KEY")
 * and puts it into the membership form: the programme's name and id, then redraws the form.
 */
class LoyaltyProgramResultListener(private val fragment: AddEditLoyaltyProgramMembershipFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val program = result.getSerializable("LOYALTY_PROGRAM_RESULT_KEY") as SearchLoyaltyProgramModel? ?: return
        val presenter = fragment.presenter as AddEditMembershipPresenter
        presenter.form.accountName = program.name
        presenter.form.programCode = program.id
        fragment.showMembership(presenter.form)
    }
}
