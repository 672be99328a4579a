package app.priretro.nav

import androidx.transition.Transition
import app.binding.MapSheetBinding
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import com.ixsatix.travel.mobileui.prireTro.sheetContent

class BottomSheetCollapseLambda(
    val fragment: PrireTroFragment,
) : (Transition) -> Unit {
    /**
     * Hidden flag is cleared and content made VISIBLE (0) before moving the sheet to
     * STATE_HALF_EXPANDED (6).
     */
    override fun invoke(transition: Transition) {
        fragment.isBottomSheetHidden = false
        (fragment.binding as MapSheetBinding).bottomSheet.binding.sheetContent.setVisibility(0)
        fragment.bottomSheetBehaviour.setState(6)
    }
}
