/*
 * Binds a navigation card that shows one tappable icon per trip item in a row. bindIcons empties
 * the icon container first, then inflates a fresh IconSubiconBinding for each item. Each binding
 * gets its main icon, an optional sub icon, a borderless ripple background, a click callback
 * carrying the item's presentation id and its content description. It is then appended to the row
 * in list order.
 */
package app.cards

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics3.AnalyticsTracker
import app.binding.IconSubiconBinding
import app.extensions.setOnSafeClickListener
import app.icons.MapIcons
import com.emburse.allianz.travel.R
import timeline.MarkerShape
import timeline.TimelineSliceNavigationViewModel
import timeline.TimelineSliceViewModel

class IconContainerViewHolder(
    private val context: Context,
    containerView: View,
    val listener: IconClickListener,
    tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceViewModel>(
    containerView = containerView
) {

    override fun bindAny(item: Any) {
        bindIcons(item as TimelineSliceNavigationViewModel)
    }

    override fun bindPayload(item: TimelineSliceViewModel) {
        bindIcons(item as TimelineSliceNavigationViewModel)
    }

    fun bindIcons(t: TimelineSliceNavigationViewModel) {
        containerView.run {
            // Clearing first keeps a rebind or a recycled holder from appending icons to those of
            // an earlier item. An empty tripItems leaves the row empty.
            val iconContainer: ViewGroup = findViewById<LinearLayout>(R.id.iconContainer).run {
                removeAllViews()
                this
            }

            t.tripItems.forEach { tripItem ->
                val context = this@IconContainerViewHolder.context
                val iconViewBinding: IconSubiconBinding = IconSubiconBinding.inflate(LayoutInflater.from(context))
                iconViewBinding.run {
                    iconImageView.setImageDrawable(MapIcons.createItemIcon(context, tripItem.iconType, tripItem.itemType))
                    tripItem.subItemType?.let {
                        // The sub icon takes the opposite marker shape of the main icon: a
                        // ClosedCircle main icon gets an OpenCircle sub icon, and any other shape
                        // gets a ClosedCircle.
                        val iconType = if (tripItem.iconType == MarkerShape.ClosedCircle) {
                            MarkerShape.OpenCircle
                        } else {
                            MarkerShape.ClosedCircle
                        }

                        subIconImageView.run {
                            setImageDrawable(MapIcons.createActualIcon(context, iconType, MapIcons.getTimelineIcon(it)))
                            visibility = View.VISIBLE
                        }
                    }
                    val value = TypedValue()
                    // With resolveRefs true the attribute is followed through to its drawable, so
                    // resourceId holds the theme's borderless ripple used as click feedback.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
                    val backgroundResource = value.resourceId
                    root.run {
                        setBackgroundResource(backgroundResource)
                        setOnSafeClickListener(ClickCallback(this@IconContainerViewHolder, tripItem.presentationId))
                        contentDescription = tripItem.accessibleContentDescription
                    }
                }
                iconContainer.addView(iconViewBinding.root)
            }
        }
    }

    interface IconClickListener {
        fun onIconClick(presentationId: String)
    }
}
