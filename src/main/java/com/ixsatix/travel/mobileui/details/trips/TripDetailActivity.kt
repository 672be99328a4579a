/*
 * Shows one trip's details. `onCreate` reads a trip ID and an optional scroll anchor from the
 * launching intent. With an ID, it runs the trip use case on the presenter's repository through a
 * `TripDetailSubscriber`. Without one, it shows a content-missing dialog that finishes the screen.
 * `inflateBinding` builds the binding from the layout, checking each required child view and
 * naming the first one absent. The inherited `binding` is cast back to `ActivityDetailTripBinding`
 * wherever views are touched. `EvveNexClickHandler` reads `tripId` and `eventTracker` from this
 * class on each city tap.
 */
package com.ixsatix.travel.mobileui.details.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics3.TripNavigationListener
import app.trips.list.TripDetailActivityBase
import app.trips.list.TripListAdapter
import binding.ActivityDetailTripBinding
import app.fragment.injection.ErrorDialogHelper
import com.ixsatix.travel.mobileui.details.showContentMissingDialog
import app.icons.IconDrawableFactory
import app.tripdetail.TripDetailPresenter
import app.tripdetail.TripDetailSubscriber
import app.tripdetail.TripDetailPresenterFactory
import app.tripdetail.TripFeature
import app.tripdetail.TripDetailContract
import app.trips.GetTripUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import javax.inject.Inject

/**
 * The base is typed with plain ViewBinding, so the concrete screen binding is recovered by casting
 * wherever its views are needed.
 */
class TripDetailActivity : TripDetailActivityBase<ViewBinding>(), TripDetailPresenterFactory {

    @Inject lateinit var errorDialog: ErrorDialogHelper
    @Inject lateinit var navigator: TripListAdapter
    @Inject lateinit var analytics: TripNavigationListener
    /**
     * Declared as the contract type but cast to `TripDetailPresenter` in `onCreate`, `onStop` and
     * `onDestroy`, so the injected object must be that class or those calls throw
     * ClassCastException.
     */
    @Inject lateinit var tripPresenter: TripDetailContract
    @Inject lateinit var evveNexAdapter: EvveNexAdapter

    /**
     * Assigned only in onCreate when the "tripId" extra is non-empty. Reading it otherwise throws
     * UninitializedPropertyAccessException, and EvveNexClickHandler reads it on every tap.
     */
    lateinit var tripId: String

    /** The screen's binding as the trip observers read it. */
    fun binding(): ActivityDetailTripBinding = binding as ActivityDetailTripBinding

    /** The screen's analytics (the injected analytics listener). */
    val eventTracker: com.ixsatix.travel.mobileui.details.DetailTracker get() = com.ixsatix.travel.mobileui.details.DetailTracker(analytics)

    /**
     * Ends the screen with `finish()`, the same way the content-missing dialog's callback does.
     */
    override fun close() {
        finish()
    }

