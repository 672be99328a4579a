/*
 * Sizes a spacer row at 10 dp per multiplier step. For example, multiplier 3 gives 30 dp, which
 * goes through DensityUtils.dpToPx and is truncated to whole pixels.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import app.promotion2.SpaceSlice
import app.util2.DensityUtils

class SpacerViewHolder(
		private val context: Context,
		containerView: View
) : ContainerViewHolder(containerView) {

	override fun bind(model: Any) {
		val notNullModel = model as SpaceSlice

		val size = (10 * notNullModel.multiplier).toFloat()

		val px = DensityUtils.dpToPx(context, size).toInt()

		containerView.layoutParams.height = px
	}
}
