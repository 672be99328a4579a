/*
 * Function object that closes the risk and safety activity when invoked.
 */
package bravivan.ui

import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class CloseActivityAction(private val activity: RiskAndSafetyActivity) : () -> Unit {

    override fun invoke() {
        activity.close()
    }
}
