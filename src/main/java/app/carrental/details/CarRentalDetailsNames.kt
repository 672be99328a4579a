package app.carrental.details

import androidx.viewbinding.ViewBinding
import app.binding.FormScreenBinding
import app.flight.model.CarbonEmissionPresentationModel
import app.model.CarClassification
import app.timeline4.TimelineEvent
import app.trip.carrental.CarSpecification
import app.extensions.setOnSafeClickListener as setSafeClick
import com.ixsatix.travel.mobileui.details.DetailTracker

/*
 * The car rental screen's binding (FormScreenBinding, built in CarRentalDetailActivity.inflateViewBinding)
 * under the subscriber's names: the constructor order there gives each view's layout id.
 */
private val ViewBinding.form: FormScreenBinding get() = this as FormScreenBinding
internal val ViewBinding.bookingReferenceView get() = form.firstTextBlock
internal val ViewBinding.carbonEmissionCard get() = form.firstContainer
internal val ViewBinding.toggle get() = form.toggle
internal val ViewBinding.carbonFootprintContainer get() = form.contentLayout
internal val ViewBinding.headerLabel get() = form.headerLabel
internal val ViewBinding.firstImageButton get() = form.firstImageButton
/** categoryView: the transmission line. */
internal val ViewBinding.thirdTextBlock get() = form.secondTextBlock
internal val ViewBinding.confirmationNumberView get() = form.thirdTextBlock
/** descriptionView: the rental company. */
internal val ViewBinding.footerLabel get() = form.footerLabel
internal val ViewBinding.loyaltyProgramMembershipsContainer get() = form.secondContainer
internal val ViewBinding.syneTorButton get() = form.secondImageButton
internal val ViewBinding.loyaltyProgramMembershipsView get() = form.fourthTextBlock
internal val ViewBinding.pickupDateView get() = form.fifthTextBlock
internal val ViewBinding.pickupLocationView get() = form.sixthTextBlock
internal val ViewBinding.pickupMapButton get() = form.thirdImageButton
internal val ViewBinding.pickupTimeView get() = form.seventhTextBlock
internal val ViewBinding.pickupTransportButton get() = form.fourthImageButton
internal val ViewBinding.returnDateView get() = form.eighthTextBlock
internal val ViewBinding.returnLocationView get() = form.ninthTextBlock
internal val ViewBinding.returnMapButton get() = form.fifthImageButton
internal val ViewBinding.returnTimeView get() = form.tenthTextBlock
internal val ViewBinding.returnTransportButton get() = form.sixthImageButton
internal val ViewBinding.specificationsContainer get() = form.thirdContainer
internal val ViewBinding.specificationsRecyclerView get() = form.listView
/** typeView: the fuel line. */
internal val ViewBinding.lastTextBlock get() = form.lastTextBlock

/** Seats, mileage and luggage are not in the car type code (see CarSpecification). */
internal val CarClassification.seats: CarSpecification.Seats? get() = null
internal val CarClassification.mileage: CarSpecification.Mileage? get() = null
internal val CarClassification.luggage: CarSpecification.Luggage? get() = null

internal val CarbonEmissionPresentationModel.trees: Double get() = treesPlanted
internal val CarbonEmissionPresentationModel.plastic: Double get() = plasticBags

internal fun DetailTracker.trackAttachment(event: TimelineEvent) = track(event)

/** The carbon overview button (kind 2 of the merged app.isos listener: open the carbon footprint screen). */
internal fun ActivityClickListener(activity: com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity) =
    app.isos.ActivityClickListener(activity, 2)

/** The use case's result type, non-null as in the app's other trip-item observers (with TripItem? kotlinc wrote no onSuccess(Object) bridge). */
internal typealias TripItemModel = app.trip.items.TripItem

/** The membership line formatter (MembershipLabelFormatter is the function itself). */
internal val ((com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel) -> String).formatter
    get() = this

/** The carbon toggle's selection listener (as the hotel screen sets it). */
internal fun com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle.setOnClickListener(
    listener: com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle.ToggleSelectedListener
) {
    onClickListener = listener
}

/** The safe click listener under the subscriber's argument name. */
internal fun android.view.View.setOnSafeClickListener(listener: (android.view.View) -> Unit) = setSafeClick(listener)
