/*
 * Hosts a horizontally paging list of actionable cards inside one timeline row. The constructor
 * wires the inner RecyclerView to a TimelineActionableAdapter with one-card snapping. While the
 * list is attached, the holder listens on the shared feature cache for OpenActionable requests and
 * hands each one to ScrollToActionableHandler after a delay. bindItem swaps the adapter contents
 * only when the card list has changed, and reports an ActionableSwiped event whenever the user
 * starts dragging.
 */
package app.cards

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics2.EmburseAnalyticsSendUseCase
import app.analytics3.AnalyticsTracker
import timeline.TimelineSliceMinovoViewModel
import timeline.TimelineActionableCardViewModel
import app.timeline4.TimelineEvent
import app.lanbelia.TimelineActionableAdapter
import app.cache.SharedCaches
import app.cache.TimelineAction
import com.emburse.allianz.travel.R
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.decor.SpacingItemDecoration

class TimelineViewHolder(context: Context,
                         containerView: View,
                         val listener: TimelineListener,
                         val tracker: AnalyticsTracker,
                         analytics: EmburseAnalyticsSendUseCase
) : BaseCardViewHolder<TimelineSliceMinovoViewModel>(containerView) {
    /**
     * Shared with ScrollToActionableHandler, which reads its items and calls expandAll on it.
     */
    val adapter = TimelineActionableAdapter(
        context = context,
        eventBus = tracker,
        tracker = analytics
    )
    val recyclerView = containerView.findViewById<RecyclerView>(R.id.minovoRecyclerView)
    /**
     * Set on each attach and disposed on detach, so each attach creates a fresh subscription.
     */
    var subscription: Disposable? = null

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set, so any existing one is cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = this@TimelineViewHolder.adapter
            addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.timelineCardMargin) / 2))
        }

        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Delay runs on RxJava's computation scheduler by default, so observeOn moves the
                // handler back to the main thread before it touches views. Requests arrive 500 ms
                // after emission.
                subscription = SharedCaches.featureCache
                    .ofType(TimelineAction.OpenActionable::class.java)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { ScrollToActionableHandler(this@TimelineViewHolder).invoke(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                subscription?.dispose()
            }
        })
    }

    override fun bindItem(viewModel: TimelineSliceMinovoViewModel) {
        val cards = viewModel.actionableCardViewModels

        // Compares the lists by equality. Rebinding an equal list leaves the items, expanded
        // state, callback and scroll listener as they were.
        if (adapter.items != cards) {
            adapter.items = cards.toMutableList()
            // With touch exploration on, cards always start expanded. Otherwise the slice's
            // isExpanded decides.
            adapter.allExpanded = if (adapter.touchExplorationEnabled) true else viewModel.isExpanded
            adapter.notifyDataSetChanged()
            adapter.callback = listener
            recyclerView.apply {
                // Removes earlier listeners so only one swipe reporter, tied to the current
                // viewModel, exists. Without this, each new card list would add another reporter
                // and a single drag would send several events.
                clearOnScrollListeners()

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Only the start of a drag counts; settling and idle states send nothing.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            val analyticsModel = viewModel.analyticsModel
                            tracker.onResultReceived(
                                TimelineEvent.ActionableEvent.ActionableSwiped(
                                    timelineItemType = analyticsModel.timelineItemType,
                                    isExpanded = adapter.allExpanded,
                                    isUpcoming = analyticsModel.isUpcoming
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Passed to the adapter as its callback on each bind that changes the card list.
     */
    interface TimelineListener {
        fun onItemSelected(adapterPosition: Int, itemId: String)
        fun onActionableClicked(kind: TimelineActionableCardViewModel.ActionableKind)
    }
}

/** The shared expanded state of the card list's adapter (this holder's TimelineActionableAdapter, set on its list). */
private val RecyclerView.Adapter<*>?.allExpanded: Boolean
    get() = (this as? TimelineActionableAdapter)?.allExpanded ?: false
