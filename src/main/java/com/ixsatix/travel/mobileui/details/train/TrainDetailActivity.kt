/*
 * Shows a single train trip item on an Android screen and lets the user leave it for transport
 * options, discovery or a taxi address card around a station. The layout is bound by hand in
 * inflateViewBinding, which fails with the name of the first missing required view. In onCreate
 * the trip item id from the Intent either opens the content-missing dialog or starts the
 * presenter's last-known-trip-item use case with a TrainDetailMapperObserver. The presenter is
 * stopped in onStop. Closing, whether from the header button or the error dialog, ends in
 * finish().
 */
package com.ixsatix.travel.mobileui.details.train

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.traindetail.TrainDetailActivityBase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import app.binding.RoadmapFormBinding
import app.fragment.injection.ErrorDialogHelper
import app.icons.IconDrawableFactory
import javax.inject.Inject
import mobileui.mapper.CoordinateMapper
import app.timeline4.TimelineEvent
import app.traindetail2.TrainDetailMapperObserver
import com.ixsatix.travel.mobileui.details.DetailTracker
import com.ixsatix.travel.mobileui.details.showContentMissingDialog
import address.ui.AddressDialogFragment
import android.content.Intent
import android.os.Parcelable
import app.extensions.startActivityNewTask
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import formatting.AddressFormatter
import org.joda.time.DateTime
import app.traindetail2.TrainDetailPresenter
import app.traindetail2.TrainDetailPresenterImpl
import app.traindetail2.TrainDetailView
import app.trips.GetLastKnownTripItemUseCase

/**
 * The TrainDetailView callbacks invoked by the presenter are implemented here, and the screen's
 * view binding is provided to the base class.
 */
class TrainDetailActivity : TrainDetailActivityBase<RoadmapFormBinding>(), TrainDetailView {

    /**
     * onCreate casts this to TrainDetailPresenterImpl, so any other implementation fails with a
     * ClassCastException.
     */
    @Inject
    lateinit var trainPresenter: TrainDetailPresenter

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    @Inject
    lateinit var tracker: CoordinateMapper

    /** The screen's analytics (the app's analytics listener), under the names its pieces use. */
    val eventTracker: DetailTracker by lazy { DetailTracker(analyticsRepo) }

    /**
     * analytics() and getEventLogger() both return the same lazily built eventTracker, so events
     * logged through either one go to the same place.
     */
    fun analytics(): DetailTracker = eventTracker

    fun getEventLogger(): DetailTracker = eventTracker

    /**
     * The binding is the one the base class keeps, which is the RoadmapFormBinding built by
     * inflateViewBinding.
     */
    fun getViewBinding(): RoadmapFormBinding = binding

    /** Loading ended: the header (close button) is set up once the item is shown. */
    fun hideProgress() = hideLoading()

    /** The item could not be loaded or is not a train: the content-missing dialog closes the screen. */
    fun showError() = showContentMissing()

    override fun showLoading() = showContentMissing()

    override fun hideLoading() = setupHeader()

    /** Ground transport to the station: the transport options screen with the station as destination. */
    fun openTransportOptions(name: String, coordinate: CoordinatePresentationModel, dateTime: DateTime) {
        // Each extra is put under a string key, and the receiving screen reads it by that key.
        val intent = Intent().setClass(this, PrireTroActivity::class.java)
        // A bare null would match several putExtra overloads, so the cast picks the Parcelable one
        // and stores an explicit null origin.
        intent.putExtra("fromLocation", null as Parcelable?)
        intent.putExtra("toLocation", PrireTroLocation(name, CoordinateViewModel(coordinate.latitude, coordinate.longitude)))
        // DateTime is Serializable, so this goes through the Serializable overload of putExtra.
        intent.putExtra("nextTimelineItemStartDateTime", dateTime)
        intent.putExtra("addType", PrireTroAddType.AddNew)
        startActivityNewTask(intent)
    }

    /** Discover around the station. */
    fun openExplore(coordinate: CoordinatePresentationModel) =
        DiscoverActivity.Launcher.start(activity = this, latitude = coordinate.latitude, longitude = coordinate.longitude)

    /** The station's address dialog (map and address to show a taxi driver). */
    fun openTaxi(name: String, coordinate: CoordinatePresentationModel, address: AddressPresentationModel) =
        AddressDialogFragment.AddressDialogLauncher.show(
            this,
            name,
            CoordinateViewModel(coordinate.latitude, coordinate.longitude),
            AddressFormatter.format(address.addressLine1, address.postalCode, address.city, address.country)
        )

    override fun getScreenName() = "Train details"

