package com.ixsatix.travel.mobileui.prireTro

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrollableCircularIconBinding
import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView
import timeline.TransportSuggestionViewModel.PublicTransport.VehicleType

/** The filter screen's names for the views of its binding (layout/fragment_ground_transport_filter.xml). */
internal val ScrollableCircularIconBinding.componentsRecyclerView: RecyclerView
    get() = recyclerView
internal val ScrollableCircularIconBinding.vBackButton: CircularIconView
    get() = circularIconView

/**
 * The suggestion view model's vehicle kinds under the name the filter screen uses
 * (TransportSuggestionViewModel.Vehicle.Kind.X = TransportSuggestionViewModel.PublicTransport.VehicleType.X).
 */
internal object TransportSuggestionVehicleNames {
    object Vehicle {
        object Kind {
            val UNKNOWN = VehicleType.UNKNOWN
            val PLANE = VehicleType.PLANE
            val HELICOPTER = VehicleType.HELICOPTER
            val CAR = VehicleType.CAR
            val BUS = VehicleType.BUS
            val TAXI = VehicleType.TAXI
            val RIDESHARE = VehicleType.RIDESHARE
            val SHUTTLE = VehicleType.SHUTTLE
            val TOWNCAR = VehicleType.TOWNCAR
            val TRAIN = VehicleType.TRAIN
            val TRAM = VehicleType.TRAM
            val CABLECAR = VehicleType.CABLECAR
            val SUBWAY = VehicleType.SUBWAY
            val FERRY = VehicleType.FERRY
            val FOOT = VehicleType.FOOT
            val ANIMAL = VehicleType.ANIMAL
            val BICYCLE = VehicleType.BICYCLE
            val UBER = VehicleType.UBER
        }
    }
}

/*
 * The ground-transport screen's names for the views of its binding (layout/fragment_ground_transport.xml;
 * PrireTroFragment.inflateBinding builds MapSheetBinding in this order).
 */
internal val app.binding.MapSheetBinding.backButton: CircularIconView
    get() = circularIconView
internal val app.binding.MapSheetBinding.bottomSheetContainer: com.ixsatix.travel.mobileui.views.persistentBottomSheet.PersistentBottomSheet
    get() = bottomSheet
internal val app.binding.MapSheetBinding.componentsRecyclerView: RecyclerView
    get() = recyclerView
internal val app.binding.MapSheetBinding.locationSuggestionsRecyclerView: RecyclerView
    get() = secondRecyclerView
internal val app.binding.MapSheetBinding.pillBarGroup: androidx.constraintlayout.widget.Group
    get() = group
internal val app.binding.MapSheetBinding.searchBackground: android.view.View
    get() = dividerView

/** Toolbar set-up of the ground-transport screen (the base fragment's toolbar buttons). */
internal object PrireTroToolbar {
    fun setupBackButton(fragment: app.ui.base.BaseBindingFragment<*>, onBack: () -> Unit) =
        fragment.setupBackButton(onBack)

    fun setupIconButton(fragment: app.ui.base.BaseBindingFragment<*>, iconId: Int, contentDescription: Int, onClick: () -> Unit) =
        fragment.setupIconButton(iconId, contentDescription, onClick)
}

/** The timeline item being replanned, if any (the screen's name for the tripItemId argument). */
internal val app.priretro.nav.PrireTroFragmentArgs.itemId: String?
    get() = tripItemId
