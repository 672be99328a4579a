/*
 * Binds a card-style button row. It sets the padding, then an optional hint and text, then left
 * and right icons with their own colour, size and tap action. Next come an optional replacement
 * drawable on the right, a whole-row click action, and accessibility settings. Each view's
 * visibility and listener is set again on every bind, because rows are reused.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import app.binding.CardBinding
import app.component.ComponentIconTextButtonViewModel
import app.util2.dpToPx

/**
 * Text button row (binding: divider = click area, titleText = hint, card = container, iconImage =
 * left icon, chevronImage = right icon, subtitleText = text).
 */
class IconTextButtonViewHolder(val binding: CardBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentIconTextButtonViewModel
        val p = model.padding
        // Each padding side is converted from dp to pixels on its own.
        binding.card.setPadding(px(p.left), px(p.top), px(p.right), px(p.bottom))
        with(binding.titleText) {
            visibility = if (model.hintText == null) View.GONE else View.VISIBLE
            text = model.hintText
            // The text appearance is applied first, because it can bring its own colour. The
            // explicit colour set after it then wins.
            setTextAppearance(model.hintTextStyle)
            setTextColor(context.getColor(model.hintTextColor))
        }
        with(binding.subtitleText) {
            visibility = if (model.text == null) View.GONE else View.VISIBLE
            text = model.text
            setTextAppearance(model.textStyle)
            setTextColor(context.getColor(model.textColor))
        }
        showIcon(binding.iconImage, model.leftIcon, model.leftIconColor, model.leftIconSize, model.onLeftIconClickListener)
        showIcon(binding.chevronImage, model.rightIcon, model.rightIconColor, model.rightIconSize, model.onRightIconClickListener)
        // A right drawable replaces whatever image the right icon set. It also makes the view
        // visible even when there is no right icon, but it then gets no tint or size from
        // showIcon.
        model.rightDrawable?.let { binding.chevronImage.setImageDrawable(it); binding.chevronImage.visibility = View.VISIBLE }
        binding.iconImage.contentDescription = model.leftIconContentDescription
        binding.chevronImage.contentDescription = model.rightIconContentDescription
        val onClick = model.onClickListener
        // With no action, the listener is set to null.
        binding.divider.setOnClickListener(onClick?.let { action -> View.OnClickListener { action(it) } })
        // Android makes a view clickable whenever a listener is set, even a null one. This line
        // therefore sets clickability from whether an action exists.
        binding.divider.isClickable = onClick != null
        binding.rootView.contentDescription = model.contentDescription
        binding.rootView.importantForAccessibility =
            if (model.importantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun showIcon(view: ImageView, icon: Int?, color: Int?, sizeDp: Int, onClick: (() -> Unit)?) {
        if (icon == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setImageResource(icon)
        // A null colour clears the tint, so no tint is left over from an earlier bind.
        view.imageTintList = color?.let { ColorStateList.valueOf(context.getColor(it)) }
        // The icon is square: the same pixel size goes to width and height.
        view.layoutParams = view.layoutParams.apply { width = px(sizeDp); height = px(sizeDp) }
        view.setOnClickListener(onClick?.let { action -> View.OnClickListener { action() } })
    }

    /**
     * Converts dp to pixels and cuts off any fraction.
     */
    private fun px(dp: Int) = dpToPx(context, dp.toFloat()).toInt()
}
