/*
 * Shows the detail screen for one car service trip item. onCreate first injects fields through the
 * Hilt activity component and calls the base onCreate. It then either runs the presenter's use
 * case for the item named by the "tripItemId" extra or, when that extra is absent or empty, calls
 * showLoading, which opens a content-missing dialog that finishes the activity. The presenter is
 * cast to CarServicePresenterImpl on several paths, so those paths only work with that
 * implementation. One lazily built DetailTracker is shared by three accessors, and onStop stops
 * the presenter.
 */
package com.ixsatix.travel.mobileui.details.carservice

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

import app.zenlerix.ClickActionListener
import app.ui.base.DetailHost
import app.binding.DetailFormBinding
import app.carservice.presenter.CarServiceDetailObserver
import app.carservice.presenter.CarServicePresenter
import app.carservice.presenter.CarServicePresenterImpl
import app.carservice.presenter.CarServiceView
import app.fragment.injection.ErrorDialogHelper
import com.ixsatix.travel.mobileui.details.DetailTracker
import com.ixsatix.travel.mobileui.details.showContentMissingDialog
import app.icons.IconDrawableFactory
import app.ui.base.SwitchingClickListener
import app.timeline4.TimelineEvent
import app.trips.GetLastKnownTripItemUseCase

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock

import javax.inject.Inject

