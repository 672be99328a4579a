/*
 * Shows the details of one rental-car trip item. onCreate reads a trip item id and an optional day
 * id from the launching intent. It runs the presenter's last-known-trip-item use case and passes
 * the result to a CarRentalDetailsSubscriber built around the presenter. The layout is bound by
 * hand in inflateViewBinding, and that binding is what the later casts to FormScreenBinding rely
 * on. Through CarRentalDetailsView, hideLoading installs the back button and showLoading opens the
 * content-missing dialog. Several members re-expose injected objects, or the activity itself,
 * under other names, and the presenter is stopped in onStop.
 */
package com.ixsatix.travel.mobileui.details.carrental

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.binding.FormScreenBinding
import app.carbon2.CarbonFootprintBinder
import app.bradedor.CarAttributeLabels
import app.carrental.details.CarRentalDetailsContract
import app.carrental.details.CarRentalDetailsPresenter
import app.carrental.details.CarRentalDetailsSubscriber
import app.carrental.details.CarRentalDetailsView
import app.ui.ClickHandler
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle
import config.AppConfigProvider
import app.clicklisteners.CarRentalDetailBaseActivity
import app.clicklisteners.DetailsClickListener
import app.fragment.injection.ErrorDialogHelper
import com.ixsatix.travel.mobileui.details.DetailTracker
import com.ixsatix.travel.mobileui.details.showContentMissingDialog
import app.icons.IconDrawableFactory
import app.timeline4.TimelineEvent
import app.trips.GetLastKnownTripItemUseCase

import javax.inject.Inject

/**
 * The base class is typed with plain ViewBinding, so every use of the concrete FormScreenBinding
 * goes through an unchecked cast in onCreate, hideLoading and binding().
 */
class CarRentalDetailActivity : CarRentalDetailBaseActivity<ViewBinding>(), CarRentalDetailsView {

    /**
     * Draws the carbon footprint; bindCarbonFootprint forwards all its arguments to this object's
     * bind method unchanged.
     */
    @Inject
    lateinit var carRentalRouter: CarbonFootprintBinder

    /**
     * Declared as the contract, but onCreate and onStop cast it to CarRentalDetailsPresenter, so
     * any other injected implementation fails there with a ClassCastException.
     */
    @Inject
    lateinit var carRentalPresenter: CarRentalDetailsContract

    @Inject
    lateinit var carClassificationMapper: CarAttributeLabels

    /**
     * Exposed again, unchanged, through the appConfiguration getter.
     */
    @Inject
    lateinit var analyticsTracker: AppConfigProvider

    /**
     * Used only by showLoading to open the content-missing dialog.
     */
    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    /** The screen's analytics (the app's analytics listener), under the names its pieces use. */
    val tracker: DetailTracker by lazy { DetailTracker(analyticsRepo) }

    /**
     * Returns the same lazily built tracker instance on every call.
     */
    fun analytics(): DetailTracker = tracker

    /** The injected pieces under the names the subscriber and the click listeners use. */
    val appConfiguration: AppConfigProvider get() = analyticsTracker
    /**
     * Built on first read with this activity as its argument, then kept for the activity's
     * lifetime.
     */
    val carSpecificationFormatter by lazy { app.carrental.details.CarSpecificationFormatter(this) }
    /**
     * Resolves to the activity itself, whose bindCarbonFootprint delegates to carRentalRouter.
     */
    val carbonEmissionHelper: CarRentalDetailActivity get() = this

    /**
     * Passes the container, emission type and the three equivalence figures straight to the
     * injected binder; nothing is converted or checked here.
     */
    fun bindCarbonFootprint(
        contentView: ConstraintLayout,
        viewType: app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType,
        homesPowered: Double,
        trees: Double,
        plastic: Double
    ) = carRentalRouter.bind(contentView, viewType, homesPowered, trees, plastic)

    /** Loaded: the back button is set up; failed: the content-missing dialog. */
    fun hideProgress() = hideLoading()
    fun showProgress() = showLoading()

    /** The screen's binding as the listeners read it. */
    @Suppress("UNCHECKED_CAST")
    fun <R : ViewBinding> binding(): R = binding as R


