/*
 * Reacts to a choice in the carbon footprint toggle. It logs an event for the trip item, then
 * rebinds the footprint container with the emission type that matches the chosen option. All three
 * impact values are passed on every selection, so only the type changes what the helper shows.
 * Options are matched against the three view models given at construction.
 */
package app.flightdetail

import app.binding.HomeScreenBinding
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.multiselect.MultiSelectionToggleViewModel
import app.timeline4.TimelineEvent

class CarbonFootprintSelectionListener(
    val homesPoweredOption: MultiSelectionToggleViewModel,
    val activity: FlightDetailActivity,
    val tripItemId: String,
    val impactHomesPowered: Double,
    val impactTreesPlanted: Double,
    val impactPlasticBags: Double,
    val treesPlantedOption: MultiSelectionToggleViewModel,
    val plasticBagsOption: MultiSelectionToggleViewModel
) : MultiSelectionToggle.ToggleSelectedListener {
  override fun onSelected(option: MultiSelectionToggleViewModel) {
    // Matching uses equality, so an option equal to none of the three does nothing. If two of the
    // constructor options are equal, the first matching branch wins.
    when (option) {
      homesPoweredOption -> {
        // The event is tracked before the rebind, and it carries only the trip item id.
        activity.tracker.track(TimelineEvent.CollapseEvent.ItemSelected(tripItemId))
        val helper = activity.carbonEmissionHelper
        val layout = activity.binding.carbonFootprintContainer
        // The helper gets the container layout and HomesPowered, together with all three impact
        // figures.
        helper.bind(
            layout,
            CarbonEmissionType.HomesPowered,
            impactHomesPowered,
            impactTreesPlanted,
            impactPlasticBags
        )
      }
      treesPlantedOption -> {
        // The TreesPlanted branch logs TagRemoved for this trip item, then rebinds with the same
        // three figures.
        activity.tracker.track(TimelineEvent.CollapseEvent.TagRemoved(tripItemId))
        val helper = activity.carbonEmissionHelper
        val layout = activity.binding.carbonFootprintContainer
        helper.bind(
            layout,
            CarbonEmissionType.TreesPlanted,
            impactHomesPowered,
            impactTreesPlanted,
            impactPlasticBags
        )
      }
      plasticBagsOption -> {
        // The PlasticBags branch logs CommentDeleted for this trip item, then rebinds with the
        // same three figures.
        activity.tracker.track(TimelineEvent.CollapseEvent.CommentDeleted(tripItemId))
        val helper = activity.carbonEmissionHelper
        val layout = activity.binding.carbonFootprintContainer
        helper.bind(
            layout,
            CarbonEmissionType.PlasticBags,
            impactHomesPowered,
            impactTreesPlanted,
            impactPlasticBags
        )
      }
    }
  }
}
