/*
 * Binds a switch row from a ComponentImageTextSwitchViewModel: an optional tinted left icon,
 * padding, subtitle and title texts, the switch state and its accessibility text. The
 * checked-change listener is detached while the state is written and attached again only when the
 * model has a switch callback. SwitchCheckedListener then calls that callback and refreshes the
 * same descriptions after each toggle.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.accessibility.ClickActionDelegate
import app.binding.SwitchRowBinding
import app.component.ComponentImageTextSwitchViewModel
import app.di.DimenUtils
import app.extensions.loadDrawable
import com.emburse.allianz.travel.R

class SwitchButtonViewHolder(
    val binding: SwitchRowBinding,
    val context: Context
) : BaseViewHolder<Any>(binding) {

    override fun bind(data: Any) {
        data as ComponentImageTextSwitchViewModel
        val ctx = context
        // Update the icon
        val iconDrawable = if (data.leftIcon != null) {
            // A drawable that fails to load gives null and hides the icon further down; the tint
            // applies only when a color is given.
            loadDrawable(data.leftIcon, ctx)?.also {
                data.leftIconColor?.let { iconColor -> it.setTintList(ColorStateList.valueOf(iconColor)) }
            }
        } else {
            null
        }

        // Apply a fixed icon size when one is given
        data.leftIconSize?.let { iconSize ->
            val layoutParams = binding.leftIconImageView.layoutParams
            layoutParams.width = DimenUtils.toPx(iconSize, ctx)
            layoutParams.height = DimenUtils.toPx(iconSize, ctx)
            binding.leftIconImageView.layoutParams = layoutParams
        }
        binding.leftIconImageView.requestLayout()

        // Update the container padding
        binding.iconTextButtonContainer.setPadding(
            DimenUtils.toPx(data.padding.left, ctx),
            DimenUtils.toPx(data.padding.top, ctx),
            DimenUtils.toPx(data.padding.right, ctx),
            DimenUtils.toPx(data.padding.bottom, ctx)
        )
        binding.root.requestLayout()
        // Update subtitle text and alignment
        binding.subtitle.text = data.text
        binding.subtitle.setTextAppearance(data.textStyle)
        binding.subtitle.setTextColor(ctx.getColor(data.textColor))
        binding.subtitle.gravity = data.textAlignment
        // The subtitle uses the model's text fields and the title uses its details fields; each is
        // hidden when its text is null or empty.
        binding.subtitle.visibility = if (!data.text.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Update title text and alignment
        binding.title.text = data.detailsText
        binding.title.setTextAppearance(data.detailsTextStyle)
        binding.title.setTextColor(ctx.getColor(data.detailsTextColor))
        binding.title.gravity = data.detailsTextAlignment
        binding.title.visibility = if (!data.detailsText.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (iconDrawable != null) {
            binding.leftIconImageView.setImageDrawable(iconDrawable)
            binding.leftIconImageView.visibility = View.VISIBLE
        } else {
            binding.leftIconImageView.visibility = View.GONE
        }

        // Clearing the listener first stops the isChecked assignment from firing a previous row's
        // callback when this holder is recycled.
        binding.switchButton.setOnCheckedChangeListener(null)
        binding.switchButton.isChecked = data.enabled
        if (data.onSwitchClickListener != null) {
            binding.switchButton.setOnCheckedChangeListener(SwitchCheckedListener(data, binding, this))
        } else {
            binding.switchButton.setOnCheckedChangeListener(null)
        }

        // The container's description is the model's description plus a space and the Enabled or
        // Disabled string, so enabled true ends with the Enabled text. The root is excluded so
        // only the container is read.
        val enabled = ctx.getString(if (data.enabled) R.string.Enabled else R.string.Disabled)
        val switchContentDesc = StringBuilder()
            .append(data.contentDescription)
            .append(" ").append(enabled).toString()
        binding.iconTextButtonContainer.contentDescription = switchContentDesc
        binding.root.contentDescription = null
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The action delegate is set only when a switch callback exists; otherwise the switch
        // has no delegate.
        if (data.onSwitchClickListener != null) {
            // The delegate names the action a click would perform, so an enabled switch offers
            // Disable followed by actionMessageDetail.
            val action = ctx.getString(if (data.enabled) R.string.Disable else R.string.Enable)
            binding.switchButton.accessibilityDelegate =
                ClickActionDelegate("$action ${data.actionMessageDetail}")
        } else {
            binding.switchButton.accessibilityDelegate = null
        }
    }
}
