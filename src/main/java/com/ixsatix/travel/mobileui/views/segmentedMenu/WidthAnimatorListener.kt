/*
 * Listener that SegmentedMenu.selectTab attaches to the highlight's slide. At the start it sets
 * the highlight's width to the target button's width; at the end it notifies the menu's
 * onSelectionAnimatorListener.
 */
package com.ixsatix.travel.mobileui.views.segmentedMenu

import android.animation.Animator

class WidthAnimatorListener(
    private val menu: SegmentedMenu,
    private val width: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // Reassigning the params object requests a new layout.
        menu.binding.selectedItemBackground.layoutParams =
            menu.binding.selectedItemBackground.layoutParams.apply {
                this.width = this@WidthAnimatorListener.width
            }
    }

    override fun onAnimationEnd(animation: Animator) {
        menu.onSelectionAnimatorListener?.onAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        // no op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no op
    }
}
