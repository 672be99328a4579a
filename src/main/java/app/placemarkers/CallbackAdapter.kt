package app.placemarkers

import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import synetor.AddEditMembershipPresenter
import app.loyalty4.SearchLoyaltyProgramModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

// Shared callback; each interface casts [target] to the object it serves.
class CallbackAdapter(val target: Any?) :
    GoogleMap.OnMyLocationButtonClickListener,
    FragmentResultListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand {

    /**
     * This clears the metrics store. The target must be a ClientHealthMetricsStore, or the cast throws.
     */
    override fun execute(): Any? = (target as ClientHealthMetricsStore).resetClientMetrics()

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as AddEditLoyaltyProgramMembershipFragment
        // A missing result leaves the form unchanged.
        val result = bundle.getSerializable("LOYALTY_PROGRAM_RESULT_KEY") as SearchLoyaltyProgramModel?
        if (result != null) {
            val presenter = fragment.presenter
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
        (target as BottomSheetDragHandleView).performClick()

    /**
     * The discover map's location button (target = the activity): recentres the map on the current
     * location through MapCenterObserver instead of the map's own handling.
     */
    override fun onMyLocationButtonClick(): Boolean {
        val activity = target as com.ixsatix.travel.mobileui.discover.DiscoverActivity
        val presenter = activity.presenter()
        presenter.locationProvider.execute(discover2.MapCenterObserver(presenter), null)
        return true
    }
}
