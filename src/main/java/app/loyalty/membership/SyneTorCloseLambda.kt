package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import synetor.SyneTorPresenter

/**
 * Closes through the presenter's view, which requires a SyneTorPresenter.
 */
class SyneTorCloseLambda(private val fragment: SyneTorFragment) :
    Function0<Unit> {
    override fun invoke() {
        (fragment.presenter as SyneTorPresenter).view.close()
    }
}
