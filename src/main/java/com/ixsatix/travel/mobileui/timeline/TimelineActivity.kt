/*
 * Shows the trip timeline and a horizontal trip picker, and passes user actions to a presenter
 * that calls back into the show methods here. createViewBinding builds the layout binding by hand.
 * onCreate then wires both lists, swipe-to-refresh, the segmented menu, Rx subscriptions and
 * fragment results to the presenter before starting the first load. The show methods,
 * updateRefreshOffsets and the scroll helpers share isLoading, the controlsHidden flags,
 * timelineHeaderHeight and the saved refresh offsets. Every cast of binding to
 * ActivityTimelineBinding depends on binding holding the object that createViewBinding returns.
 */
package com.ixsatix.travel.mobileui.timeline

import analyticsevents.TrackingEvent
import analyticssources.EventSource
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import appevents.AppEvent
import appevents.AppEventBus
import app.ui.base.BaseActivity
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import com.ixsatix.travel.mobileui.views.TimelineLinearLayoutManager
import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu
import com.ixsatix.travel.mobileui.web.WebActivity
import databinding.ActivityTimelineBinding
import app.decor.SpacingItemDecoration
import decorations.TimelineItemDecoration
import dialogs.AlertDialogHelper
import dialogs.LoadingDialog
import display.Dimensions
import extensions.launchActivity
import extensions.scrollToItem
import helpers.DateFormatter
import helpers.ExternalLinks
import icons.IconType
import icons.TimelineIcon
import interactions.TimelineInteraction
import interactions.TimelineInteractions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import navigation.NavigationItem
import org.joda.time.DateTime
import reminder.NotificationReminderDialog
import showcase.FeatureShowcaseDialog
import timelineitems.ActionItem
import timelineitems.ButtonItem
import timelineitems.EmptyTimelineItem
import timelineitems.InvisibleSlice
import timelineitems.NoHistoryItem
import timelineitems.TripSelectionModel
import app.timeline.TimelineMode
import app.timeline.TimelinePresenter
import timelinepresenter.TimelinePresenterImpl
import timelinepresenter.TimelineTripsObserver
import app.timeline.TimelineView
import timelineui.BindingActivity
import timelineui.EmptyTimelineHelper
import timelineui.TimelineAdapter
import timelineui.TimelineHeaderScrollListener
import app.timeline2.TimelineScrollListener
import tripevents.TripEvent
import tripevents.TripEventBus
import tripmodels.TripHeader
import tripmodels.TripPresentationModel
import trips.TripRepository
import trips.TripSelectionMapper
import trips.TripsNavigator
import javax.inject.Inject

/**
 * Registers the activity for this URI with deeplinkdispatch. onNewIntent handles intents that
 * carry is_deep_link_flag.
 */
@DeepLink("exampleapp://deeplink.example/actionable")
class TimelineActivity : BindingActivity(), TimelineView, app.timeline.TimelinePresenterView {

    /**
     * Injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: PreferencesHelper

    /**
     * Shown and hidden only through setLoadingDialogVisible. onBackPressed also hides it while its
     * fragment is visible.
     */
    @Inject
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var alertDialog: AlertDialogHelper

    /**
     * Supplies the tracker and the cancel, close and settings callbacks for the reminder
     * AlertDialog that onCreate builds.
     */
    @Inject
    lateinit var notificationReminderDialog: NotificationReminderDialog

    @Inject
    lateinit var tripRepository: TripRepository

    /**
     * Supplies the buttons of the welcome item that showWelcome builds.
     */
    @Inject
    lateinit var emptyTimelineHelper: EmptyTimelineHelper

