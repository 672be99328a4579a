/*
 * At animation start, makes the view VISIBLE but fully transparent, so an alpha animation can fade
 * it in from 0.
 */
package app.cards

import android.animation.Animator
import android.view.View
import app.ui.base.BaseAnimatorListener

internal class ShowOnAnimationStartListener(private val view: View) : BaseAnimatorListener() {
	override fun onAnimationStart(animation: Animator) {
		view.run {
			alpha = 0f
			visibility = View.VISIBLE
		}
	}
}
