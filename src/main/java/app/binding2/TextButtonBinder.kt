/*
 * Binds a TextTextButtonViewModel, cast from Any, into a detail row: dp padding on the root, a
 * description hidden when empty, and a text button shown, styled and wired from the model.
 */
package app.binding2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.binding.DetailRowsBinding
import app.component.TextTextButtonViewModel
import app.util2.dpToPx
import com.emburse.allianz.travel.R

/** A description with an optional text button after it. */
class TextButtonBinder(val binding: DetailRowsBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as TextTextButtonViewModel
        val p = model.padding
        binding.root.setPadding(px(p.left), px(p.top), px(p.right), px(p.bottom))
        with(binding.root.findViewById<TextView>(R.id.descriptionText)) {
            text = model.descriptionText
            // Null or empty description text is set to GONE, so the row takes no space for it.
            visibility = if (model.descriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
            gravity = model.descriptionTextAlignment
            setTextAppearance(model.descriptionTextStyle)
            setTextColor(context.getColor(model.descriptionTextColor))
            importantForAccessibility = if (model.descriptionTextImportantForAccessibility)
                View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        with(binding.root.findViewById<TextView>(R.id.textButton)) {
            visibility = if (model.showTextButton) View.VISIBLE else View.GONE
            text = model.textButtonText
            // Style and colour apply only when the model gives them; a null leaves the button's
            // current one, and the colour goes after the style so that it wins.
            model.textButtonStyle?.let { setTextAppearance(it) }
            model.textButtonColor?.let { setTextColor(context.getColor(it)) }
            contentDescription = model.textButtonContentDescription
            // With no action the listener is set to null, which clears any click handler from an
            // earlier bind; the wrapper ignores the clicked View.
            setOnClickListener(model.onTextButtonClickListener?.let { action -> View.OnClickListener { action() } })
        }
    }

    private fun px(dp: Int) = dpToPx(context, dp.toFloat()).toInt()
}
