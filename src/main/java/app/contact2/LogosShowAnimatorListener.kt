/*
 * Sets the logos list to VISIBLE when its show animation ends.
 */
package app.contact2

import android.animation.Animator
import android.view.View
import app.ui.base.BaseAnimatorListener
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

class LogosShowAnimatorListener(private val activity: LorvaLorActivity) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.logosRecyclerView.visibility = View.VISIBLE
    }
}
