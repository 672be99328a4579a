/*
 * Shows one meeting trip item in an activity whose DetailHost base class works with the
 * ActivityMeetingDetailBinding built here. On creation it injects its fields from the activity
 * component and calls the base onCreate. It then reads a trip item id from the intent: with an id,
 * the presenter's use case fetches the last known trip item for a MeetingDetailSubscriber; without
 * one, the presenter's view is asked to show loading. The showLoading override opens a
 * content-missing dialog and hideLoading sets up the back button, and both exits finish the
 * activity; the presenter is stopped in onStop.
 */
package com.ixsatix.travel.mobileui.details.meeting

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
import app.ui.base.DetailHost
import binding.ActivityMeetingDetailBinding
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import app.fragment.injection.ErrorDialogHelper
import app.timeline4.TimelineEvent
import app.icons.IconDrawableFactory
import javax.inject.Inject
import ui.meeting.MeetingDetailPresenter
import ui.meeting.MeetingDetailPresenterImpl
import ui.meeting.MeetingDetailPresenterProvider
import ui.meeting.MeetingDetailSubscriber
import com.ixsatix.travel.mobileui.details.DetailTracker
import com.ixsatix.travel.mobileui.details.showContentMissingDialog
import app.trips.GetLastKnownTripItemUseCase

