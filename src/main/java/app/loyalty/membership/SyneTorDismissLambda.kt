/*
 * A no-argument callback that closes the SyneTor fragment directly through its close method.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment

class SyneTorDismissLambda(private val fragment: SyneTorFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.close()
    }
}