class CarServiceDetailActivity : DetailHost<DetailFormBinding>(), CarServiceView,
    dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Created on first use and bound to this activity. generatedComponent delegates to it, and
     * onCreate needs it before super.onCreate.
     */
    private val componentManager by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()


    /**
     * Both injected fields are set only when onCreate's inject call runs. Reading them earlier
     * throws UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject lateinit var carServicePresenter: CarServicePresenter
    @Inject lateinit var errorDialog: ErrorDialogHelper

    /**
     * Built on first access from analyticsRepo, which this class does not declare. Later accesses
     * reuse the same instance.
     */
    private val tracker by lazy { DetailTracker(analyticsRepo) }

    /** The screen's analytics. */
    fun screenTracker(): DetailTracker = tracker

    /**
     * Returns the same instance as screenTracker() and analytics(), because all three read the one
     * lazy tracker.
     */
    val eventTracker: DetailTracker get() = tracker

    fun analytics(): DetailTracker = tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection from the activity component (ScreenActivityInjector), before the base
        // class inflates and the presenter is used.
        (generatedComponent() as app.di.ScreenActivityInjector).inject(this)
        super.onCreate(savedInstanceState)

        // A null extra and an empty string are handled alike, and both skip the lookup.
        val tripItemId = intent.getStringExtra("tripItemId")
        // The cast gives access to getLastKnownTripItemUseCase and view. It throws
        // ClassCastException if any other CarServicePresenter is injected.
        val presenter = carServicePresenter as CarServicePresenterImpl
        // On the no-id path, presenter.view must be this activity for the cast to succeed.
        // showLoading then opens the dialog instead of loading anything.
        if (tripItemId == null || tripItemId.isEmpty()) {
            (presenter.view as CarServiceDetailActivity).showLoading()
        } else {
            // The observer wraps the presenter, so the lookup result goes to the presenter rather
            // than straight to this activity.
            presenter.getLastKnownTripItemUseCase.execute(
                // The observer only receives found items (the use case's result type allows null).
                @Suppress("UNCHECKED_CAST")
                (CarServiceDetailObserver(presenter) as io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>),
                GetLastKnownTripItemUseCase.Params(tripItemId)
            )
        }

        // Runs on every onCreate, including the no-id path and each recreation of the activity.
        screenTracker().track(TimelineEvent.BookEvent.Home)

        (binding as DetailFormBinding).iconView.setOnClickListener(SwitchingClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stops the presenter each time the screen leaves the foreground. onStart only calls super, so
     * nothing in this class starts the presenter again.
     */
    override fun onStop() {
        super.onStop()
        (carServicePresenter as CarServicePresenterImpl).stop()
    }

    override fun close() {
        finish()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DetailFormBinding {
        // Inflated without a parent. The root must be a FrameLayout, or the cast in the binding
        // call fails.
        val view = layoutInflater.inflate(R.layout.activity_detail_car_service, null, false)
        // Id of the first required view that is missing from the layout
        val missingId = run {
            val carInformationView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.carInformationView)
                ?: return@run R.id.carInformationView
            val cityView = ViewBindings.findChildViewById<TextView>(view, R.id.cityView)
                ?: return@run R.id.cityView
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
                ?: return@run R.id.closeButton
            val dropOffDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.dropOffDateView)
                ?: return@run R.id.dropOffDateView
            val dropOffLocationView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.dropOffLocationView)
                ?: return@run R.id.dropOffLocationView
            val dropOffTimeView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.dropOffTimeView)
                ?: return@run R.id.dropOffTimeView
            ViewBindings.findChildViewById<TextView>(view, R.id.dropOffTitleView)
                ?: return@run R.id.dropOffTitleView
            ViewBindings.findChildViewById<TextView>(view, R.id.footerView)
                ?: return@run R.id.footerView
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.headerContainer)
                ?: return@run R.id.headerContainer
            val headerImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.headerImageView)
                ?: return@run R.id.headerImageView
            val notesContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.notesContainer)
                ?: return@run R.id.notesContainer
            val notesView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.notesView)
                ?: return@run R.id.notesView
            ViewBindings.findChildViewById<TextView>(view, R.id.pickUpTitleView)
                ?: return@run R.id.pickUpTitleView
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.pickupButtonContainer)
                ?: return@run R.id.pickupButtonContainer
            val pickupCallButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.pickupCallButton)
                ?: return@run R.id.pickupCallButton
            val pickupDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.pickupDateView)
                ?: return@run R.id.pickupDateView
            val pickupLocationView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.pickupLocationView)
                ?: return@run R.id.pickupLocationView
            val pickupReferenceView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.pickupReferenceView)
                ?: return@run R.id.pickupReferenceView
            val pickupTimeView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.pickupTimeView)
                ?: return@run R.id.pickupTimeView
            val pickupTransportButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.pickupTransportButton)
                ?: return@run R.id.pickupTransportButton
            // Looked up under the scrollView id from androidx.transition's R class, not this app's
            // R.
            ViewBindings.findChildViewById<ScrollView>(view, androidx.transition.R.id.scrollView)
                ?: return@run androidx.transition.R.id.scrollView
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                ?: return@run R.id.titleView
            return DetailFormBinding(
                view as FrameLayout,
                carInformationView,
                cityView,
                closeButton,
                dropOffDateView,
                dropOffLocationView,
                dropOffTimeView,
                headerImageView,
                notesContainer,
                notesView,
                pickupCallButton,
                pickupDateView,
                pickupLocationView,
                pickupReferenceView,
                pickupTimeView,
                pickupTransportButton,
                titleView
            )
        }
        // For example, a layout without cityView stops at that lookup, and the exception message
        // carries the full resource name of R.id.cityView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Instead of a progress indicator, this shows the content-missing dialog through errorDialog.
     * The dialog's callback finishes the activity.
     */
    override fun showLoading() {
        errorDialog.showContentMissingDialog(this) {
            finish()
        }
    }

    /**
     * Sets up imageButton as a back control. It gets a small circular chevron tinted from the
     * secondary and primary colors, the Back string as its accessibility label, and a
     * ClickActionListener built from this activity and 3.
     */
    override fun hideLoading() {
        val backIconResId = R.drawable.ic_chevron_left
        val backDrawable = IconDrawableFactory.createCircleIconFromResource(
            ctx = this@CarServiceDetailActivity,
            drawableId = backIconResId,
            defaultTintColor = resources.getColor(R.color.secondary, null),
            tintColorRes = R.color.primary,
            size = IconDrawableFactory.IconSize.SMALL
        )
        (binding as DetailFormBinding).imageButton.setImageDrawable(backDrawable)
        (binding as DetailFormBinding).imageButton.contentDescription = getString(R.string.Back)

        (binding as DetailFormBinding).imageButton.setOnClickListener(ClickActionListener(this, 3))
    }

    override fun screenName(): String = "Car service details"
}
