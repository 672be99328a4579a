/*
 * Animator listener base where every callback is a no-op, so subclasses override only what they
 * need. onAnimationRepeat is final and stays empty.
 */
package app.ui.base

import android.animation.Animator

abstract class BaseAnimatorListener: Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) = Unit
    final override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
