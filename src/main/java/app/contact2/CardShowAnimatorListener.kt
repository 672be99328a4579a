/*
 * Sets the contact card to VISIBLE when its show animation ends, the only animator callback this
 * listener overrides.
 */
package app.contact2

import android.animation.Animator
import android.view.View
import app.ui.base.BaseAnimatorListener
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

class CardShowAnimatorListener(private val activity: LorvaLorActivity) : BaseAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.contactCardView.visibility = View.VISIBLE
    }
}
