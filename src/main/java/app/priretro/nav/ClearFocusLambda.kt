/*
 * Transition callback that takes focus off the fragment's list, refreshes the fragment's
 * accessibility state and then hides the bottom sheet, in that order.
 */
package app.priretro.nav

import androidx.transition.Transition
import app.priretro.nav.PrireTroAccessibility
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class ClearFocusLambda(
    val fragment: PrireTroFragment,
) : (Transition) -> Unit {
    override fun invoke(transition: Transition) {
        fragment.getRecyclerView().clearFocus()
        PrireTroAccessibility.updateAccessibility(fragment)
        fragment.hideBottomSheet()
    }
}
