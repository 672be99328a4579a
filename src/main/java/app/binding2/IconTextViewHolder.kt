/*
 * Shows a contextual error row. The warning icon is tinted, and the text is coloured, with one
 * colour resolved from the model. The text's style and alignment and the row's padding come from
 * the model too.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import app.binding.LinearImageTextBinding
import app.component.ComponentContextualErrorViewModel
import app.util2.dpToPx

/** Contextual error row: a warning icon and text, both in the model's colour. */
class IconTextViewHolder(val binding: LinearImageTextBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentContextualErrorViewModel
        // The colour resource is resolved once and used for both the tint and the text.
        val color = context.getColor(model.contentColor)
        binding.imageView.setImageResource(model.icon)
        binding.imageView.imageTintList = ColorStateList.valueOf(color)
        with(binding.textView) {
            text = model.text
            setTextAppearance(model.textStyle)
            // This is set after setTextAppearance so that the error colour overrides any colour
            // from the style.
            setTextColor(color)
            gravity = model.alignment
        }
        val p = model.padding
        // Each padding side is converted from dp to pixels.
        binding.rootView.setPadding(px(p.left), px(p.top), px(p.right), px(p.bottom))
    }

    private fun px(dp: Int) = dpToPx(context, dp.toFloat()).toInt()
}