    /**
     * Inflated with a null parent, so the root's XML layout params are not resolved against a
     * container. The root must be a FrameLayout for the cast below.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_detail_trip, null, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.arrivalDateView
        val arrivalDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.arrivalDateView)
        if (arrivalDateView != null) {
            missingId = R.id.evveNexInfoView
            val evveNexInfoView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.evveNexInfoView)
            if (evveNexInfoView != null) {
                missingId = R.id.evveNexLoaderView
                val evveNexLoaderView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.evveNexLoaderView)
                if (evveNexLoaderView != null) {
                    missingId = R.id.evveNexRecyclerView
                    val evveNexRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.evveNexRecyclerView)
                    if (evveNexRecyclerView != null) {
                        missingId = R.id.evveNexView
                        val evveNexView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.evveNexView)
                        if (evveNexView != null) {
                            missingId = R.id.closeButton
                            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
                            if (closeButton != null) {
                                missingId = R.id.departureDateView
                                val departureDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.departureDateView)
                                if (departureDateView != null) {
                                    missingId = R.id.headerContainer
                                    // `headerContainer`, `headerImageView`, `iconView`, `textView`
                                    // and `travelDaysView` are checked for presence only. None of
                                    // them is passed into the binding.
                                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.headerContainer) != null) {
                                        missingId = R.id.headerImageView
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.headerImageView) != null) {
                                            missingId = R.id.iconView
                                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iconView) != null) {
                                                missingId = R.id.moreButton
                                                val moreButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.moreButton)
                                                if (moreButton != null) {
                                                    missingId = R.id.scrollView
                                                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
                                                    if (scrollView != null) {
                                                        missingId = R.id.textView
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) != null) {
                                                            missingId = R.id.titleView
                                                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                                                            if (titleView != null) {
                                                                missingId = R.id.travelDaysRecyclerView
                                                                val travelDaysRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.travelDaysRecyclerView)
                                                                if (travelDaysRecyclerView != null) {
                                                                    missingId = R.id.travelDaysView
                                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.travelDaysView) != null) {
                                                                        return ActivityDetailTripBinding(view as FrameLayout, arrivalDateView,
                                                                                evveNexInfoView, evveNexLoaderView, evveNexRecyclerView,
                                                                                evveNexView, closeButton, departureDateView, moreButton,
                                                                                scrollView, titleView, travelDaysRecyclerView)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if `scrollView` is absent, `missingId` is `R.id.scrollView` and the
        // exception message carries its full resource name. Inflation then stops there.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the intent has no such extra. An empty string is treated the same as a missing
        // one below.
        val tripIdExtra = intent.getStringExtra("tripId")

        // Only the exact value "evveNex" selects EvveNex. An absent extra or any other value
        // falls back to None.
        val scrollState = when (intent.getStringExtra("scrollAnchor")) {
            "evveNex" -> TripFeature.EvveNex
            else -> TripFeature.None
        }

        // With no usable ID the screen shows the content-missing dialog instead of loading, and
        // `tripId` stays unassigned. A later city tap would then throw when it reads `tripId`.
        if (tripIdExtra.isNullOrEmpty()) showLoading()
        else {
            // Assigned before the trip request starts, so the value is in place before any tap
            // handled by `EvveNexClickHandler` reads it.
            tripId = tripIdExtra
            (tripPresenter as TripDetailPresenter)
                .apply { tripRepository.execute(TripDetailSubscriber(this, scrollState), GetTripUseCase.Params(tripIdExtra)) }
        }
    }

    override fun showLoading() {
        // Here the loading hook shows the content-missing dialog rather than a progress indicator.
        // The callback given to the dialog finishes the activity.
        errorDialog.showContentMissingDialog(this) { finish() }
    }

    /**
     * evveNexView is made visible on every call, including when the loader is hidden. Once the
     * loader state is first set, the section stays on screen.
     */
    fun setEvveNexLoaderVisible(visible: Boolean) {
        (binding as ActivityDetailTripBinding).evveNexView.visibility = View.VISIBLE
        (binding as ActivityDetailTripBinding).evveNexLoaderView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rather than hiding an indicator, this sets up the close button. It gets a small circular
     * back icon, with secondary as the default tint and primary as the tint resource. It also gets
     * a "Back" description for screen readers and a click that goes back.
     */
    override fun hideLoading() {
        // A null theme resolves the color resource without applying theme attributes.
        val background = resources.getColor(R.color.secondary, null)

        val icon = IconDrawableFactory.createCircleIconFromResource(
                ctx = this,
                drawableId = R.drawable.ic_back,
                defaultTintColor = background,
                tintColorRes = R.color.primary,
                size = IconDrawableFactory.IconSize.SMALL)
        (binding as ActivityDetailTripBinding).closeButton.setImageDrawable(icon)

        val contentDescription = this.getString(R.string.Back)
        (binding as ActivityDetailTripBinding).closeButton.contentDescription = contentDescription

        (binding as ActivityDetailTripBinding).closeButton.setOnClickListener { onBackPressed() }
    }

    /**
     * The title is fixed English text, not read from string resources, so it is not localized.
     */
    override fun getToolbarTitle() = "Trip details"

    override fun onStart() {
        super.onStart()
        // Only makes sure the presenter has been injected.
        tripPresenter
    }

    /**
     * `stop()` also runs in `onStop`, so a normal teardown calls it twice. The presenter's
     * `stop()` has to tolerate being called repeatedly.
     */
    override fun onDestroy() {
        super.onDestroy()
        (tripPresenter as TripDetailPresenter).stop()
    }

    /**
     * Stopping here means trip loading ends whenever the screen leaves the foreground, not only
     * when it is destroyed.
     */
    override fun onStop() {
        super.onStop()
        (tripPresenter as TripDetailPresenter).stop()
    }

}