    /**
     * The layout is inflated without a parent, and each required child is looked up in order.
     * Before every lookup, id is set to the view about to be searched, so the first miss leaves
     * the run block with id still naming that view.
     */
    override fun inflateViewBinding(inflater: LayoutInflater): RoadmapFormBinding {
        val view = inflater.inflate(R.layout.activity_detail_train, null, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.arrivalExploreButton
        // The run block returns the finished binding only when every lookup succeeds. Any null
        // jumps past it to the exception below.
        run {
            val arrivalExploreButton =
                    ViewBindings.findChildViewById<RoadmapImageButton>(view, id) ?: return@run
            id = R.id.arrivalLocation
            val arrivalLocation =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.arrivalScheduledView
            val arrivalScheduledView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.bookingContainer
            val bookingContainer =
                    ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.bookingReferenceView
            val bookingReferenceView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.classView
            val classView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.closeButton
            val closeButton =
                    ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.coachView
            val coachView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.confirmationNumberView
            val confirmationNumberView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.departureCityView
            val departureCityView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.departureExploreButton
            val departureExploreButton =
                    ViewBindings.findChildViewById<RoadmapImageButton>(view, id) ?: return@run
            id = R.id.departureLocation
            val departureLocation =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.departureScheduledView
            val departureScheduledView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.departureTaxiButton
            val departureTaxiButton =
                    ViewBindings.findChildViewById<RoadmapImageButton>(view, id) ?: return@run
            id = R.id.departureTransportButton
            val departureTransportButton =
                    ViewBindings.findChildViewById<RoadmapImageButton>(view, id) ?: return@run
            id = R.id.extraInfoView
            val extraInfoView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.footerView
            // footerView and headerContainer must exist, but they are only checked and are not
            // passed to the binding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.headerContainer
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.headerImageView
            val headerImageView =
                    ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.numberOfStopsView
            val numberOfStopsView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.railCarrierView
            val railCarrierView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = androidx.transition.R.id.scrollView
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = R.id.seatView
            val seatView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.titleView
            val titleView =
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.trainNumberView
            val trainNumberView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.trainTypeView
            val trainTypeView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            id = R.id.travelTimeView
            val travelTimeView =
                    ViewBindings.findChildViewById<RoadmapTextBlock>(view, id) ?: return@run
            // The arguments are positional, so their order must match RoadmapFormBinding's
            // constructor. The root view must be a FrameLayout, or the cast throws.
            return RoadmapFormBinding(view as FrameLayout, arrivalExploreButton,
                    arrivalLocation, arrivalScheduledView, bookingContainer, bookingReferenceView,
                    classView, closeButton, coachView, confirmationNumberView, departureCityView,
                    departureExploreButton, departureLocation, departureScheduledView,
                    departureTaxiButton, departureTransportButton, extraInfoView, headerImageView,
                    numberOfStopsView, railCarrierView, seatView, titleView, trainNumberView,
                    trainTypeView, travelTimeView)
        }
        // For example, if closeButton is absent, id still holds R.id.closeButton, and the message
        // shows its full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null and an empty id are treated the same: no load is started and the content-missing
        // dialog is shown.
        val tripItemId = intent.getStringExtra("tripItemId")
        val presenterImpl = trainPresenter as TrainDetailPresenterImpl
        if (tripItemId.isNullOrEmpty()) {
            (presenterImpl.view as TrainDetailActivity).showContentMissing()
        } else {
            // The observer is built around the presenter, so the loaded trip item flows back
            // through the presenter to this view. The unchecked cast makes it fit the use case's
            // observer type.
            presenterImpl.getLastKnownTripItem.execute(
                    @Suppress("UNCHECKED_CAST")
                    (TrainDetailMapperObserver(presenterImpl) as io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>),
                    GetLastKnownTripItemUseCase.Params(tripItemId)
            )
        }
        // ScreenReset is logged on every creation, including recreation after a configuration
        // change.
        getEventLogger().log(TimelineEvent.ScreenEvent.ScreenReset)
        val binding = getViewBinding() as RoadmapFormBinding
        binding.imageView.setOnClickListener {

        }
    }

    override fun onStart() {
        super.onStart()
        // Fails here when the presenter was not injected
        trainPresenter
    }

    /**
     * Stopping the presenter in onStop pairs with the load started in onCreate.
     */
    override fun onStop() {
        super.onStop()
        trainPresenter.stop()
    }

    /**
     * Both the header button and the error dialog come here, so closing the screen always means
     * finish().
     */
    override fun close() {
        finish()
    }

    /**
     * Once the dialog is dismissed through its callback, the activity finishes, so a missing item
     * never leaves an empty screen.
     */
    fun showContentMissing() {
        errorDialog.showContentMissingDialog(this) { finish() }
    }

    /**
     * The header button gets a small circular train icon drawn in the secondary color on a
     * primary-colored frame. It also gets the "Back" string as its accessibility description and
     * closes the screen when tapped.
     */
    fun setupHeader() {
        // The null theme means the color is resolved without theme attributes.
        val color = resources.getColor(R.color.secondary, null)
        val drawableRes = R.drawable.transport_train_blue
        val iconFrameColorRes = R.color.primary
        val iconSize = IconDrawableFactory.IconSize.SMALL
        val drawable =
                IconDrawableFactory.createCircleIconFromResource(this, drawableRes, color,
                        iconFrameColorRes, iconSize)
        (getViewBinding() as RoadmapFormBinding).imageButton.setImageDrawable(drawable)
        val contentDescription = getString(R.string.Back)
        (getViewBinding() as RoadmapFormBinding).imageButton.contentDescription = contentDescription
        (getViewBinding() as RoadmapFormBinding).imageButton.setOnClickListener {
            close()
        }
    }
}
