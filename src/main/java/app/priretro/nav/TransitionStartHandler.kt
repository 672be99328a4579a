/*
 * When built with animate set to true, it submits the route through the fragment's presenter each
 * time it is invoked. With animate set to false, it ignores the transition.
 */
package app.priretro.nav

import androidx.transition.Transition
import app.priretro.PrireTroPresenter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class TransitionStartHandler(private val fragment: PrireTroFragment, private val animate: Boolean) : Function1<Transition, Unit> {
    override fun invoke(transition: Transition) {
        if (animate) {
            (fragment.transportPresenter as PrireTroPresenter).submitRoute()
        }
    }
}