class MeetingDetailActivity :
    DetailHost<ActivityMeetingDetailBinding>(),
    MeetingDetailPresenterProvider,
    dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Built lazily, so the ActivityComponentManager is created on the first generatedComponent()
     * call, which onCreate makes before super.onCreate.
     */
    private val componentManager by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()


    /**
     * Filled by the inject call at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, and onCreate and onStop cast it to
     * MeetingDetailPresenterImpl.
     */
    @Inject
    lateinit var meetingPresenter: MeetingDetailPresenter
    
    /** The screen's analytics. */
    val analyticsTracker: DetailTracker by lazy { DetailTracker(analyticsRepo) }

    /**
     * tracker(), analytics, eventDispatcher() and analytics() all return the same lazily built
     * analyticsTracker, so events sent through any of them reach one DetailTracker instance.
     */
    fun tracker(): DetailTracker = analyticsTracker

    val analytics: DetailTracker get() = analyticsTracker

    fun eventDispatcher(): DetailTracker = analyticsTracker

    fun analytics(): DetailTracker = analyticsTracker

    /** Coordinate mapping for the address dialog of the taxi button. */
    val coordinateMapper = MeetingCoordinateMapper

    /**
     * Returns the base class's binding typed as ViewBinding; callers here cast it back to
     * ActivityMeetingDetailBinding to reach the views.
     */
    fun viewBinding(): ViewBinding = binding
    
    /**
     * Injected with the presenter and used by showLoading to show the content-missing dialog.
     */
    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    /**
     * Ends the activity; the header image click and the content-missing dialog callback both go
     * through here.
     */
    override fun close() {
        finish()
    }
    
    /**
     * A fixed English title, not read from string resources.
     */
    override fun getScreenTitle(): String = "Meeting details"
    
    // Binds the layout's views, failing with the id of the first required view that is missing.
    override fun inflateBinding(inflater: LayoutInflater): ActivityMeetingDetailBinding {
        // Inflated with no parent and not attached, so the returned root view must be handed to
        // the window elsewhere.
        val view = inflater.inflate(R.layout.activity_detail_meeting, null, false)
        // missingId is set to each id just before its lookup, so the first lookup that returns
        // null leaves that id for the error below; for example, if closeButton is absent, lookups
        // stop there and the message names closeButton.
        var missingId = R.id.addressView
        val addressView = ViewBindings.findChildViewById<TextView>(view, R.id.addressView)
        if (addressView != null) {
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
            if (closeButton != null) {
                missingId = R.id.descriptionView
                val descriptionView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.descriptionView)
                if (descriptionView != null) {
                    missingId = R.id.endDateView
                    val endDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.endDateView)
                    if (endDateView != null) {
                        missingId = R.id.footerView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.footerView) != null) {
                            missingId = R.id.headerContainer
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.headerContainer) != null) {
                                missingId = R.id.headerImageView
                                val headerImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.headerImageView)
                                if (headerImageView != null) {
                                    missingId = R.id.mapButton
                                    val mapButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.mapButton)
                                    if (mapButton != null) {
                                        missingId = R.id.notesContainer
                                        val notesContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.notesContainer)
                                        if (notesContainer != null) {
                                            missingId = R.id.organizerView
                                            val organizerView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.organizerView)
                                            if (organizerView != null) {
                                                // This id comes from the androidx.transition R
                                                // class, not the app's own R, so the layout's
                                                // ScrollView must carry that id.
                                                missingId = androidx.transition.R.id.scrollView
                                                if (ViewBindings.findChildViewById<ScrollView>(view, androidx.transition.R.id.scrollView) != null) {
                                                    missingId = R.id.startDateView
                                                    val startDateView = ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.startDateView)
                                                    if (startDateView != null) {
                                                        missingId = R.id.taxiButton
                                                        val taxiButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.taxiButton)
                                                        if (taxiButton != null) {
                                                            missingId = R.id.titleView
                                                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                                                            if (titleView != null) {
                                                                missingId = R.id.transportButton
                                                                val transportButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.transportButton)
                                                                if (transportButton != null) {
                                                                    missingId = R.id.websiteButton
                                                                    val websiteButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.websiteButton)
                                                                    if (websiteButton != null) {
                                                                        // The root must be a FrameLayout or the cast throws
                                                                        // ClassCastException, and the arguments must follow
                                                                        // the binding constructor's parameter order.
                                                                        return ActivityMeetingDetailBinding(
                                                                            view as FrameLayout, addressView,
                                                                            closeButton, descriptionView, endDateView,
                                                                            headerImageView, mapButton, notesContainer,
                                                                            organizerView, startDateView, taxiButton,
                                                                            titleView, transportButton, websiteButton
                                                                        )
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
        // getResourceName returns the full package:type/name form, so the message identifies the
        // exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection from the activity component (ScreenActivityInjector), before the base
        // class inflates and the presenter is used.
        (generatedComponent() as app.di.ScreenActivityInjector).inject(this)
        super.onCreate(savedInstanceState)
        
        // A null or empty extra takes the first branch of the when below.
        val tripItemId = intent.getStringExtra("tripItemId")
        // The cast requires the injected presenter to be a MeetingDetailPresenterImpl; any other
        // implementation fails here with ClassCastException.
        val presenter = meetingPresenter as MeetingDetailPresenterImpl
        
        when {
            // No trip item is requested in this branch; only the presenter's view is told to show
            // loading.
            tripItemId.isNullOrEmpty() -> presenter.view.showLoading()
            else -> {
                // The subscriber wraps the presenter, so the fetched trip item or error is
                // delivered back through it.
                val subscriber = MeetingDetailSubscriber(presenter)
                val params = GetLastKnownTripItemUseCase.Params(tripItemId)
                // The cast checks only that the subscriber is a DisposableSingleObserver; its
                // TripItem? type argument is erased and unchecked at runtime.
                @Suppress("UNCHECKED_CAST")
                presenter.getLastKnownTripItemUseCase.execute(subscriber as io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>, params)
            }
        }
        
        // Runs on every onCreate, including when the activity is recreated, so MenuOpened is
        // tracked once per creation.
        tracker().track(TimelineEvent.HoverEvent.MenuOpened)
        
        with(viewBinding() as ActivityMeetingDetailBinding) {
            // Tapping the header image closes the screen just as the back button does.
            headerImageView.setOnClickListener { close() }
        }
    }
    
    override fun showLoading() {
        // Shows the content-missing dialog and finishes the activity from its callback through
        // close().
        errorDialog.showContentMissingDialog(this) { close() }
    }
    
    override fun hideLoading() {
        // Builds a small circular back icon from ic_back, passing secondary as the default tint
        // and primary as the tint resource.
        val closeIcon = IconDrawableFactory.createCircleIconFromResource(
            ctx = this,
            drawableId = R.drawable.ic_back,
            defaultTintColor = resources.getColor(R.color.secondary, null),
            tintColorRes = R.color.primary,
            size = IconDrawableFactory.IconSize.SMALL
        )
        with(viewBinding() as ActivityMeetingDetailBinding) {
            closeButton.setImageDrawable(closeIcon)
            // Gives the icon-only button a spoken label for accessibility services.
            closeButton.contentDescription = getString(R.string.Back)
            closeButton.setOnClickListener { finish() }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * super.onStop() runs first, then the presenter is stopped each time the activity stops.
     */
    override fun onStop() {
        super.onStop()
        (meetingPresenter as MeetingDetailPresenterImpl).stop()
    }
}