    /**
     * Passed into the Timeline Opened and Loaded tracking events at the end of onCreate.
     */
    var shouldTrack = true
    /**
     * The JvmName renames the getter so it does not clash with the final Activity.isResumed()
     * method. The value is true from onResume until onPause.
     */
    @get:JvmName("isTimelineResumed") var isResumed = false
    /**
     * A one-shot flag that onResume reads and clears, so the FeatureShowcaseDialog tagged
     * "MelroRen" is shown once each time the flag is set.
     */
    var showMelroRen = false
    /**
     * Header height in pixels, read in onCreate. It offsets the refresh indicator, sets the
     * scrollPastHeader distance and is the top padding when a timestamp is known.
     */
    var timelineHeaderHeight = 0
    /**
     * Set together with controlsHiddenAnimated by updateRefreshOffsets: both are true while
     * loading and both are false otherwise.
     */
    var controlsHidden: Boolean = false
    var controlsHiddenAnimated: Boolean = false
    /**
     * While true, showWelcome returns without changing the list. showNoHistory clears it before
     * redrawing.
     */
    var isLoading = false
    /**
     * The SwipeRefreshLayout's own offsets, saved in onCreate before any header shift. For
     * example, a start offset of -40 with a 120 px header gives 80 when idle and -40 while
     * loading.
     */
    var refreshStartOffset: Int = 0
    var refreshEndOffset: Int = 0
    /**
     * Holds the interaction and trip-event subscriptions made in onCreate. onDestroy clears it so
     * neither stream keeps calling the presenter.
     */
    private val disposables = CompositeDisposable()

    /**
     * The single switch for the loading dialog, used by onNewIntent, onResume and onDestroy.
     */
    fun setLoadingDialogVisible(isVisible: Boolean) {
        if (isVisible) loadingDialog.show(this)
        else loadingDialog.hide()
    }

    /** presentation */

    var userName: String? = null

    /**
     * onCreate casts this field to TimelinePresenterImpl, so any other TimelinePresenter
     * implementation fails there with a ClassCastException.
     */
    @Inject
    lateinit var timelinePresenter: TimelinePresenter

    /**
     * Exposes the injected presenter to callers that hold only the activity.
     */
    fun getPresenter(): TimelinePresenter = timelinePresenter

    /**
     * Called with the trips to list. An empty list hides the trip bar, and the title follows the
     * mode: Upcoming uses one heading, History and FullHistory share the other.
     */
    fun showTrips(trips: List<TripPresentationModel>, timelineMode: TimelineMode) {
        if (trips.isEmpty()) {
            (binding as ActivityTimelineBinding).tripBar.visibility = View.GONE
        } else {
            (binding as ActivityTimelineBinding).tripBar.visibility = View.VISIBLE
        }

        when (timelineMode) {
            TimelineMode.Upcoming -> (binding as ActivityTimelineBinding).tripSelectionTitle.setText(R.string.YourTrips)
            TimelineMode.History, TimelineMode.FullHistory -> (binding as ActivityTimelineBinding).tripSelectionTitle.setText(R.string.PastTrips)
        }

        with(tripSelectionAdapter) {
            // Rebuilds the picker models from scratch. The title concatenates resource strings,
            // giving the pattern "<Trip> Rome, <starting> <start> <Until> <end>" for a trip named
            // Rome.
            presentation = trips.map {
                // Dates and strings are formatted with the mapper's context rather than with the
                // activity.
                val context = tripSelectionMapper.context
                val start = DateFormatter.formatShortDate(context, it.startDate.toDateTime())
                val end = DateFormatter.formatShortDate(context, it.endDate.toDateTime())
                // presentationId comes from TripHeader.presentationIdOf, so scrollToPresentation
                // can find the matching timeline item by the same id.
                TripSelectionModel(
                    presentationId = TripHeader.presentationIdOf(it),
                    tripId = it.id,
                    name = it.name,
                    startDate = it.startDate.toLocalDateTime(),
                    endDate = it.endDate.toLocalDateTime(),
                    title = context.getString(R.string.Trip) + " " + it.name + ", " +
                        context.getString(R.string.starting) + " " + start + " " +
                        context.getString(R.string.Until) + " " + end
                )
            }
            // The whole presentation list is replaced, so the adapter rebinds every row.
            notifyDataSetChanged()
            // Each call installs a new listener, which replaces the previous one.
            onTripSelectedListener = object : TripSelectionAdapter.OnTripSelectedListener {
                override fun onTripSelected(model: TripSelectionModel) {
                    // A tap in the picker scrolls the main timeline to that trip's header. Nothing
                    // happens beyond a debug log if the header is absent.
                    scrollToPresentation(model.presentationId)
                }
            }
        }
    }

