/*
 * Binds a transfer point in the ground transport timeline: it shows or hides the connector above
 * and below the dot, picks an open or closed dot drawable, and sets the label text.
 */
package app.ui.itinerary

import android.view.View
import app.binding.TimelineDotBinding
import app.binding2.BaseViewHolder
import com.emburse.allianz.travel.R
import priretro.PrireTroSegmentTransferViewModel
import priretro.PrireTroSegmentTransferViewModel.DotType
import priretro.LineStyle

class TimelineDotViewHolder(
    private val binding: TimelineDotBinding
) : BaseViewHolder<PrireTroSegmentTransferViewModel>(binding) {

    override fun bind(item: PrireTroSegmentTransferViewModel) {
        // Solid and Dotted both only make the group visible; this code applies no style, and only
        // None hides the connector.
        when (item.topLine) {
            LineStyle.None -> binding.topLineGroup.visibility = View.GONE
            LineStyle.Solid,
            LineStyle.Dotted -> binding.topLineGroup.visibility = View.VISIBLE
        }

        when (item.bottomLine) {
            LineStyle.None -> binding.bottomLineGroup.visibility = View.GONE
            LineStyle.Solid,
            LineStyle.Dotted -> binding.bottomLineGroup.visibility = View.VISIBLE
        }

        // Used as an expression, this when must cover every DotType, so a new dot type needs a
        // drawable here.
        val imageId = when (item.dotType) {
            DotType.Open -> R.drawable.component_ground_transport_dot_open
            DotType.Closed -> R.drawable.component_ground_transport_dot_closed
        }
        binding.imageView.setImageResource(imageId)

        binding.textView.text = item.text
    }
}