    // Binds every required view; throws naming the first one that is missing.
    override fun inflateViewBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent and not attached, so the returned view is the layout's own top
        // view, which is later cast to FrameLayout.
        val view = inflater.inflate(R.layout.activity_detail_car_rental, null, false)
        // Holds the id being looked up; it is set before each lookup so that, when one returns
        // null and leaves the block, it still names the failing view.
        var missingId = R.id.bookingReferenceView
        // Labeled block: any null lookup jumps to its end with return@lookup, skipping the
        // binding's construction and falling through to the throw below; the lookup order decides
        // which id is reported when several are absent.
        run lookup@{
            val bookingReferenceView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.carbonBigTextView
            // Views whose result is discarded are still required: their absence aborts the binding
            // just like the views that are kept.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.carbonEmissionCard
            val carbonEmissionCard = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.carbonEmissionTitleView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.carbonEmissionToggle
            val carbonEmissionToggle = ViewBindings.findChildViewById<MultiSelectionToggle>(view, missingId) ?: return@lookup
            missingId = R.id.carbonFootprintContainer
            val carbonFootprintContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = R.id.carbonIconImageView
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.carbonOnAverage
            val carbonOnAverage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.carbonOverviewButton
            val carbonOverviewButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, missingId) ?: return@lookup
            missingId = R.id.carbonSmallTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.categoryView
            val categoryView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@lookup
            missingId = R.id.confirmationNumberView
            val confirmationNumberView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.departureTitleView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.descriptionView
            val descriptionView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.footerView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.headerContainer
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@lookup
            missingId = R.id.imageHeaderView
            val imageHeaderView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = R.id.loyaltyProgramMembershipsButtonContainer
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.loyaltyProgramMembershipsContainer
            val loyaltyProgramMembershipsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.syneTorButton
            val syneTorButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, missingId) ?: return@lookup
            missingId = R.id.membershipsText
            val membershipsText = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.pickupButtonContainer
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.pickupDateView
            val pickupDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.pickupLocationView
            val pickupLocationView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.pickupMapButton
            val pickupMapButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, missingId) ?: return@lookup
            missingId = R.id.pickupTimeView
            val pickupTimeView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.pickupTransportButton
            val pickupTransportButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, missingId) ?: return@lookup
            missingId = R.id.returnButtonContainer
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.returnDateView
            val returnDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.returnLocationView
            val returnLocationView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.returnMapButton
            val returnMapButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, missingId) ?: return@lookup
            missingId = R.id.returnTimeView
            val returnTimeView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            missingId = R.id.returnTitleView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.returnTransportButton
            val returnTransportButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, missingId) ?: return@lookup
            // This id comes from the androidx transition library's R class, while the other ids
            // come from the app's R.
            missingId = androidx.transition.R.id.scrollView
            ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@lookup
            missingId = R.id.specificationsContainer
            val specificationsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = R.id.specificationsRecyclerView
            val specificationsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            missingId = R.id.specificationsView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.titleView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = R.id.typeView
            val typeView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, missingId) ?: return@lookup
            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout's top view is not a FrameLayout.
            return FormScreenBinding(
                view as FrameLayout, bookingReferenceView,
                carbonEmissionCard, carbonEmissionToggle, carbonFootprintContainer, carbonOnAverage, carbonOverviewButton,
                categoryView, closeButton, confirmationNumberView, descriptionView, imageHeaderView,
                loyaltyProgramMembershipsContainer, syneTorButton, membershipsText, pickupDateView,
                pickupLocationView, pickupMapButton, pickupTimeView, pickupTransportButton,
                returnDateView, returnLocationView, returnMapButton, returnTimeView,
                returnTransportButton, specificationsContainer, specificationsRecyclerView, typeView
            )
        }
        // Turns the last attempted id into its full resource name, in the form package:id/name,
        // for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreenTitle() = "Car rental details"

    /**
     * Part of the view contract; finishes the activity.
     */
    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shadows the field with the concrete presenter type, which is needed to reach its view
        // and getLastKnownTripItemUseCase.
        val carRentalPresenter = this.carRentalPresenter as CarRentalDetailsPresenter

        // Null when the extra is absent.
        val tripItemId = intent.getStringExtra("tripItemId")
        val intentExtras = intent.extras
        // Checked with containsKey because Bundle.getInt returns 0 for a missing key; null keeps
        // an absent day apart from a day id of 0.
        val tripItemDayId: Int? = if (intentExtras != null && intentExtras.containsKey("tripItemDayId"))
            intentExtras.getInt("tripItemDayId") else null
        // Both a null and an empty id skip the fetch and instead call showLoading on the
        // presenter's view.
        if (tripItemId.isNullOrEmpty()) {
            carRentalPresenter.view.showLoading()
        } else {
            // For example, an id of "abc" becomes Params("abc"), and the subscriber gets the
            // presenter plus the day id, such as 3, or null.
            val params = GetLastKnownTripItemUseCase.Params(tripItemId)
            // The subscriber is cast to a DisposableSingleObserver of nullable TripItem to match
            // execute's parameter; if the subscriber is not that type, the cast fails at run time.
            carRentalPresenter.getLastKnownTripItemUseCase.execute(
                CarRentalDetailsSubscriber(
                    carRentalPresenter,
                    tripItemDayId
                ) as io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>, params
            )
        }

        // Recorded on every onCreate, including recreation after a configuration change, whether
        // or not a trip item id was given.
        tracker.track(TimelineEvent.Details.CarRental)
        (binding as FormScreenBinding).iconView.setOnClickListener(DetailsClickListener(this, 0))
    }

    /**
     * Reading a lateinit field that was never set throws UninitializedPropertyAccessException, so
     * a missing injection surfaces here.
     */
    override fun onStart() {
        super.onStart()
        // fails fast if the presenter was not injected
        carRentalPresenter
    }

    /**
     * The fetch is issued only in onCreate, not in onStart, so a stop followed by a restart does
     * not request the trip item again.
     */
    override fun onStop() {
        super.onStop()
        (carRentalPresenter as CarRentalDetailsPresenter).stop()
    }

    /**
     * The helper receives the activity and a callback that calls finish, so the screen closes
     * through that callback rather than directly here.
     */
    override fun showLoading() {
        errorDialog.showContentMissingDialog(this) {
            this.finish()
        }

    }

    /**
     * Builds a small circular back icon. The secondary colour is resolved to an int with no theme,
     * while R.color.primary is passed as a raw resource id.
     */
    override fun hideLoading() {
        val drawable = IconDrawableFactory.createCircleIconFromResource(
            this,
            R.drawable.ic_back,
            resources.getColor(R.color.secondary, null),
            R.color.primary,
            IconDrawableFactory.IconSize.SMALL
        )
        (binding as FormScreenBinding).imageButton.setImageDrawable(drawable)
        (binding as FormScreenBinding).imageButton.contentDescription = getString(R.string.Back)
        (binding as FormScreenBinding).imageButton.setOnClickListener(ClickHandler(this, 2))
    }
}
