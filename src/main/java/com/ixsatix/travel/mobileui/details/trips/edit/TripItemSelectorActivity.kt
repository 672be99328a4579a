/*
 * Shows a pick list of trip items for one day and hands the choice back to the caller. onCreate
 * reads the date, endpoint state, optional day index and preselected item from the launching
 * intent. If the date or state is missing it cancels; otherwise it runs the presenter's use case
 * for that date with an ItemsSubscriber. It then attaches the injected TripItemAdapter to the
 * RecyclerView with a vertical LinearLayoutManager. TripItemClickHandler ends this activity with
 * RESULT_OK, and close ends it with RESULT_CANCELED.
 */
package com.ixsatix.travel.mobileui.details.trips.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import databinding.ActivityTripItemSelectorBinding
import app.itinerary.timeline.TimelineItemMapper
import app.trips.GetLastKnownTripsOfDayUseCase
import app.tripedit.ItemsSubscriber
import app.tripedit.TripItemSelectorContract
import app.tripedit.TripItemSelectorPresenter
import app.tripedit.TripItemSelectorView
import app.tripedit2.TripEndpoint
import com.emburse.allianz.travel.R
import javax.inject.Inject
import org.joda.time.LocalDate
import tripedit.BaseActivity

@StabilityInferred(parameters = 0)
class TripItemSelectorActivity : BaseActivity(), TripItemSelectorView {

    /**
     * Injected under the contract type, but onCreate casts it to TripItemSelectorPresenter to
     * reach its use case. Any other implementation therefore fails there with a
     * ClassCastException.
     */
    @Inject
    lateinit var selectorPresenter: TripItemSelectorContract

    @Inject
    lateinit var tracker: TimelineItemMapper

    /**
     * This same instance is set as the RecyclerView's adapter in onCreate.
     */
    @Inject
    lateinit var adapter: TripItemAdapter

    /**
     * Called when the intent lacks a date or a state. The caller then gets RESULT_CANCELED with no
     * data.
     */
    override fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun getScreenTitle() = "Trip selection"

    // Binds the layout's views, failing on the first required view that is missing.
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_select_tripitem, null, false)
        // headerContainer, itemsContainer and scrollView must exist, but they are not kept in the
        // returned binding.
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.dateView
            val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.dateView)
            if (dateView != null) {
                missingId = R.id.headerContainer
                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.headerContainer) != null) {
                    missingId = R.id.itemsContainer
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemsContainer) != null) {
                        missingId = androidx.transition.R.id.scrollView
                        if (ViewBindings.findChildViewById<NestedScrollView>(view,
                                        androidx.transition.R.id.scrollView) != null) {
                            missingId = R.id.subtitleView
                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleView)
                            if (subtitleView != null) {
                                missingId = R.id.titleView
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                                if (titleView != null) {
                                    missingId = R.id.tripItemsRecyclerView
                                    val tripItemsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view,
                                            R.id.tripItemsRecyclerView)
                                    if (tripItemsRecyclerView != null) {
                                        missingId = R.id.tripItemsTextView
                                        val tripItemsTextView = ViewBindings.findChildViewById<TextView>(view,
                                                R.id.tripItemsTextView)
                                        if (tripItemsTextView != null) {
                                            // The root cast requires the layout's top view to be a
                                            // LinearLayout.
                                            return ActivityTripItemSelectorBinding(view as LinearLayout, closeButton,
                                                    dateView, subtitleView, titleView, tripItemsRecyclerView,
                                                    tripItemsTextView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val date = LocalDate.parse(getIntent().getStringExtra("date"))
        // A missing state extra leaves lastTrip null. A present one is passed to
        // TripEndpoint.valueOf, so it must match a TripEndpoint name exactly.
        val lastTrip = getIntent().getStringExtra("state")?.let { TripEndpoint.valueOf(it) }
        // getSerializable serves as a presence test because getInt returns 0 for an absent key.
        // This way a missing dayIndex stays null instead of becoming day 0.
        val dayIndex = if (getIntent().extras?.getSerializable("dayIndex") != null) {
            getIntent().extras?.getInt("dayIndex")
        } else {
            null
        }
        val selectedTripItem = getIntent().getStringExtra("selectedTripItem")
        // The finish() inside close does not end onCreate, so the adapter setup below runs in both
        // branches.
        if (date == null || lastTrip == null) {
            close()
        } else {
            // The use case runs with Params(date) and an ItemsSubscriber built from the presenter,
            // date, endpoint, day index and preselected item string.
            val presenter = selectorPresenter as TripItemSelectorPresenter
            presenter.getLastKnownTripsOfDayUseCase.execute(
                    ItemsSubscriber(presenter, date, lastTrip, dayIndex, selectedTripItem),
                    GetLastKnownTripsOfDayUseCase.Params(date))
        }

        (binding as ActivityTripItemSelectorBinding).tripItemsRecyclerView.adapter = adapter
        // The casts rely on binding being the ActivityTripItemSelectorBinding that inflateBinding
        // builds. Rows are laid out top to bottom, not reversed.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding as ActivityTripItemSelectorBinding).tripItemsRecyclerView.layoutManager = layoutManager
    }
}
