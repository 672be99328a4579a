/*
 * Binds a loading placeholder row by starting a pulsating animation on its root layout; the
 * model's contents are not read.
 */
package app.ui.itinerary

import android.content.Context
import android.view.animation.AnimationUtils
import app.binding.ContainerBinding
import app.binding2.BaseViewHolder
import com.emburse.allianz.travel.R
import priretro.PrireTroLoadingViewModel

class PulsatingViewHolder(
    private val binding: ContainerBinding,
    private val context: Context
) : BaseViewHolder<PrireTroLoadingViewModel>(binding) {
    override fun bind(item: PrireTroLoadingViewModel) {
        // Loaded again on every bind and started on the root, replacing whatever animation that
        // view was running.
        val pulsatingAnimation =
            AnimationUtils.loadAnimation(context, R.anim.pulsating_infinite)
        binding.rootLayout.startAnimation(pulsatingAnimation)
    }
}
