/*
 * Zero-argument function that finishes the wrapped SubMenuActivity each time it is invoked.
 */
package app.menu.listeners

import com.ixsatix.travel.mobileui.menu.SubMenuActivity

class FinishActivityAction(private val activity: SubMenuActivity) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
