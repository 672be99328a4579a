package app.placemarkers

import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import eventstore.MetricsStore
import synetor.AddEditMembershipPresenter
import app.loyalty4.SearchLoyaltyProgramModel
import com.google.android.gms.maps.GoogleMap as MapController
import transportsync.SyncGuard

// Shared callback; each interface casts [target] to the object it serves.
class CallbackAdapter(val target: Any?) :
    MapController.OnLocationButtonClickListener,
    FragmentResultListener,
    SyncGuard.Section,
    AccessibilityViewCommand {

    /**
     * This clears the metrics store. The target must be a MetricsStore, or the cast throws.
     */
    override fun execute(): Any? = (target as MetricsStore).clear()

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as AddEditLoyaltyProgramMembershipFragment
        // A missing result leaves the form unchanged.
        val result = bundle.getSerializable("LOYALTY_PROGRAM_RESULT_KEY") as SearchLoyaltyProgramModel?
        if (result != null) {
            val presenter = fragment.presenter()
            // Fails fast when the mapper has not been injected.
            fragment.searchLoyaltyProgramModelMapper
            val model = SyneTorModel.LoyaltyProgramModel(result.id, result.name, result.code)
            val addEditPresenter = presenter as AddEditMembershipPresenter
            val name = model.name
            val form = addEditPresenter.form
            // Only the name and id go into the form. The program code is not copied.
            form.name = name
            form.id = model.id
            (addEditPresenter.view as AddEditLoyaltyProgramMembershipFragment).showForm(form)
        }
    }

    /**
     * The target must be the BottomSheetDragHandleView itself, and it is passed to
     * BottomSheetDragHandleView.a along with the view and arguments.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
}
