/*
 * Transition callback that asks the fragment to toggle its bottom sheet container with true,
 * passing a TransitionStartHandler that carries this lambda's animated flag.
 */
package app.priretro.nav

import androidx.transition.Transition
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class TransitionOpenLambda(
    val fragment: PrireTroFragment,
    val animated: Boolean,
) : (Transition) -> Unit {
    override fun invoke(transition: Transition) {
        fragment.toggleBottomSheetContainer(
            TransitionStartHandler(fragment, animated),
            true,
        )
    }
}
