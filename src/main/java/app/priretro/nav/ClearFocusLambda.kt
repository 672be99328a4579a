package app.priretro.nav

import androidx.transition.Transition
import app.priretro.nav.PrireTroAccessibility as FragmentAccessibilityHelper
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class ClearFocusLambda(
    val fragment: PrireTroFragment,
) : (Transition) -> Unit {
    /**
     * Order is kept: focus is cleared, then accessibility is refreshed, then the bottom sheet is
     * hidden.
     */
    override fun invoke(transition: Transition) {
        fragment.getRecyclerView().clearFocus()
        FragmentAccessibilityHelper.updateAccessibility(fragment)
        fragment.hideBottomSheet()
    }
}