    /** visuals */

    override fun getScreenName() = "Timeline"

    @Inject
    lateinit var tripsNavigator: TripsNavigator

    @Inject
    lateinit var tripSelectionMapper: TripSelectionMapper

    @Inject
    lateinit var adapter: TimelineAdapter

    /** Shows the screen's error dialogs (generic error, missing content). */
    @Inject
    lateinit var errorDialogHelper: app.fragment.injection.ErrorDialogHelper

    /** Turns each timeline item into the slices the adapter shows. */
    @Inject
    lateinit var timelineItemMapper: app.timeline3.TimelineItemsMapper

    @Inject
    lateinit var tripSelectionAdapter: TripSelectionAdapter

    /**
     * Created with the activity at construction. onCreate gives this same instance to both the
     * RecyclerView and the adapter.
     */
    val layoutManager = TimelineLinearLayoutManager(this)

    /**
     * Binds the layout by hand. Before each lookup, missingId is set to the view about to be
     * checked, so the exception names the first required child that is absent. The two container
     * views are only checked for presence and are not stored in the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent, so the view is returned unattached and the base class decides
        // where it goes.
        val view = inflater.inflate(R.layout.activity_timeline, null, false)
        var missingId = R.id.lastKnownTripsTimestampNotifierBar
        val lastKnownTripsTimestampNotifierBar =
            ViewBindings.findChildViewById<NotifierBar>(view, R.id.lastKnownTripsTimestampNotifierBar)
        if (lastKnownTripsTimestampNotifierBar != null) {
            missingId = R.id.noInternetNotifierBar
            val noInternetNotifierBar =
                ViewBindings.findChildViewById<NotifierBar>(view, R.id.noInternetNotifierBar)
            if (noInternetNotifierBar != null) {
                missingId = R.id.segmentedMenu
                val segmentedMenu = ViewBindings.findChildViewById<SegmentedMenu>(view, R.id.segmentedMenu)
                if (segmentedMenu != null) {
                    missingId = R.id.swipeRefresh
                    val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                    if (swipeRefresh != null) {
                        // The layout root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        val root = view as FrameLayout
                        missingId = R.id.timelineRecyclerView
                        val timelineRecyclerView =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.timelineRecyclerView)
                        if (timelineRecyclerView != null) {
                            missingId = R.id.timelineRecyclerViewContainer
                            // Required to exist, but not passed to the binding.
                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.timelineRecyclerViewContainer) != null) {
                                missingId = R.id.tripBar
                                val tripBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.tripBar)
                                if (tripBar != null) {
                                    missingId = R.id.tripSelectionTitle
                                    val tripSelectionTitle =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tripSelectionTitle)
                                    if (tripSelectionTitle != null) {
                                        missingId = R.id.tripsRecyclerView
                                        val tripsRecyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.tripsRecyclerView)
                                        if (tripsRecyclerView != null) {
                                            missingId = R.id.yourTripsContainer
                                            // Like the earlier container, yourTripsContainer must
                                            // exist but is not kept.
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.yourTripsContainer) != null) {
                                                // The argument order has to match
                                                // ActivityTimelineBinding's constructor.
                                                return ActivityTimelineBinding(
                                                    root,
                                                    lastKnownTripsTimestampNotifierBar,
                                                    noInternetNotifierBar,
                                                    segmentedMenu,
                                                    swipeRefresh,
                                                    timelineRecyclerView,
                                                    tripBar,
                                                    tripSelectionTitle,
                                                    tripsRecyclerView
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
        // getResourceName returns "package:id/name". A missing tripBar, for example, produces
        // "Missing required view with ID: <package>:id/tripBar".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sets up views, adapter callbacks and subscriptions before loadTimeline(true), so the first
     * results find everything wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animations suppress the enter transition. finish does the same for the exit
        // transition.
        overridePendingTransition(0, 0)
        BaseActivity.setupNavigation(this, NavigationItem.Timeline)

        timelineHeaderHeight = resources.getDimensionPixelSize(R.dimen.timelineHeaderHeight)

        setup()
        setupToolbar(getString(R.string.inAppName))
        setupShareAction()

        // A resource flag. The "shown" event is tracked only when it is true, and the flag is
        // passed to setupShareButton, while setupShareAction runs either way.
        val fenvoVioEnabled = resources.getBoolean(R.bool.fenvoVioEnabled)
        if (fenvoVioEnabled) tracker.track(TrackingEvent.FenvoVio.ButtonShown)
        setupShareButton(fenvoVioEnabled)
        baseBinding.toolbar.underline.visibility = View.VISIBLE

        setupTripBar(R.color.TimelineColor)
        supportBarLayout = true

        (binding as ActivityTimelineBinding).timelineRecyclerView.layoutManager = layoutManager
        // The adapter gets the same layout manager instance that the timeline RecyclerView uses.
        adapter.layoutManager = layoutManager
        (binding as ActivityTimelineBinding).timelineRecyclerView.adapter = adapter
        (binding as ActivityTimelineBinding).timelineRecyclerView.addOnScrollListener(TimelineScrollListener(
            (binding as ActivityTimelineBinding).lastKnownTripsTimestampNotifierBar,
            (binding as ActivityTimelineBinding).segmentedMenu,
            (binding as ActivityTimelineBinding).noInternetNotifierBar,
            controlsHidden,
            controlsHiddenAnimated
        ))

        (binding as ActivityTimelineBinding).timelineRecyclerView.addOnScrollListener(TimelineHeaderScrollListener(this))

        // Each adapter callback forwards to the presenter, except onOpenLinkClicked, which opens
        // the action here. Full history and "show more recent history" both call
        // fullHistorySelected.
        adapter.onEntrySelected = { presentationModel ->
            timelinePresenter.entrySelected(presentationModel)
        }
        adapter.onFullHistorySelected = { timelinePresenter.fullHistorySelected() }
        adapter.onSelectTripClicked = { timelinePresenter.selectTripClicked() }
        adapter.onExploreYourTripClicked = { timelinePresenter.exploreYourTripClicked() }
        adapter.onImportFlightsClicked = { timelinePresenter.importFlightsClicked() }
        adapter.onEmailForwardingClicked = { timelinePresenter.emailForwardingClicked() }
        adapter.onExtractFromDocClicked = { }
        adapter.onAddTripClicked = { timelinePresenter.addTripClicked() }
        adapter.onCreateTripClicked = { timelinePresenter.createTripClicked() }
        adapter.onEditTripRequested = { timelinePresenter.editTripRequested() }
        adapter.onContinueTripClicked = { timelinePresenter.continueTripClicked() }
        adapter.onImportReservationClicked = { timelinePresenter.importReservationClicked() }
        adapter.onAddReservationClicked = { timelinePresenter.addReservationClicked() }
        adapter.onEditTripClicked = { timelinePresenter.editTripClicked() }
        adapter.onGoToTodayClicked = { timelinePresenter.goToTodayClicked() }
        adapter.onTimeToJetlagClicked = { timelinePresenter.timeToJetLagClicked() }
        adapter.onOpenLinkClicked = { action -> openAction(action) }
        adapter.onShowMoreForRecentHistoryClicked = { timelinePresenter.fullHistorySelected() }

        (binding as ActivityTimelineBinding).tripsRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding as ActivityTimelineBinding).tripsRecyclerView.adapter = tripSelectionAdapter
        (binding as ActivityTimelineBinding).tripsRecyclerView.addItemDecoration(
            SpacingItemDecoration(Dimensions.dpToPx(this, 15f).toInt())
        )

        (binding as ActivityTimelineBinding).swipeRefresh.setOnRefreshListener { timelinePresenter.reload() }
        (binding as ActivityTimelineBinding).swipeRefresh.setColorSchemeResources(
            R.color.FlightColor,
            R.color.HotelColor,
            R.color.CarRentalColor,
            R.color.MeetingColor
        )

        // The defaults must be read before setProgressViewOffset below. Otherwise the saved values
        // would already include the header height, and updateRefreshOffsets could not restore the
        // originals.
        refreshStartOffset = (binding as ActivityTimelineBinding).swipeRefresh.progressViewStartOffset
        refreshEndOffset = (binding as ActivityTimelineBinding).swipeRefresh.progressViewEndOffset
        (binding as ActivityTimelineBinding).swipeRefresh.setProgressViewOffset(
            false,
            timelineHeaderHeight + refreshStartOffset,
            timelineHeaderHeight + refreshEndOffset
        )

        (binding as ActivityTimelineBinding).segmentedMenu.setOnClickListener { scrollPastHeader() }
        (binding as ActivityTimelineBinding).segmentedMenu.setOnSelectionAnimatorListener { position ->
            timelinePresenter.tripSelected(position)
        }

        // Interaction events are moved to the main thread before the presenter handles them. The
        // subscription goes into disposables.
        TimelineInteractions.events.ofType(TimelineInteraction::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { timelinePresenter.handleInteraction(it) }
            .also { disposables.add(it) }

        // The presenter's use case, trip-event reload and settings are reached through the
        // concrete TimelinePresenterImpl.
        val presenter = timelinePresenter as TimelinePresenterImpl
        // Starts the trips use case with an observer bound to the presenter, passing null as the
        // second argument.
        presenter.tripsUseCase.execute(TimelineTripsObserver(presenter), null)
        // Every TripEvent.Updated triggers a full presenter reload.
        TripEventBus.events.ofType(TripEvent.Updated::class.java)
            .subscribe { presenter.reload() }
            .also { disposables.add(it) }
        // Starts the first timeline load once all subscriptions above are in place.
        presenter.loadTimeline(true)

        // While notifications are disabled, offer the reminder on every fifth app start, at most three times
        val notificationSettings = presenter.notificationSettings
        // The reminder counters live in the notification settings' preferences, not in the
        // injected preferences field.
        val preferencesHelper = notificationSettings.preferences
        // Example: startup counter 10 and reminder counter 2 give 10 % 5 == 0 and 2 < 3, so the
        // reminder shows. A startup counter of 12 does not. Enabled notifications reset the
        // reminder counter, so the limit of three starts over if they are disabled later.
        val showNotificationReminder = if (!notificationSettings.enabled) {
            val isReminderDue = preferencesHelper.getAppStartupCounter() % 5 == 0
            val isBelowLimit = preferencesHelper.getNotificationReminderCounter() < 3
            isReminderDue && isBelowLimit
        } else {
            preferencesHelper.resetNotificationReminderCounter()
            false
        }
        if (showNotificationReminder) {
            // presenter.view is cast back to TimelineActivity. The fragment lookup and the
            // reminder dialog both come from that instance.
            val activity = presenter.view as TimelineActivity
            val melroRen = activity.supportFragmentManager.findFragmentByTag("MelroRen")
            // True when there is no fragment tagged "MelroRen" or it is not visible, so the
            // reminder never stacks on the showcase.
            if (melroRen?.isVisible != true) {
                val reminderDialog = activity.notificationReminderDialog
                val reminderTracker = reminderDialog.tracker
                // "Shown" is tracked before the dialog is built. The two button events are tracked
                // after show().
                reminderTracker.track(TrackingEvent.NotificationReminder.Shown(EventSource.Screen.Timeline))
                val dialog = AlertDialog.Builder(activity, R.style.BlackDialogTheme)
                    .setTitle(R.string.Notifications)
                    .setMessage(R.string.AlwaysBeUpToDate)
                    .setOnCancelListener { reminderDialog.onCancelled() }
                    .setNegativeButton(R.string.Close) { _, _ -> reminderDialog.onCloseClicked() }
                    .setPositiveButton(R.string.Settings) { _, _ -> reminderDialog.onSettingsClicked(activity) }
                    .show()
                reminderTracker.track(TrackingEvent.NotificationReminder.CloseButtonShown)
                reminderTracker.track(TrackingEvent.NotificationReminder.SettingsButtonShown)
                // AlertDialog.getButton returns a button only after show(), which is why the bold
                // typeface is set last.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).typeface = Typeface.DEFAULT_BOLD
            }
        }

        (timelinePresenter as TimelinePresenterImpl).doSupplementTimelineWithFakeData =
            resources.getBoolean(R.bool.doSupplementTimelineWithFakeData)
        (timelinePresenter as TimelinePresenterImpl).doShowDemoTimeline =
            resources.getBoolean(R.bool.doShowDemoTimeline)

        (binding as ActivityTimelineBinding).timelineRecyclerView.addItemDecoration(TimelineItemDecoration(adapter))

        // Both events carry shouldTrack, whose value at this point is whatever it was set to
        // before onCreate ran.
        tracker.track(TrackingEvent.Timeline.Opened(shouldTrack))
        tracker.track(TrackingEvent.Timeline.Loaded(shouldTrack))

        // Scoped to this activity's lifecycle. Any bundle posted under this key is handed to the
        // presenter as a location code result.
        supportFragmentManager.setFragmentResultListener(
            "LOCATION_CODE_REQUEST_KEY",
            this
        ) { _, result ->
            timelinePresenter.locationCodeReceived(result)
        }
    }

    /**
     * Handles intents delivered to the running activity. Only intents with is_deep_link_flag set
     * are acted on; others are ignored here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val bundle = intent?.extras

        // Handle deep links
        if (intent?.getBooleanExtra("is_deep_link_flag", false) == true) {
            Logger.debug("deeplink: $intent")

            // The timeline is reloaded for every flagged deep link, even when the item ids are
            // missing.
            timelinePresenter.reload()

            val tripItemId = bundle?.getString("tripitemid")
            val actionableId = bundle?.getString("actionableid")

            // Both tripitemid and actionableid are required. If either is missing, only the reload
            // above happens.
            if (tripItemId != null && actionableId != null) {
                // onResume, which follows onNewIntent when the activity returns to the foreground,
                // hides this dialog again.
                setLoadingDialogVisible(true)

                // The pending record is added before Open is emitted on the interaction subject.
                TimelineInteractions.pending.add(TimelineInteraction.Pending(tripItemId, actionableId))
                TimelineInteractions.subject.onNext(TimelineInteraction.Open(tripItemId, actionableId))
            }
        }
    }

    /**
     * Clearing disposables stops both subscriptions before the presenter is stopped, and the
     * loading dialog is then hidden.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        timelinePresenter.stop()
        setLoadingDialogVisible(false)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Marks the activity resumed, shows the pending showcase at most once, and always hides the
     * loading dialog.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true

        if (showMelroRen) {
            showMelroRen = false
            FeatureShowcaseDialog().show(supportFragmentManager, "MelroRen")
        }

        setLoadingDialogVisible(false)
    }

    /**
     * Keep the bare property read that follows: it exists for its lateinit check, and removing it
     * drops that check.
     */
    override fun onStart() {
        super.onStart()

        // fails early if the presenter was not injected
        timelinePresenter
    }

