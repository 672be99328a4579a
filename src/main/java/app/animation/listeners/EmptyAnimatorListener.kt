package app.animation.listeners

import android.animation.Animator

/**
 * Listener that doesn't perform specific action when a state changes
 */
class EmptyAnimatorListener : Animator.AnimatorListener {

    /**
     * Every override is empty, so the end and the cancel of an animation are handled alike.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
