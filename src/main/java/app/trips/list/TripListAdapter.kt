/*
 * Shows an agenda of AgendaItem values as month header rows and day rows. getItemViewType maps
 * each item to a ViewType ordinal, onCreateViewHolder inflates and binds the matching layout by
 * hand, and onBindViewHolder fills it. Day rows get one overlapping icon per place entry, shaped
 * by whether the entry is history, with an optional sub icon for some place kinds.
 */
package app.trips.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import app.binding.FrameTextBinding
import app.binding.IconSubiconBinding
import app.binding.ListItemTripDayBinding
import app.icons.IconDrawableFactory
import app.icons.MapIcons
import app.places.presentation.PlaceViewStateMapper
import app.timeline3.TripPhase
import app.trip.timeline.PlaceKind
import display.Dimensions
import itinerary.AgendaItem
import timeline.MarkerShape
import javax.inject.Inject

class TripListAdapter
@Inject
constructor(
    private val context: Context,
 private val viewModelMapper: PlaceViewStateMapper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Assigning a new list does not itself call any notify method, so the view refreshes only when
    // the caller notifies the adapter.
    var items: List<AgendaItem> = emptyList()

    override fun getItemCount(): Int = items.size

    // The when covers each AgendaItem subtype without an else, so a new subtype needs a branch
    // here; MONTH maps to 0 and DAY to 1.
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AgendaItem.Month -> ViewType.MONTH.ordinal
            is AgendaItem.Day -> ViewType.DAY.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the item, so the holder cast matches what
        // onCreateViewHolder built for that type.
        val type = getItemViewType(position)
        when (type) {
            ViewType.MONTH.ordinal -> {
                holder as MonthViewHolder
                val monthItem = items[position] as AgendaItem.Month
                holder.binding.textView.text = monthItem.month
            }

            ViewType.DAY.ordinal -> {
                holder as DayViewHolder
                val dayItem = items[position] as AgendaItem.Day

                holder.binding.monthDayView.text = dayItem.dayNumber.toString()
                holder.binding.monthDayNameView.text = dayItem.day
                // Combines name and number, e.g. day "Mon" with number 5 reads "Mon 5".
                holder.binding.dayViewContainer.contentDescription = "${dayItem.day} ${dayItem.dayNumber}"

                val ctx = context

                // A recycled holder still carries the icons of its previous day
                holder.binding.iconContainer.removeAllViews()

                for ((i, e) in dayItem.items.withIndex()) {
                    // The place type is mapped to a view state, from which an icon resource and a
                    // colour resource are paired.
                    val icon = viewModelMapper.map(e.type).let { MapIcons.getItemIconRes(it) to MapIcons.getItemColorRes(it) }

                    // History entries get an open circle marker and the rest a closed circle, both
                    // at LARGE size.
                    val drawable =
                        if (e.isHistory) {
                            MapIcons.createIconOfSize(context = ctx,iconType = MarkerShape.OpenCircle, iconRes =  icon, size =  IconDrawableFactory.IconSize.LARGE, isActual =  true)
                        } else {
                            MapIcons.createIconOfSize(context = ctx,iconType =  MarkerShape.ClosedCircle, iconRes = icon, size =  IconDrawableFactory.IconSize.LARGE, isActual =  true)
                        }

                    // Only Park, Museum and Store get a sub icon, taken from the timeline icons
                    // for CheckOut, CheckIn and Stay and drawn in an open circle; other kinds give
                    // null.
                    val subIcon = when (e.type) {
                        PlaceKind.Park -> MapIcons.getTimelineIcon(TripPhase.CheckOut)
                        PlaceKind.Museum -> MapIcons.getTimelineIcon(TripPhase.CheckIn)
                        PlaceKind.Store -> MapIcons.getTimelineIcon(TripPhase.Stay)
                        else -> null
                    }?.let { MapIcons.createActualIcon(ctx,MarkerShape.OpenCircle,it) }

                    // A fresh binding per entry means a hidden sub icon never needs resetting; it
                    // is inflated without a parent and gets layout params below or from addView.
                    val binding = IconSubiconBinding.inflate(LayoutInflater.from(ctx))
                    binding.iconImageView.setImageDrawable(drawable)

                    if (null != subIcon) {
                        binding.subIconImageView.run {
                            visibility = View.VISIBLE
                            setImageDrawable(subIcon)
                        }
                    }

                    binding.root.apply {

                        // Every icon after the first overlaps the previous one
                        if (0 < i) {
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )

                            // The overlap is 16dp converted to pixels and truncated to Int,
                            // applied as a negative left margin.
                            layoutParams.setMargins(-Dimensions.dpToPx(ctx, 16.0f).toInt(), 0, 0, 0)

                            this.layoutParams = layoutParams
                        }

                        holder.binding.iconContainer.addView(this)
                    }
                }
            }
        }
    }

    // Builds bindings by hand: the month layout must contain R.id.textView and the day layout its
    // four named views, otherwise a NullPointerException naming the missing id is thrown.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = context
        return if (viewType == ViewType.MONTH.ordinal) {
            val view = LayoutInflater.from(ctx)
                .inflate(R.layout.list_item_trip_month, parent, false)

            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            if (textView == null) {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textView)))
            }

            // The cast needs the month layout's root to be a FrameLayout, else a
            // ClassCastException is thrown.
            val binding = FrameTextBinding(
                view as FrameLayout,
                textView
            )

            MonthViewHolder(binding)
        } else {
            // Every view type other than MONTH is built as a day row.
            val view = LayoutInflater.from(ctx)
                .inflate(R.layout.list_item_trip_day, parent, false)
            // missingId always holds the id currently being looked up, so the exception names the first
            // missing view.
            var missingId = R.id.dayViewContainer
            val dayViewContainerView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dayViewContainer)
            if (dayViewContainerView != null) {
                missingId = R.id.iconContainer
                val iconContainerView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.iconContainer)
                if (iconContainerView != null) {
                    missingId = R.id.monthDayNameView
                    val monthDayNameView = ViewBindings.findChildViewById<TextView>(view, R.id.monthDayNameView)
                    if (monthDayNameView != null) {
                        missingId = R.id.monthDayView
                        val monthDayView = ViewBindings.findChildViewById<TextView>(view, R.id.monthDayView)
                        if (monthDayView != null) {
                            // The root must be a LinearLayout; the binding takes the four found
                            // views in this order.
                            DayViewHolder(ListItemTripDayBinding(view as LinearLayout, dayViewContainerView, iconContainerView, monthDayNameView, monthDayView))
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
        }
    }

    // View type ids come from ordinal, so reordering these constants changes the ids returned by
    // getItemViewType.
    enum class ViewType(viewTypeId: Int) {
        MONTH(0),
        DAY(1)
    }

    inner class MonthViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)

    // Keeps the day binding, whose iconContainer is cleared and refilled on each bind.
    inner class DayViewHolder(val binding: ListItemTripDayBinding) : RecyclerView.ViewHolder(binding.root)
}