    /**
     * A visible loading dialog consumes the back press. Only when it is not visible does the
     * default back handling run.
     */
    override fun onBackPressed() {
        if (loadingDialog.fragment?.isVisible == true) {
            loadingDialog.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(0, 0)
    }

    /* Self-defined */

    fun scrollToPresentation(presentationId: String) {
        // indexOfFirst returns -1 when no adapter item has this presentationId, which sends
        // control to the log branch.
        val position =
            adapter.items.indexOfFirst { it.presentationId == presentationId }
        if (position >= 0) {
            (binding as ActivityTimelineBinding).timelineRecyclerView.scrollToItem(position)
        } else {
            Logger.debug("TimelineActivity scrollTimelineTo: position == $position")
        }
    }

    /**
     * Acts only at the very top of the list and only if the list can still scroll down. It then
     * smooth-scrolls by one header height, taking the header out of view.
     */
    fun scrollPastHeader() {
        if ((binding as ActivityTimelineBinding).timelineRecyclerView.computeVerticalScrollOffset() == 0) {
            if ((binding as ActivityTimelineBinding).timelineRecyclerView.canScrollVertically(1)) {
                (binding as ActivityTimelineBinding).timelineRecyclerView.smoothScrollBy(0, timelineHeaderHeight)
            }
        }
    }

    /**
     * Loading restores the default refresh offsets and hides the notifier bar and menu. Otherwise
     * it re-adds the header height and shows them again, keeping the two hidden flags in step with
     * the views.
     */
    fun updateRefreshOffsets() {
        if (isLoading) {
            // use the original refresh indicator offsets
            (binding as ActivityTimelineBinding).swipeRefresh.setProgressViewOffset(false, refreshStartOffset, refreshEndOffset)
            // hide the notifier bar and the segmented menu
            (binding as ActivityTimelineBinding).lastKnownTripsTimestampNotifierBar.visibility = View.INVISIBLE
            (binding as ActivityTimelineBinding).segmentedMenu.visibility = View.INVISIBLE
            // full hiding state
            controlsHidden = true
            controlsHiddenAnimated = true
        } else {
            // reset the refresh indicator
            (binding as ActivityTimelineBinding).swipeRefresh.setProgressViewOffset(
                false,
                timelineHeaderHeight + refreshStartOffset,
                timelineHeaderHeight + refreshEndOffset
            )
            // show the notifier bar and the segmented menu
            (binding as ActivityTimelineBinding).lastKnownTripsTimestampNotifierBar.visibility = View.VISIBLE
            (binding as ActivityTimelineBinding).segmentedMenu.visibility = View.VISIBLE
            // reset hiding state
            controlsHidden = false
            controlsHiddenAnimated = false
        }
    }

    /**
     * Ends loading before redrawing, so the refresh offsets and controls return to their idle
     * state.
     */
    fun showNoHistory(recent: Boolean) {
        isLoading = false
        updateRefreshOffsets()

        // listOfNotNull drops the button when recent is false, giving two items, or three with the
        // "show more history" button when recent is true.
        adapter.submitList(listOfNotNull(
            InvisibleSlice("InvisibleSlice", true),
            NoHistoryItem(
                TimelineIcon(IconType.EmptyState, false),
                if (recent) getString(R.string.NoRecentHistoryAvailable) else getString(R.string.NoHistoryAvailable)
            ),
            if (recent) ButtonItem(
                TimelineIcon(IconType.ShowMore, false),
                ButtonItem.Action.ShowMoreHistory,
                getString(R.string.ShowMoreHistory)
            ) else null
        ).toMutableList())
    }

    /**
     * Ignored while loading, so a load in progress is not replaced by the welcome screen.
     */
    fun showWelcome(userName: String?) {
        if (isLoading) {
            return
        }

        this.userName = userName

        // A null or empty name falls back to the generic greeting. For example, "Ana" gives "<Hi>
        // Ana," and "" gives "<Welcome>,".
        val welcomeTitle = if (!this.userName.isNullOrEmpty()) {
            getString(R.string.Hi) + " " + this.userName + ","
        } else {
            getString(R.string.Welcome) + ","
        }

        // The list holds an enabled invisible slice followed by the empty-timeline item carrying
        // the greeting and the helper's buttons.
        adapter.submitList(
            mutableListOf(
                InvisibleSlice(
                    "InvisibleSlice",
                    isEnabled = true
                ),
                EmptyTimelineItem(
                    "EmptyUpcomingTimeline",
                    TimelineIcon(IconType.EmptyState, true),
                    welcomeTitle,
                    emptyTimelineHelper.buttons(),
                    0
                )
            )
        )
    }

    /**
     * Adds a toolbar share action that opens FenvoVioActivity and then tracks the click.
     */
    fun setupShareAction() {
        BaseActivity.addToolbarAction(this, R.drawable.ic_rmicon_share, R.string.ShareYourItinerary, {
            val intent = Intent().setClass(this, FenvoVioActivity::class.java)
            launchActivity(intent)

            tracker.track(TrackingEvent.FenvoVio.ButtonClicked)
            // The toolbar callback expects a lambda returning Unit, so it is returned explicitly.
            Unit
        })
    }

    /* Callbacks */

    fun openAction(action: ActionItem.Button.Action) {
        // OpenApp goes to ExternalLinks, Internal publishes a navigation event on AppEventBus, and
        // OpenUrl launches WebActivity.
        when (action) {
            is ActionItem.Button.Action.OpenApp -> ExternalLinks.open(this, action.target)
            is ActionItem.Button.Action.Internal -> AppEventBus.publish(AppEvent.Navigate(action.destination))
            is ActionItem.Button.Action.OpenUrl -> {
                val intent = Intent(this, WebActivity::class.java)
                // Casting null to String? selects the putExtra(String, String) overload, which
                // otherwise would be ambiguous.
                intent.putExtra("label", null as String?)
                intent.putExtra("url", action.url)
                launchActivity(intent)
            }
        }
    }

    /**
     * Sets the notifier text and the list's top padding. With a timestamp, the text reads
     * "<last_update>: <date in lowercase>, <time>" and the padding is the header height. Without
     * one, the text is empty and the padding is the segmented menu's height.
     */
    fun showLastUpdated(timestamp: DateTime?) {
        if (timestamp != null) {
            val local = timestamp.toLocalDateTime()
            val lastUpdatedString = getString(R.string.last_update)
            val date = DateFormatter.formatDate(this, local).lowercase()
            val time = DateFormatter.formatTime(this, local)
            (binding as ActivityTimelineBinding).lastKnownTripsTimestampNotifierBar.notifierText =
                "$lastUpdatedString: $date, $time"

            with((binding as ActivityTimelineBinding).timelineRecyclerView) {
                setPadding(
                    paddingLeft,
                    timelineHeaderHeight,
                    paddingRight,
                    paddingBottom
                )
            }
        } else {
            (binding as ActivityTimelineBinding).lastKnownTripsTimestampNotifierBar.notifierText = ""
            // Only the top padding changes; left, right and bottom keep their current values.
            with((binding as ActivityTimelineBinding).timelineRecyclerView) {
                setPadding(
                    paddingLeft,
                    (binding as ActivityTimelineBinding).segmentedMenu.componentHeight,
                    paddingRight,
                    paddingBottom
                )
            }
        }
    }

    companion object {
        /**
         * Opens a suggestion card's action target: an app (or its store page), a deep link through
         * the event bus, or a web page; no target does nothing.
         */
        fun handleNavigationAction(activity: TimelineActivity, target: timeline.PriteTroCardViewModel.CardAction.ActionTarget?) {
            // DeepLink2 targets are posted on app.events2.EventBus, unlike openAction's Internal
            // actions, which go through AppEventBus.
            when (target) {
                is timeline.PriteTroCardViewModel.CardAction.ActionTarget.PackageName ->
                    app.icons.PackageUtil.openPackageOrStore(activity, target.packageName)
                is timeline.PriteTroCardViewModel.CardAction.ActionTarget.DeepLink2 ->
                    app.events2.EventBus.post(app.events2.TripEvent.OpenDeepLink(target.deepLink))
                is timeline.PriteTroCardViewModel.CardAction.ActionTarget.WebsiteUrl ->
                    WebActivity.IntentLauncher.launch(activity, target.websiteUrl, null)
                null -> {}
            }
        }
    }
}
