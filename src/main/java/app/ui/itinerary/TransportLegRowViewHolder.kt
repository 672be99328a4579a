/*
 * Binds one leg of a ground transport route. It shows connector groups above and below, a white
 * icon in a coloured circle, a "vehicle • destination" title, and a subtitle joining duration,
 * price or distance, and optional frequency with bullet separators. The click area is shown only
 * when the model has an action, and its handler runs that action.
 */
package app.ui.itinerary

import android.content.Context
import android.view.View
import app.binding.ComponentGroundTransportSegmentBinding
import app.binding2.BaseViewHolder
import app.extensions.setOnSafeClickListener
import app.formatting.formatPrice
import app.icons.DateFormats
import app.icons.DistanceFormatter
import app.di.DimenUtils
import com.emburse.allianz.travel.R
import priretro.PrireTroSegmentViewModel
import priretro.LineStyle

class TransportLegRowViewHolder(
    private val binding: ComponentGroundTransportSegmentBinding,
    private val context: Context
) : BaseViewHolder<PrireTroSegmentViewModel>(binding) {

    override fun bind(item: PrireTroSegmentViewModel) {
        val model = item

        // Only None hides a connector; Solid and Dotted are treated alike here.
        when (model.topLine) {
            LineStyle.None -> binding.topLineGroup.visibility = View.GONE
            LineStyle.Solid,
            LineStyle.Dotted -> binding.topLineGroup.visibility = View.VISIBLE
        }

        when (model.bottomLine) {
            LineStyle.None -> binding.bottomLineGroup.visibility = View.GONE
            LineStyle.Solid,
            LineStyle.Dotted -> binding.bottomLineGroup.visibility = View.VISIBLE
        }

        val iconAndColor = model.iconAndColor

        binding.iconView.apply {
            setCircleColor(iconAndColor.color)
            // The glyph is 7dp converted to pixels and tinted white on the model's circle colour.
            addIcon(
                iconAndColor.icon,
                DimenUtils.dpToPx(context, 7f).toInt(),
                R.color.white
            )
        }

        binding.titleText.text =
            model.vehicleName + " " + "\u2022" + " " + model.destination

        val durationNotation =
            DateFormats.durationNotation(context, model.duration, false, ABBR_MINUTES = R.string.MinuteShort)

        // Price wins over distance; the distance fallback reads model.distance directly and
        // truncates meters to a whole number, using imperial units when the model is not metric.
        val distanceText = model.priceRange?.let {
            " \u2022 ${it.formatPrice()}"
        } ?: run {
            " \u2022 ${
                DistanceFormatter.formatDistance(
                    model.distance.meters.toInt(),
                    !model.isDistanceUnitMetric
                )
            }"
        }

        // With no frequency, nothing is appended, so the subtitle ends after the price or distance
        // part.
        val text = model.frequency?.let {
            " \u2022 $it"
        } ?: run { "" }

        // Pieces already carry their leading " • ", giving for example duration, then " • " plus
        // distance, then " • " plus frequency.
        val detailText = "${durationNotation.regularNotation}$distanceText$text"
        binding.subtitleText.text = detailText

        // The listener is still attached when the view is GONE, but a GONE view receives no taps.
        binding.clickView.visibility =
            if (model.action != null) View.VISIBLE else View.GONE

        binding.clickView.setOnSafeClickListener(
            LegRowClickHandler(model)
        )
    }
}
