/*
 * Switches the car rental screen's carbon footprint panel between three comparisons when the user
 * selects one of three toggles. The listener holds the three toggle models and the three amounts.
 * Each selection logs its own analytics event and rebinds the same container through the
 * activity's carbon emission helper with the matching CarbonEmissionType.
 */
package app.clicklisteners

import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle
import app.binding.FormScreenBinding
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.timeline4.TimelineEvent
import app.multiselect.MultiSelectionToggleViewModel

/**
 * name is sent with each analytics event, and the three amounts are passed unchanged to every
 * rebind.
 */
class CarbonFootprintToggleListener(
        val homesPoweredSelection: MultiSelectionToggleViewModel,
        val activity: CarRentalDetailActivity,
        val name: String,
        val primaryAmount: Double,
        val secondaryAmount: Double,
        val tertiaryAmount: Double,
        val treesPlantedSelection: MultiSelectionToggleViewModel,
        val plasticBagsSelection: MultiSelectionToggleViewModel) : MultiSelectionToggle.ToggleSelectedListener {

    /** The same listener under the names the car rental screen uses (default* = the three toggles and their figures, in order). */
    companion object {
        /**
         * The arguments are passed straight through in the same order, so itemTimelineId becomes
         * name and the three default figures become the primary, secondary and tertiary amounts.
         */
        operator fun invoke(
            defaultAction: MultiSelectionToggleViewModel,
            activity: CarRentalDetailActivity,
            itemTimelineId: String,
            defaultHomesPoweredItem: Double,
            defaultTreesItem: Double,
            defaultPlasticItem: Double,
            defaultTreesAction: MultiSelectionToggleViewModel,
            defaultPlasticAction: MultiSelectionToggleViewModel
        ): CarbonFootprintToggleListener = CarbonFootprintToggleListener(
            defaultAction, activity, itemTimelineId, defaultHomesPoweredItem, defaultTreesItem, defaultPlasticItem,
            defaultTreesAction, defaultPlasticAction
        )
    }

    /**
     * when compares the selected model with equality against the three stored models in order. The
     * first match wins, and a model equal to none of them does nothing.
     */
    override fun onSelected(selectedToggleModel: MultiSelectionToggleViewModel) {
        when (selectedToggleModel) {
            // Homes powered logs the estimate event; all three branches pass the same three
            // amounts and differ only in the emission type and the event.
            homesPoweredSelection -> {
                activity.analytics().logEvent(TimelineEvent.CarRental.CarbonEstimateTapped(name))
                activity.carbonEmissionHelper.bindCarbonFootprint(
                        activity.binding<FormScreenBinding>().carbonFootprintContainer, CarbonEmissionType.HomesPowered, primaryAmount, secondaryAmount, tertiaryAmount
                )
            }
            // Trees planted is logged as the remedy event.
            treesPlantedSelection -> {
                activity.analytics().logEvent(TimelineEvent.CarRental.CarbonRemedyTapped(name))
                activity.carbonEmissionHelper.bindCarbonFootprint(
                        activity.binding<FormScreenBinding>().carbonFootprintContainer, CarbonEmissionType.TreesPlanted, primaryAmount, secondaryAmount, tertiaryAmount
                )
            }
            // Plastic bags is logged as the plastic event.
            plasticBagsSelection -> {
                activity.analytics().logEvent(TimelineEvent.CarRental.CarbonPlasticTapped(name))
                activity.carbonEmissionHelper.bindCarbonFootprint(
                        activity.binding<FormScreenBinding>().carbonFootprintContainer, CarbonEmissionType.PlasticBags, primaryAmount, secondaryAmount, tertiaryAmount
                )
            }
        }
    }
}
