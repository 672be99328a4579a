/*
 * Reacts to a choice in a three-option toggle on the hotel detail screen. The selected view model
 * is matched against the homes, trees and bags options. A match tracks an analytics event carrying
 * the label, then has the activity's carbon emission helper rebind the footprint container with
 * the matching emission type. All three emission values are passed on every bind, so only the type
 * changes between options.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import app.binding.DetailScreenBinding
import hotel.detail.carbonFootprintContainer
import app.multiselect.MultiSelectionToggleViewModel
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType

class CarbonFootprintToggleListener(
  @JvmField val homesOption: MultiSelectionToggleViewModel,
  @JvmField val activity: HotelDetailActivity,
  @JvmField val label: String,
  @JvmField val emissionHomes: Double,
  @JvmField val emissionTrees: Double,
  @JvmField val emissionBags: Double,
  @JvmField val treesOption: MultiSelectionToggleViewModel,
  @JvmField val bagsOption: MultiSelectionToggleViewModel
) : MultiSelectionToggle.ToggleSelectedListener {
  override fun onSelected(v: MultiSelectionToggleViewModel) {
    // The when matches by equality against the three option fields. A view model equal to none of
    // them is ignored, with nothing tracked or bound.
    when (v) {
      homesOption -> {
        activity.tracker.track(HotelAnalyticsEvents.HotelDetail.CarbonHomesSelected(label))
        // The binding cast throws ClassCastException if the activity's binding is not a
        // DetailScreenBinding.
        activity.carbonEmissionHelper.bind(
          (activity.binding as DetailScreenBinding).carbonFootprintContainer,
          CarbonEmissionType.HomesPowered,
          emissionHomes,
          emissionTrees,
          emissionBags
        )
      }
      treesOption -> {
        activity.tracker.track(HotelAnalyticsEvents.HotelDetail.CarbonTreesSelected(label))
        activity.carbonEmissionHelper.bind(
          (activity.binding as DetailScreenBinding).carbonFootprintContainer,
          CarbonEmissionType.TreesPlanted,
          emissionHomes,
          emissionTrees,
          emissionBags
        )
      }
      bagsOption -> {
        activity.tracker.track(HotelAnalyticsEvents.HotelDetail.CarbonBagsSelected(label))
        activity.carbonEmissionHelper.bind(
          (activity.binding as DetailScreenBinding).carbonFootprintContainer,
          CarbonEmissionType.PlasticBags,
          emissionHomes,
          emissionTrees,
          emissionBags
        )
      }
    }
  }
}
