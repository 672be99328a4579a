/*
 * Fills a checkbox row from its model: the header and sub header texts, the checkbox tint and
 * state, the background, the padding, and a click target that flips the model's isChecked and
 * reports it. The model holds the checked state, so a rebound row shows what the last tap left.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import app.binding.CheckableRowBinding
import app.component.CheckboxViewModel
import app.util2.dpToPx
import com.emburse.allianz.travel.R

/** Checkbox row with a header and a sub header; a tap anywhere toggles it and reports the state. */
class CheckableRowBinder(val binding: CheckableRowBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as CheckboxViewModel
        showText(binding.root.findViewById(R.id.headerTextView), model.headerText, model.headerTextStyle, model.headerTextColor, model.textAlignment)
        showText(binding.root.findViewById(R.id.subHeaderTextView), model.subHeaderText, model.subHeaderTextStyle, model.subHeaderTextColor, model.textAlignment)
        binding.checkBox.buttonTintList = ColorStateList.valueOf(context.getColor(model.checkboxColor))
        binding.checkBox.isChecked = model.isChecked
        binding.checkBox.isEnabled = model.enabled
        // A null backgroundColor sets colour 0, which is fully transparent.
        binding.root.setBackgroundColor(model.backgroundColor?.let { context.getColor(it) } ?: 0)
        val p = model.padding
        binding.root.setPadding(px(p.left), px(p.top), px(p.right), px(p.bottom))
        binding.view.isEnabled = model.enabled
        // The listener is set again on every bind. While view is disabled, Android does not
        // deliver its clicks, so a disabled row cannot toggle.
        binding.view.setOnClickListener {
            model.isChecked = !model.isChecked
            binding.checkBox.isChecked = model.isChecked
            model.onClickListener?.invoke(model.isChecked)
        }
    }

    private fun showText(view: TextView, text: CharSequence?, style: Int, color: Int, alignment: Int) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
        // The text appearance is applied before setTextColor because a style can carry its own
        // colour, and the model's colour must win.
        view.setTextAppearance(style)
        view.setTextColor(context.getColor(color))
        view.gravity = alignment
    }

    private fun px(dp: Int) = dpToPx(context, dp.toFloat()).toInt()
}
