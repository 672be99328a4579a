package app.priretro.nav

import android.view.View
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Listens for any state changes from the bottom sheet and passes handling over to [PrireTroFragment.handleBottomSheetState].
 */
class BottomSheetStateListener(
    val fragment: PrireTroFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide offsets are ignored. Only discrete state changes reach the fragment.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    /**
     * newState is a BottomSheetBehavior state constant, forwarded unchanged.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.handleBottomSheetState(newState)
    }
}
