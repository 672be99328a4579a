/*
 * Transition callback that brings the fragment's bottom sheet back on screen at half height. It
 * reaches the sheet content through the fragment's binding cast to MapSheetBinding, so a binding
 * of any other type throws ClassCastException.
 */
package app.priretro.nav

import android.view.View
import androidx.transition.Transition
import app.binding.MapSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import com.ixsatix.travel.mobileui.prireTro.sheetContent

class BottomSheetCollapseLambda(
    val fragment: PrireTroFragment,
) : (Transition) -> Unit {
    /**
     * Hidden flag is cleared and content made VISIBLE before moving the sheet to
     * STATE_HALF_EXPANDED.
     */
    override fun invoke(transition: Transition) {
        fragment.isBottomSheetHidden = false
        (fragment.binding as MapSheetBinding).bottomSheet.binding.sheetContent.setVisibility(View.VISIBLE)
        fragment.bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }
}
