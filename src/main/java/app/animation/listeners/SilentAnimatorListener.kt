/*
 * Implements every Animator.AnimatorListener callback with an empty body, so attaching it leaves
 * all animation state changes unhandled.
 */
package app.animation.listeners

import android.animation.Animator

class SilentAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
