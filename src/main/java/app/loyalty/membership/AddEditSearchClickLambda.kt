/*
 * Opens the loyalty program search screen for the form's current category. It reports a
 * ProgramTapped event and builds a configuration model from strings, colors and the category. It
 * passes that model as a parcelable argument and adds the new search fragment to the activity's
 * container on the back stack.
 */
package app.loyalty.membership

import android.view.View
import android.os.Bundle
import app.loyalty2.LoyaltyProgramForm
import app.loyalty4.SearchLoyaltyProgramFragment
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import com.ixsatix.travel.mobileui.searchLoyaltyProgram.SearchLoyaltyProgramFragmentConfigurationModel

class AddEditSearchClickLambda(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val presentationModel: LoyaltyProgramForm
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigationListener.onResultReceived(
            TimelineEvent.LoyaltyProgramEvent.ProgramTapped(fragment.screenAction)
        )
        // The category is passed twice: once as a display name from getCategoryName and once as
        // the value itself.
        val searchLoyaltyProgramFragmentConfigurationModel =
            SearchLoyaltyProgramFragmentConfigurationModel(
                fragment.getString(R.string.SyneTor),
                fragment.requireContext()
                    .getString(R.string.SearchForALoyaltyProgram),
                fragment.getCategoryName(presentationModel.category),
                null,
                presentationModel.category,
                R.drawable.emburse_loyalty_programs,
                fragment.resources.getColor(R.color.SyneTorColor, null),
                R.color.SyneTorColor
            )
        // This local val shadows the constructor property, which is why the transaction below
        // reaches the add/edit fragment through this.fragment.
        val fragment = SearchLoyaltyProgramFragment().apply {
            arguments = Bundle().apply {
                // Stored as a Parcelable in the fragment's arguments, so the configuration is kept
                // when the fragment is recreated.
                putParcelable(
                    "searchLoyaltyProgramConfigurationModel",
                    searchLoyaltyProgramFragmentConfigurationModel
                )
            }
        }
        this.fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack("AddEditLoyaltyProgramMembershipFragment")
            .add(R.id.syneTorContainer, fragment)
            .commit()
    }
}
