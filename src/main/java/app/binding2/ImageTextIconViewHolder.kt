/*
 * Binds an icon-label row from a ComponentImageTextIconViewModel: optional tinted icons on both
 * sides, their sizes, container padding and label styling. When the model has a click callback, a
 * separate clickView is shown and takes both the clicks and the spoken description; otherwise the
 * container carries the description. Each visibility is set on every bind, so a recycled row does
 * not keep an earlier icon or click overlay visible.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.accessibility.setAccessibilityImportance
import app.accessibility.setContentDescriptionDelegate
import app.binding.IconLabelBinding
import app.component.ComponentImageTextIconViewModel
import app.di.DimenUtils
import app.extensions.loadDrawable
import app.extensions.setOnSafeClickListener

class ImageTextIconViewHolder(
    val binding: IconLabelBinding,
    val context: Context
) : BaseViewHolder<Any>(binding) {

    override fun bind(data: Any) {
        data as ComponentImageTextIconViewModel
        val ctx = context
        // A left icon whose drawable fails to load ends up null and is hidden below; a tint
        // applies only when a color is given.
        val leftIcon = if (data.leftIcon != null) {
            loadDrawable(data.leftIcon, ctx)?.also {
                data.leftIconColor?.let { iconColor -> it.setTintList(ColorStateList.valueOf(iconColor)) }
            }
        } else {
            null
        }
        val rightIcon = if (data.rightIcon != null) {
            loadDrawable(data.rightIcon, ctx)?.also {
                data.rightIconColor?.let { iconColor -> it.setTintList(ColorStateList.valueOf(iconColor)) }
            }
        } else {
            null
        }

        // A loaded right icon takes precedence over the model's ready-made rightDrawable.
        val rightIconFinal = rightIcon ?: data.rightDrawable

        // Sizes are set only when given, so a null size keeps whatever layout params the view
        // already has.
        data.leftIconSize?.let { iconSize ->
            val layoutParams = binding.leftIconImageView.layoutParams
            layoutParams.width = DimenUtils.toPx(iconSize, ctx)
            layoutParams.height = DimenUtils.toPx(iconSize, ctx)
            binding.leftIconImageView.layoutParams = layoutParams
        }
        data.rightIconSize?.let { iconSize ->
            val layoutParams = binding.secondIcon.layoutParams
            layoutParams.width = DimenUtils.toPx(iconSize, ctx)
            layoutParams.height = DimenUtils.toPx(iconSize, ctx)
            binding.secondIcon.layoutParams = layoutParams
        }
        binding.leftIconImageView.requestLayout()
        binding.secondIcon.requestLayout()

        // Padding values are converted through DimenUtils.toPx before use.
        binding.iconTextButtonContainer.setPadding(
            DimenUtils.toPx(data.padding.left, ctx),
            DimenUtils.toPx(data.padding.top, ctx),
            DimenUtils.toPx(data.padding.right, ctx),
            DimenUtils.toPx(data.padding.bottom, ctx)
        )
        binding.root.requestLayout()

        binding.label.text = data.text
        binding.label.setTextAppearance(data.textStyle)
        binding.label.setTextColor(ctx.getColor(data.textColor))
        binding.label.gravity = data.textAlignment
        // The label is hidden for null or empty text.
        binding.label.visibility = if (!data.text.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (leftIcon != null) {
            binding.leftIconImageView.setImageDrawable(leftIcon)
            binding.leftIconImageView.visibility = View.VISIBLE
        } else {
            binding.leftIconImageView.visibility = View.GONE
        }

        if (rightIconFinal != null) {
            binding.secondIcon.setImageDrawable(rightIconFinal)
            binding.secondIcon.visibility = View.VISIBLE
        } else {
            binding.secondIcon.visibility = View.GONE
        }

        // The clickView is shown only for clickable rows, and the icons' own click listeners are
        // cleared.
        if (data.onClickListener != null) {
            binding.clickView.visibility = View.VISIBLE
            binding.clickView.setOnSafeClickListener { view -> data.onClickListener?.invoke(view) }
            binding.leftIconImageView.setOnClickListener(null)
            binding.secondIcon.setOnClickListener(null)
        } else {
            binding.clickView.visibility = View.GONE
        }

        // The root is never announced. Exactly one of clickView and the container gets the
        // description and importance, and the main action message becomes the click delegate only
        // in the clickable case.
        binding.root.setAccessibilityImportance(false)
        binding.root.contentDescription = null
        if (data.onClickListener != null) {
            binding.clickView.setContentDescriptionDelegate(data.mainActionMessage)
            binding.clickView.contentDescription = data.contentDescription
            binding.clickView.setAccessibilityImportance(true)
            binding.iconTextButtonContainer.contentDescription = null
            binding.iconTextButtonContainer.setAccessibilityImportance(false)
        } else {
            binding.iconTextButtonContainer.contentDescription = data.contentDescription
            binding.iconTextButtonContainer.setAccessibilityImportance(true)
            binding.clickView.contentDescription = null
            binding.clickView.setAccessibilityImportance(false)
        }
    }
}
