/*
 * Binds a route view model into a ground transport route row. It clears four icon slots and
 * refills them with circular icons, turning the last slot into a "+N" counter when the icons
 * overflow. It then shows duration, then price or else distance, sets the row click, fills the
 * expandable component list and draws an optional badge. Slots and the badge's left container are
 * emptied first, so a recycled row keeps no children from its previous item. The info groups use
 * INVISIBLE rather than GONE, so their space stays reserved when there is no data.
 */
package app.ui.itinerary

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.listing.ComponentListAdapter
import app.binding.ComponentGroundTransportRouteBinding
import app.binding2.BaseViewHolder
import app.extensions.setOnSafeClickListener
import app.formatting.formatPrice
import app.icons.DistanceFormatter
import app.icons.DateFormats
import app.di.DimenUtils
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.badge.BadgeView
import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView
import priretro.PrireTroRouteViewModel

class ItineraryDetailViewHolder(
    private val binding: ComponentGroundTransportRouteBinding,
    private val context: Context
) : BaseViewHolder<PrireTroRouteViewModel>(binding) {

    /**
     * Icons fill slots in this list's order, not by frame name, so the overflow counter always
     * lands in frameTwo.
     */
    private val dotContainers = listOf(
        binding.frameOne, binding.frameThree, binding.frameFour, binding.frameTwo
    )

    override fun bind(item: PrireTroRouteViewModel) {
        val model = item

        dotContainers.forEach {
            it.removeAllViews()
        }

        val icons = model.iconAndColor
        var count = icons.size
        // Keep the last slot free for the "+N" counter when not all icons fit
        if (icons.size > dotContainers.size) {
            count = dotContainers.size - 1
        }
        // Example: 6 icons give count 3, so slots 0 to 2 get icons; 4 icons give count 4 and no
        // counter. An empty list leaves every slot empty.
        icons.take(count).forEachIndexed { i, entry ->
            val container = dotContainers[i]
            // Each icon is a 40dp square centred in its slot, with an 11dp glyph tinted white.
            container.addView(CircularIconView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    DimenUtils.dpToPx(context, 40f).toInt(),
                    DimenUtils.dpToPx(context, 40f).toInt()
                ).apply {
                    gravity = Gravity.CENTER
                }
                setCircleColor(entry.color)
                addIcon(entry.icon, DimenUtils.dpToPx(context, 11f).toInt(), R.color.white)
            })
        }

        // This repeats the test that lowered count, so the counter only goes into the slot that
        // was left free.
        if (icons.size > dotContainers.size) {
            val container = dotContainers.last()
            // Counts the icons not drawn, e.g. 6 icons with count 3 gives "+3".
            val label = "+${icons.size - count}"
            container.addView(CircularIconView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    DimenUtils.dpToPx(context, 40f).toInt(),
                    DimenUtils.dpToPx(context, 40f).toInt()
                ).apply {
                    gravity = Gravity.CENTER
                }
                // The counter circle uses the main text colour, with white H4 text centred inside
                // it.
                setCircleColor(R.color.MainText)
                addView(TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    setTextColor(context.getColor(R.color.white))
                    setTextAppearance(R.style.DSFontH4)
                    text = label
                })
            })
        }

        // Duration is formatted with the short minutes string, and regularNotation supplies the
        // displayed text.
        model.duration?.let {
            binding.secondIcon.setImageResource(R.drawable.rm_icon_time)
            binding.secondTitle.text = DateFormats.durationNotation(
                context,
                it,
                false,
                ABBR_MINUTES = R.string.MinuteShort
            ).regularNotation
            binding.topInfoGroup.visibility = View.VISIBLE
        } ?: run {
            binding.topInfoGroup.visibility = View.INVISIBLE
        }

        // Price takes precedence over distance; distance shows only when there is no price range,
        // and the bottom group hides only when both are null.
        model.priceRange?.let {
            binding.iconImage.setImageResource(R.drawable.rm_icon_corporatecreditcard)
            binding.titleText.text = it.formatPrice()
            binding.bottomInfoGroup.visibility = View.VISIBLE
        } ?: run {
            model.distance?.let {
                binding.iconImage.setImageResource(R.drawable.rm_icon_distances)
                // Meters are truncated to a whole number, and imperial units are requested when
                // the model is not metric.
                binding.titleText.text = DistanceFormatter.formatDistance(
                    it.meters.toInt(),
                    !model.isDistanceUnitMetric
                )
                binding.bottomInfoGroup.visibility = View.VISIBLE
            } ?: run {
                binding.bottomInfoGroup.visibility = View.INVISIBLE
            }
        }

        // A new handler is made on each bind, so clicks always reach the current model's
        // onClickListener.
        binding.root.setOnSafeClickListener(ItineraryItemClickHandler(model))
        binding.listView.apply {
            // A fresh layout manager and adapter are created on every bind, so the nested list
            // never keeps the previous item's components.
            layoutManager = LinearLayoutManager(context)

            val componentListAdapter = ComponentListAdapter(context).apply {
                submitList(model.components)
            }

            adapter = componentListAdapter

            // GONE rather than INVISIBLE, so a collapsed row takes no height for the list.
            visibility = if (model.isExpanded) View.VISIBLE else View.GONE
        }


        binding.badgeView.apply {
            if (model.badge != null) {
                visibility = View.VISIBLE
                val startIcon = model.badge.icon
                val icon = model.badge.icon.iconRes
                val iconList = model.badge.extraIcons.map { extraIcon ->
                    BadgeView.BadgeIcon(extraIcon.iconRes, extraIcon.color)
                }
                val title = model.badge.title
                // Cleared before adding extra icons; otherwise rebinding a recycled row would
                // append duplicate icon views.
                binding.leftContainer.removeAllViews()

                // With no extra icons the right container stands alone and rounds all corners;
                // otherwise only its right side is rounded so it joins the icons on its left.
                val shape = if (iconList.isEmpty()) {
                    R.drawable.shape_rounded_corners_all_white
                } else {
                    R.drawable.shape_rounded_corners_right_white
                }
                binding.rightContainer.setBackgroundResource(shape)

                binding.iconView.setImageResource(icon)
                binding.labelView.text = title
                binding.rightContainer.backgroundTintList =
                    ColorStateList.valueOf(startIcon.color)

                // Each extra icon is inflated from view_badge_icon and throws if the badgeIcon
                // child is missing. The root is assumed to be a LinearLayout.
                iconList.forEachIndexed { index, badgeIcon ->
                    val badgeIconRoot =
                        inflater.inflate(R.layout.view_badge_icon, null, false)
                    val badgeIconImage =
                        ViewBindings.findChildViewById<ImageView>(badgeIconRoot, R.id.badgeIcon)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    badgeIconRoot.resources.getResourceName(R.id.badgeIcon)
                            )
                    val iconLayout = badgeIconRoot as LinearLayout

                    badgeIconImage.setImageResource(badgeIcon.icon)
                    val color = badgeIcon.backgroundColor

                    // Only the first extra icon gets left rounded corners, tinted with its colour;
                    // the rest are flat colour blocks, so the badge reads as one rounded strip.
                    if (index == 0) {
                        iconLayout.setBackgroundResource(R.drawable.shape_rounded_corners_left_white)
                        iconLayout.backgroundTintList = ColorStateList.valueOf(color)
                    } else {
                        iconLayout.setBackgroundColor(color)
                    }
                    binding.leftContainer.addView(iconLayout)
                }
            } else {
                // Without a badge the whole badge view is hidden; its left container is not
                // cleared on this path.
                visibility = View.GONE
            }
        }
    }
}
