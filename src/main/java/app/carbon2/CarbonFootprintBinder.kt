/*
 * Shows one carbon-emission comparison inside an existing layout. The emission type picks the
 * background colour, the icon, the caption and the text colours. It also picks which of the three
 * numbers is rounded up and shown, and the other two are ignored. The companion function does all
 * the work, and the instance method only passes its arguments on to it. The layout must contain
 * the icon view and the two text views that are looked up by id.
 */
package app.carbon2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import com.emburse.allianz.travel.R
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.ceil

class CarbonFootprintBinder @Inject constructor(context: Context) {
    companion object {
        /**
         * Every branch sets all six properties: the background, the icon, both texts and both text
         * colours. Binding the same layout again with a different type therefore leaves nothing
         * behind from the earlier one.
         */
        @JvmStatic
        fun bindCarbonFootprint(
            carbonFootprintLayout: ConstraintLayout,
            emissionType: CarbonEmissionType,
            homesPowered: Double,
            treesPlanted: Double,
            plasticBagsRecycled: Double
        ) {
            // An integer formatter for the default locale adds grouping separators, so 1234.0
            // shows as "1,234" in an English locale.
            val numberFormat = NumberFormat.getIntegerInstance()
            // These views are assigned to non-null types, so the layout has to include all three
            // ids.
            val iconImageView: ImageView = carbonFootprintLayout.findViewById(R.id.carbonIconImageView)
            val bigTextView: TextView = carbonFootprintLayout.findViewById(R.id.carbonBigTextView)
            val smallTextView: TextView = carbonFootprintLayout.findViewById(R.id.carbonSmallTextView)

            when (emissionType) {
                CarbonEmissionType.HomesPowered -> {
                    carbonFootprintLayout.setBackgroundColor(carbonFootprintLayout.context.getColor(R.color.CarbonFootprintHomesPoweredColor))
                    iconImageView.setImageResource(R.drawable.ic_carbon_homes)
                    // The value is rounded up with ceil before it is formatted, so 2.1 homes shows
                    // as "3" and an exact 4.0 stays "4".
                    bigTextView.text = numberFormat.format(ceil(homesPowered))
                    bigTextView.setTextColor(carbonFootprintLayout.context.getColor(R.color.black))
                    smallTextView.text = carbonFootprintLayout.context.getString(R.string.HomesCouldBePoweredForADay)
                    smallTextView.setTextColor(carbonFootprintLayout.context.getColor(R.color.black))
                }
                CarbonEmissionType.TreesPlanted -> {
                    carbonFootprintLayout.setBackgroundColor(carbonFootprintLayout.context.getColor(R.color.CarbonFootprintTreesPlantedColor))
                    iconImageView.setImageResource(R.drawable.ic_carbon_trees)
                    bigTextView.text = numberFormat.format(ceil(treesPlanted))
                    // Unlike the other two branches, trees uses its own text colour for both lines
                    // instead of black.
                    bigTextView.setTextColor(carbonFootprintLayout.context.getColor(R.color.CarbonFootprintTreesPlantedTextColor))
                    smallTextView.text = carbonFootprintLayout.context.getString(R.string.TreesPlanted)
                    smallTextView.setTextColor(carbonFootprintLayout.context.getColor(R.color.CarbonFootprintTreesPlantedTextColor))
                }
                CarbonEmissionType.PlasticBags -> {
                    carbonFootprintLayout.setBackgroundColor(carbonFootprintLayout.context.getColor(R.color.CarbonFootprintBagsRecycledColor))
                    iconImageView.setImageResource(R.drawable.ic_carbon_bags)
                    bigTextView.text = numberFormat.format(ceil(plasticBagsRecycled))
                    bigTextView.setTextColor(carbonFootprintLayout.context.getColor(R.color.black))
                    smallTextView.text = carbonFootprintLayout.context.getString(R.string.PlasticBags)
                    smallTextView.setTextColor(carbonFootprintLayout.context.getColor(R.color.black))
                }
            }
        }
    }

    /** The injected helper's form of [bindCarbonFootprint], as the hotel screen's toggle listener calls it. */
    fun bind(
        carbonFootprintLayout: ConstraintLayout,
        emissionType: CarbonEmissionType,
        homesPowered: Double,
        treesPlanted: Double,
        plasticBagsRecycled: Double
    ) = bindCarbonFootprint(carbonFootprintLayout, emissionType, homesPowered, treesPlanted, plasticBagsRecycled)
}
