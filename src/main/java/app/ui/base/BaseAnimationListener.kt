/*
 * Animation listener base with a no-op start and a final no-op repeat, so subclasses need only
 * implement onAnimationEnd.
 */
package app.ui.base

import android.view.animation.Animation

abstract class BaseAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    final override fun onAnimationRepeat(animation: Animation?) = Unit
}
