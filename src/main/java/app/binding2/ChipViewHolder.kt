package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.binding.IconRowBinding
import app.component.ComponentChipViewModel

/**
 * Chip row (binding: view = space before the text, imageView = icon, textView = label). A tap
 * toggles the chip and reports the new state.
 */
class ChipViewHolder(val binding: IconRowBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentChipViewModel
        val icon = model.icon
        binding.imageView.visibility = if (icon == null) View.GONE else View.VISIBLE
        binding.view.visibility = binding.imageView.visibility
        icon?.let { binding.imageView.setImageResource(it) }
        binding.textView.text = model.text
        render(model)
        binding.root.setOnClickListener {
            model.enabled = !model.enabled
            render(model)
            model.selectedHandler?.invoke(model.enabled)
        }
    }

    /** Selected: white content on the chip colour; otherwise the colour on white. */
    private fun render(model: ComponentChipViewModel) {
        val white = context.getColor(android.R.color.white)
        val content = if (model.enabled) white else model.color
        binding.root.backgroundTintList = ColorStateList.valueOf(if (model.enabled) model.color else white)
        binding.textView.setTextColor(content)
        binding.imageView.imageTintList = ColorStateList.valueOf(content)
        binding.root.isSelected = model.enabled
    }
}
