/*
 * Rebuilds the carbon footprint list when a toggle option is clicked. It maps the clicked position
 * to an emission type and submits the freshly mapped items to the activity's adapter.
 */
package app.carbonfootprint2

import app.carbon.CarbonFootprintPresentationModel
import app.config.AppConfigurationModel
import app.promotion.ui.ToggleListViewHolder
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity

class CarbonFootprintFilterListener(val activity: CarbonFootprintActivity,val presentationModel: CarbonFootprintPresentationModel) : ToggleListViewHolder.SelectionListener {
    override fun onClick(position: Int) {
        activity.run {
            // Positions 0, 1 and 2 pick homes powered, trees planted and plastic bags. Any other
            // position falls back to homes powered, so position 5 gives HomesPowered.
            val toggle= when (position) {
                0 -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.HomesPowered
                1 -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.TreesPlanted
                2 -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.PlasticBags
                else -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.HomesPowered
            }
            // The held presentation model is copied, not changed, so each click starts from the
            // same base. retryCount supplies the selected page, as written by the tab listener.
            adapter.submitList(mapper.buildItems(presentationModel.copy(
                selectedPage = retryCount,
                preferredEmissionType = toggle
            )))
        }
    }
}
