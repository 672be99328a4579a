/*
 * Removes a leg fragment through its activity's fragment manager. The fragment removed is the
 * presenter's addFlightLegView cast back to AddFlightLegFragment, which need not be the fragment
 * passed in.
 */
package app.ui.addflight

import app.addflight.AddFlightLegPresenterImpl
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment

internal class RemoveFlightLegFragmentAction(private val fragment: AddFlightLegFragment): () -> Unit {
    override fun invoke() {
        val legFragment = (fragment.addFlightLegPresenter as AddFlightLegPresenterImpl).addFlightLegView as AddFlightLegFragment
        legFragment.requireActivity().supportFragmentManager.beginTransaction().remove(legFragment).commit()
    }
}
