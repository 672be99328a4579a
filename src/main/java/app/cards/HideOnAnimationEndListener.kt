/*
 * Sets the view to INVISIBLE when the animation ends; unlike GONE, the view keeps its layout
 * space.
 */
package app.cards

import android.animation.Animator
import android.view.View
import app.ui.base.BaseAnimatorListener

internal class HideOnAnimationEndListener(private val view: View) : BaseAnimatorListener() {
	override fun onAnimationEnd(animation: Animator) {
		view.visibility = View.INVISIBLE
	}
}
