/*
 * Shows a horizontal strip of banners for a timeline slice, one page at a time, and reports a
 * swipe event when the user starts dragging it. The constructor sets up the RecyclerView once:
 * layout manager, snap helper, adapter and spacing. bind then pushes the model's banners, size and
 * click listener into the shared adapter. Each bind that changes the model replaces the single
 * scroll listener, which uses the layout manager to find the banner fully on screen when a drag
 * began and sends it to the analytics tracker.
 */
package app.cards

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker
import app.decor.SpacingItemDecoration
import app.timeline4.TimelineEvent
import app.lanbelia.BannerAdapter
import com.emburse.allianz.travel.R
import timeline.TimelineSliceBannerViewModel
import timeline.TimelineSliceBannerViewModel.Banner
import timeline.TimelineSliceViewModel

class BannerListHolder internal constructor(
        context: Context,
        containerView: View,
        private val listener: BannerClickListener,
        private val eventBus: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceBannerViewModel>(containerView)
{
    private val recyclerView: RecyclerView = containerView.findViewById(R.id.bannersRecyclerView)

    private val adapter = BannerAdapter(context, eventBus)
    private val layoutManager: LinearLayoutManager

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener, so it is cleared first; the snap helper then installs
        // its own, making each fling settle on one banner.
        recyclerView.onFlingListener = null

        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter

        // The decoration is added only here, so rebinding never stacks extra spacing; the
        // dimension is resolved to whole pixels first.
        recyclerView.addItemDecoration(SpacingItemDecoration(
                recyclerView.context.resources.getDimensionPixelSize(R.dimen.defaultTimelineExtraPadding)))
    }

    override fun bindModel(model: TimelineSliceViewModel) {
        bind(model as TimelineSliceBannerViewModel)
    }

    fun bind(bannersViewModel: TimelineSliceBannerViewModel) {
        // The adapter's minovo doubles as the last bound model, so an equal model skips rebinding
        // and keeps the current scroll listener.
        val oldMinovo = adapter.minovo
        val newMinovo = bannersViewModel
        if (newMinovo == oldMinovo) {
            return
        }

        with(adapter) {
            minovo = newMinovo
            banners = newMinovo.banners.orEmpty()
            bannerSize = newMinovo.size
            notifyDataSetChanged()
            clickCallback = listener
        }

        recyclerView.run {
            // Clearing first keeps exactly one listener; otherwise each bind would add another,
            // and one drag would send an event per earlier model, some with stale banners.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Read when the drag starts, so it names the banner being swiped away. It
                        // is -1 when no item is fully visible, and the bounds check also drops
                        // positions past this model's list. For example, with 3 banners and the
                        // second fully shown, position 1 reports banners[1].bannerType, or an
                        // empty name when that type is null.
                        val firstVisibleView = this@BannerListHolder.layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleView >= 0 && firstVisibleView < newMinovo.banners.orEmpty().size) {
                            val eventName = newMinovo.banners.orEmpty()[firstVisibleView].bannerType ?: ""

                            eventBus.onResultReceived(
                                    TimelineEvent.ActionableEvent.HiFidBannerSwiped(
                                            eventName, newMinovo.analyticsModel?.isUpcoming == true))
                        }
                    }
                }
            })
        }
    }

    /**
     * Receives the link of a tapped banner; this holder only hands it to the adapter as
     * clickCallback.
     */
    interface BannerClickListener {
        fun onBannerClicked(link: Banner.BannerLink)
    }
}
